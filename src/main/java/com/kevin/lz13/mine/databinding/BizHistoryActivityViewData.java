/*
 * Declares the typed binding for the biz_history_activity layout. The layout holds a
 * ConstraintLayout and an included biz_title_bar, whose own binding is exposed as
 * bizMineHistoryTitlebar. A titlebean set on this binding is meant for that title bar: the
 * concrete subclass passes it down, so the screen and its title bar share one TitleBarBean.
 * Instances come from the inflate or bind overloads, each keyed to biz_history_activity.
 */
package com.kevin.lz13.mine.databinding;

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
import com.kevin.lz13.mine.R;

/**
 * Binding for R.layout.biz_history_activity. The Impl subclass supplies setTitlebean and runs the
 * bindings.
 */
public abstract class BizHistoryActivityViewData extends ViewDataBinding {
  @NonNull
  public final BizTitleBarBinding bizMineHistoryTitlebar;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @Bindable
  protected TitleBarBean mTitlebean;

  /**
   * The included title bar arrives as a ready binding, not a view, because the layout uses an
   * include.
   */
  protected BizHistoryActivityViewData(Object _bindingComponent, View _root, int _localFieldCount,
      BizTitleBarBinding bizMineHistoryTitlebar, ConstraintLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizMineHistoryTitlebar = bizMineHistoryTitlebar;
    // Registers the title bar as a child binding, so a rebind the title bar requests is routed
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.bizMineHistoryTitlebar);
    this.linearLayout2 = linearLayout2;
  }

  public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

  @Nullable
  public TitleBarBean getTitlebean() {
    return mTitlebean;
  }

  @NonNull
  public static BizHistoryActivityViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHistoryActivityViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new layout to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BizHistoryActivityViewData>inflateInternal(inflater, R.layout.biz_history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BizHistoryActivityViewData inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHistoryActivityViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<BizHistoryActivityViewData>inflateInternal(inflater, R.layout.biz_history_activity, null, false, component);
  }

  public static BizHistoryActivityViewData bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizHistoryActivityViewData bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a biz_history_activity layout, since the lookup is made by that
    // layout id.
    return (BizHistoryActivityViewData)bind(component, view, R.layout.biz_history_activity);
  }
}
