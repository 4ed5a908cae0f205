/*
 * Holds typed references to the views of the biz_about_activity layout and its one bindable
 * variable, titlebean, which feeds the included title bar. The static inflate methods build the
 * binding from a LayoutInflater, and the bind methods wrap a view that is already inflated. The
 * concrete subclass maps the views and implements setTitlebean.
 */
package com.kevin.lz13.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.bbs.widget.textview.JChineseTextView;
import com.kevin.lz13.mine.R;

public abstract class BizAboutActivityViewData extends ViewDataBinding {
  /**
   * Nested binding of the included title bar; it receives titlebean each time this binding
   * rebinds.
   */
  @NonNull
  public final BizTitleBarBinding bizMineAboutTitlebar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final JChineseTextView messageTxt;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final JChineseTextView textView;

  @Bindable
  protected TitleBarBean mTitlebean;

  protected BizAboutActivityViewData(Object _bindingComponent, View _root, int _localFieldCount,
      BizTitleBarBinding bizMineAboutTitlebar, ImageView icon, JChineseTextView messageTxt,
      ConstraintLayout relativeLayout, JChineseTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizMineAboutTitlebar = bizMineAboutTitlebar;
    // Registers the title bar as contained in this binding, so its rebinds run through this one.
    // It must follow the assignment above.
    setContainedBinding(this.bizMineAboutTitlebar);
    this.icon = icon;
    this.messageTxt = messageTxt;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

  @Nullable
  public TitleBarBean getTitlebean() {
    return mTitlebean;
  }

  @NonNull
  public static BizAboutActivityViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. A non-null root with attachToRoot false only supplies
    // layout params, and the views are not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizAboutActivityViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BizAboutActivityViewData>inflateInternal(inflater, R.layout.biz_about_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BizAboutActivityViewData inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizAboutActivityViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given layout params.
    return ViewDataBinding.<BizAboutActivityViewData>inflateInternal(inflater, R.layout.biz_about_activity, null, false, component);
  }

  public static BizAboutActivityViewData bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizAboutActivityViewData bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from biz_about_activity, looked up by that layout id.
    return (BizAboutActivityViewData)bind(component, view, R.layout.biz_about_activity);
  }
}
