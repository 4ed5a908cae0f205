/*
 * Binds the search fragment layout, R.layout.biz_search_fragment, and exposes its five views that
 * have ids: the SearchHistoryLayout of past queries, a constraint Group, the FrameLayout and
 * AutoLoadRecyclerView that hold results, and a WebView. The class declares no bindable variable,
 * so the binding only gives typed view access. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment layout id, and bind wraps an already inflated
 * view. Overloads that take no component supply DataBindingUtil.getDefaultComponent().
 */
package com.kevin.lz13.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kevin.lz13.search.R;
import com.kevin.lz13.search.widget.SearchHistoryLayout;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;

public abstract class BizSearchFragmentViewData extends ViewDataBinding {
  @NonNull
  public final SearchHistoryLayout bizSearchFlexBoxLayout;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references as one unit.
   */
  @NonNull
  public final Group bizSearchGroup;

  @NonNull
  public final FrameLayout bizSearchListLayout;

  @NonNull
  public final AutoLoadRecyclerView bizSearchListRecyclerView;

  @NonNull
  public final WebView bizSearchWebview;

  /**
   * The subclass passes these views out of its mapped array; parameter order here does not follow
   * slot order, so each argument must be cast from the matching slot.
   */
  protected BizSearchFragmentViewData(Object _bindingComponent, View _root, int _localFieldCount,
      SearchHistoryLayout bizSearchFlexBoxLayout, Group bizSearchGroup,
      FrameLayout bizSearchListLayout, AutoLoadRecyclerView bizSearchListRecyclerView,
      WebView bizSearchWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizSearchFlexBoxLayout = bizSearchFlexBoxLayout;
    this.bizSearchGroup = bizSearchGroup;
    this.bizSearchListLayout = bizSearchListLayout;
    this.bizSearchListRecyclerView = bizSearchListRecyclerView;
    this.bizSearchWebview = bizSearchWebview;
  }

  @NonNull
  public static BizSearchFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout joins root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, Object)
   */
  @NonNull
  @Deprecated
  public static BizSearchFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BizSearchFragmentViewData>inflateInternal(inflater, R.layout.biz_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BizSearchFragmentViewData inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, Object)
   */
  @NonNull
  @Deprecated
  public static BizSearchFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached layout the caller must add itself.
    return ViewDataBinding.<BizSearchFragmentViewData>inflateInternal(inflater, R.layout.biz_search_fragment, null, false, component);
  }

  public static BizSearchFragmentViewData bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, Object)
   */
  @Deprecated
  public static BizSearchFragmentViewData bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, so the cast assumes the view came from
    // biz_search_fragment.
    return (BizSearchFragmentViewData)bind(component, view, R.layout.biz_search_fragment);
  }
}
