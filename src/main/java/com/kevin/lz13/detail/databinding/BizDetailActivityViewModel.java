/*
 * Declares the binding type for the detail activity layout. It exposes the layout's root
 * ConstraintLayout, a plain view with id include2 and the binding of the included title bar, and
 * it holds the TitleBarBean that feeds them. Every static inflate and bind method ends in the
 * library's inflateInternal or bind, called with activity_biz_detail. The concrete subclass
 * implements setTitlebean and the rebinding.
 */
package com.kevin.lz13.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.detail.R;

public abstract class BizDetailActivityViewModel extends ViewDataBinding {
  @NonNull
  public final BizDetailTitleBarBinding include;

  @NonNull
  public final View include2;

  @NonNull
  public final ConstraintLayout linearLayout2;

  /**
   * Bean read by the layout's expressions; the subclass's setTitlebean writes it, marks it dirty
   * and schedules a rebind.
   */
  @Bindable
  protected TitleBarBean mTitlebean;

  /**
   * Registers the included title bar binding as contained in this one, so the library routes the
   * title bar's rebind requests through this parent binding instead of scheduling them on their
   * own.
   */
  protected BizDetailActivityViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      BizDetailTitleBarBinding include, View include2, ConstraintLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    setContainedBinding(this.include);
    this.include2 = include2;
    this.linearLayout2 = linearLayout2;
  }

  public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

  @Nullable
  public TitleBarBean getTitlebean() {
    return mTitlebean;
  }

  /**
   * Overloads without a component argument fill in DataBindingUtil's default component;
   * attachToRoot decides whether the inflated layout is added to root.
   */
  @NonNull
  public static BizDetailActivityViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizDetailActivityViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BizDetailActivityViewModel>inflateInternal(inflater, R.layout.activity_biz_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static BizDetailActivityViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizDetailActivityViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BizDetailActivityViewModel>inflateInternal(inflater, R.layout.activity_biz_detail, null, false, component);
  }

  public static BizDetailActivityViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; the cast assumes the view really comes from
   * activity_biz_detail.
   */
  @Deprecated
  public static BizDetailActivityViewModel bind(@NonNull View view, @Nullable Object component) {
    return (BizDetailActivityViewModel)bind(component, view, R.layout.activity_biz_detail);
  }
}
