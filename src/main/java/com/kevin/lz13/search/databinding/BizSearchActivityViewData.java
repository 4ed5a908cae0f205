/*
 * Binds the search activity layout, R.layout.biz_search_activity, to Java: it gives typed access
 * to the layout's title bar view and holds a TitleBarBean variable that a subclass sets. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and bind maps an
 * already inflated view to the same binding. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.kevin.lz13.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.search.R;

public abstract class BizSearchActivityViewData extends ViewDataBinding {
  @NonNull
  public final View bizSearchTitlebar;

  /**
   * Read through getTitlebean and written only by the subclass's setTitlebean.
   */
  @Bindable
  protected TitleBarBean mTitlebean;

  protected BizSearchActivityViewData(Object _bindingComponent, View _root, int _localFieldCount,
      View bizSearchTitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizSearchTitlebar = bizSearchTitlebar;
  }

  /**
   * BizSearchActivityViewDataImpl only stores the bean here and marks nothing dirty, so setting it
   * never refreshes a view.
   */
  public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

  @Nullable
  public TitleBarBean getTitlebean() {
    return mTitlebean;
  }

  @NonNull
  public static BizSearchActivityViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, Object)
   */
  @NonNull
  @Deprecated
  public static BizSearchActivityViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BizSearchActivityViewData>inflateInternal(inflater, R.layout.biz_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BizSearchActivityViewData inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, Object)
   */
  @NonNull
  @Deprecated
  public static BizSearchActivityViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned layout is detached and the caller must add
    // it to a view tree.
    return ViewDataBinding.<BizSearchActivityViewData>inflateInternal(inflater, R.layout.biz_search_activity, null, false, component);
  }

  public static BizSearchActivityViewData bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, Object)
   */
  @Deprecated
  public static BizSearchActivityViewData bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes which binding type is built, so this cast assumes the view was inflated
    // from biz_search_activity.
    return (BizSearchActivityViewData)bind(component, view, R.layout.biz_search_activity);
  }
}
