/*
 * Declares the activity binding of the category module. It holds an included title bar binding
 * named include, the root ConstraintLayout and a bindable TitleBarBean that a subclass must set.
 * The static inflate and bind overloads all resolve to R.layout.biz_category_activity, and those
 * without a component pass DataBindingUtil's default one.
 */
package com.kevin.widget.biz_category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.widget.biz_category.R;

/**
 * Binding for the biz_category_activity layout. It holds the included title bar
 * binding, the ConstraintLayout and one bindable TitleBarBean.
 */
public abstract class BizCategoryActivityViewModel extends ViewDataBinding {
  @NonNull
  public final BizTitleBarBinding include;

  @NonNull
  public final ConstraintLayout bizCategoryActivityRoot;

  /**
   * Read back by getTitlebean and written only by the subclass's setTitlebean, so it is null until
   * that runs.
   */
  @Bindable
  protected TitleBarBean mTitlebean;

  protected BizCategoryActivityViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, BizTitleBarBinding include, ConstraintLayout bizCategoryActivityRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Marks the title bar binding as contained in this one; it relies on include being assigned on
    // the line before.
    setContainedBinding(this.include);
    this.bizCategoryActivityRoot = bizCategoryActivityRoot;
  }

  /**
   * The subclass stores the bean, marks it dirty and requests a rebind that forwards it to
   * include.
   */
  public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

  @Nullable
  public TitleBarBean getTitlebean() {
    return mTitlebean;
  }

  @NonNull
  public static BizCategoryActivityViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizCategoryActivityViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated forms take an explicit component, which can be null.
    return ViewDataBinding.<BizCategoryActivityViewModel>inflateInternal(inflater, R.layout.biz_category_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BizCategoryActivityViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizCategoryActivityViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<BizCategoryActivityViewModel>inflateInternal(inflater, R.layout.biz_category_activity, null, false, component);
  }

  public static BizCategoryActivityViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizCategoryActivityViewModel bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from biz_category_activity.
    return (BizCategoryActivityViewModel)bind(component, view, R.layout.biz_category_activity);
  }
}
