package com.kevin.widget.biz_category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kevin.widget.biz_category.R;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;

/**
 * Binding for the biz_category_fragment layout. It exposes the AutoLoadRecyclerView and declares
 * no variables.
 */
public abstract class BizCategoryFragmentViewData extends ViewDataBinding {
  @NonNull
  public final AutoLoadRecyclerView bizCategoryListRecyclerView;

  /**
   * The view is assigned once here. The field is final and non-null as long as the layout
   * contains its id.
   */
  protected BizCategoryFragmentViewData(Object _bindingComponent, View _root,
      int _localFieldCount, AutoLoadRecyclerView bizCategoryListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizCategoryListRecyclerView = bizCategoryListRecyclerView;
  }

  @NonNull
  public static BizCategoryFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizCategoryFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class. attachToRoot follows LayoutInflater rules.
    return ViewDataBinding.<BizCategoryFragmentViewData>inflateInternal(inflater, R.layout.biz_category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BizCategoryFragmentViewData inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizCategoryFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view has no parent and the root element's
    // layout params are dropped.
    return ViewDataBinding.<BizCategoryFragmentViewData>inflateInternal(inflater, R.layout.biz_category_fragment, null, false, component);
  }

  public static BizCategoryFragmentViewData bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizCategoryFragmentViewData bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from biz_category_fragment.
    return (BizCategoryFragmentViewData)bind(component, view, R.layout.biz_category_fragment);
  }
}
