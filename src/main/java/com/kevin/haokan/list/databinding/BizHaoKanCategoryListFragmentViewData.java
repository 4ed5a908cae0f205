/*
 * Declares the typed binding for the category-list fragment layout. It has no variables and only
 * exposes three views: a progress bar, an auto-loading recycler view and a text view. The concrete
 * subclass resolves these views by id from the inflated tree. The static inflate and bind
 * factories all target one layout resource, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.kevin.haokan.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kevin.bbs.widget.textview.JChineseTextView;
import com.kevin.haokan.list.R;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;

public abstract class BizHaoKanCategoryListFragmentViewData extends ViewDataBinding {
  /**
   * The views are final and set once in the constructor, so each stays tied to the inflated tree
   * for the life of the binding.
   */
  @NonNull
  public final ProgressBar bizCategoryListPb;

  @NonNull
  public final AutoLoadRecyclerView bizCategoryListRecyclerView;

  @NonNull
  public final JChineseTextView bizCategoryText;

  protected BizHaoKanCategoryListFragmentViewData(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar bizCategoryListPb, AutoLoadRecyclerView bizCategoryListRecyclerView,
      JChineseTextView bizCategoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizCategoryListPb = bizCategoryListPb;
    this.bizCategoryListRecyclerView = bizCategoryListRecyclerView;
    this.bizCategoryText = bizCategoryText;
  }

  @NonNull
  public static BizHaoKanCategoryListFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, supplying the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizHaoKanCategoryListFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BizHaoKanCategoryListFragmentViewData>inflateInternal(inflater, R.layout.biz_haokan_category_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BizHaoKanCategoryListFragmentViewData inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizHaoKanCategoryListFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the returned root detached for the
    // caller to place.
    return ViewDataBinding.<BizHaoKanCategoryListFragmentViewData>inflateInternal(inflater, R.layout.biz_haokan_category_list_fragment, null, false, component);
  }

  public static BizHaoKanCategoryListFragmentViewData bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizHaoKanCategoryListFragmentViewData bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout and casts it to this type.
    return (BizHaoKanCategoryListFragmentViewData)bind(component, view, R.layout.biz_haokan_category_list_fragment);
  }
}
