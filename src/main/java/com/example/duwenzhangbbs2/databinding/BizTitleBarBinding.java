/*
 * Declares the typed binding for the biz_title_bar layout. A concrete subclass passes in the six
 * views found in the inflated layout, and this class stores each one in a final field. The
 * subclass also implements setTitlebean to apply the bean to those views. Callers get an instance
 * either through an inflate overload, which creates a new layout, or through bind, which wraps an
 * existing one. The overloads without a component argument pass DataBindingUtil's default
 * component on to the overloads that take one.
 */
package com.example.duwenzhangbbs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.bbs.widget.textview.JChineseTextView;
import com.example.duwenzhangbbs2.R;

/**
 * Binding for R.layout.biz_title_bar. It exposes six views and one bindable titlebean that
 * drives them.
 */
public abstract class BizTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout layRTitle;

  @NonNull
  public final JChineseTextView tvTitle;

  @NonNull
  public final View viewBaseline;

  @Bindable
  protected TitleBarBean mTitlebean;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field slots; the views
   * arrive already resolved, and each is assigned once to a final field.
   */
  protected BizTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRight, ImageView ivLeft, ImageView ivRight, ConstraintLayout layRTitle,
      JChineseTextView tvTitle, View viewBaseline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRight = btnRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layRTitle = layRTitle;
    this.tvTitle = tvTitle;
    this.viewBaseline = viewBaseline;
  }

  /**
   * Abstract here, so the concrete binding decides how the bean reaches the views and when a
   * rebind is requested.
   */
  public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

  @Nullable
  public TitleBarBean getTitlebean() {
    return mTitlebean;
  }

  @NonNull
  public static BizTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers that do not care about components avoid the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload resolves to biz_title_bar.
    return ViewDataBinding.<BizTitleBarBinding>inflateInternal(inflater, R.layout.biz_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BizTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout detached, and LayoutInflater then
    // applies no parent layout parameters to its root.
    return ViewDataBinding.<BizTitleBarBinding>inflateInternal(inflater, R.layout.biz_title_bar, null, false, component);
  }

  public static BizTitleBarBinding bind(@NonNull View view) {
    // Resolves the default component and delegates, keeping the layout id check in one place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a biz_title_bar layout for the cast to hold.
    return (BizTitleBarBinding)bind(component, view, R.layout.biz_title_bar);
  }
}
