/*
 * Declares the typed binding for the biz_history_fragment layout, which holds a RecyclerView and
 * an empty-state ConstraintLayout with its image and text. A concrete subclass finds these four
 * views and hands them to the constructor, which stores each in a final field; no data is
 * observed. Callers get an instance through the inflate overloads, which create the layout, or
 * through bind, which wraps an already inflated root.
 */
package com.kevin.lz13.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.bbs.widget.textview.JChineseTextView;
import com.kevin.lz13.mine.R;

/**
 * Binding for R.layout.biz_history_fragment. It has no variables and only exposes the list, the
 * empty-state layout and that layout's image and text.
 */
public abstract class BizHistoryFragmentViewData extends ViewDataBinding {
  @NonNull
  public final ImageView bizHistoryEmptyImg;

  @NonNull
  public final ConstraintLayout bizHistoryListStateLayout;

  @NonNull
  public final RecyclerView bizHistoryListview;

  @NonNull
  public final JChineseTextView textView2;

  /**
   * The subclass must pass the four views in this parameter order, because each one is assigned by
   * position.
   */
  protected BizHistoryFragmentViewData(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bizHistoryEmptyImg, ConstraintLayout bizHistoryListStateLayout,
      RecyclerView bizHistoryListview, JChineseTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizHistoryEmptyImg = bizHistoryEmptyImg;
    this.bizHistoryListStateLayout = bizHistoryListStateLayout;
    this.bizHistoryListview = bizHistoryListview;
    this.textView2 = textView2;
  }

  @NonNull
  public static BizHistoryFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so ordinary callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHistoryFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new layout to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BizHistoryFragmentViewData>inflateInternal(inflater, R.layout.biz_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BizHistoryFragmentViewData inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHistoryFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the layout detached, for the caller to add where needed.
    return ViewDataBinding.<BizHistoryFragmentViewData>inflateInternal(inflater, R.layout.biz_history_fragment, null, false, component);
  }

  public static BizHistoryFragmentViewData bind(@NonNull View view) {
    // Resolves the default component and delegates to the layout-specific bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizHistoryFragmentViewData bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a biz_history_fragment layout, since the lookup is made by that
    // layout id.
    return (BizHistoryFragmentViewData)bind(component, view, R.layout.biz_history_fragment);
  }
}
