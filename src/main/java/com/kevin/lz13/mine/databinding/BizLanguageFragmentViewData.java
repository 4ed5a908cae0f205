/*
 * Declares the binding for the language fragment layout, whose one exposed view is a RecyclerView.
 * The inflate overloads all reach inflateInternal with R.layout.biz_language_fragment, and the
 * bind overloads pass that same id to the base bind. Overloads that take no component use
 * DataBindingUtil's default one.
 */
package com.kevin.lz13.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.lz13.mine.R;

/**
 * Binding for R.layout.biz_language_fragment. It has no variables and only exposes the list.
 */
public abstract class BizLanguageFragmentViewData extends ViewDataBinding {
  @NonNull
  public final RecyclerView bizLanguageListview;

  /**
   * The list view is assigned once here and never reassigned; callers reach it through the public
   * final field.
   */
  protected BizLanguageFragmentViewData(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bizLanguageListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizLanguageListview = bizLanguageListview;
  }

  @NonNull
  public static BizLanguageFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizLanguageFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BizLanguageFragmentViewData>inflateInternal(inflater, R.layout.biz_language_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BizLanguageFragmentViewData inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizLanguageFragmentViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and gets no parent
    // layout params, so the caller must add it.
    return ViewDataBinding.<BizLanguageFragmentViewData>inflateInternal(inflater, R.layout.biz_language_fragment, null, false, component);
  }

  public static BizLanguageFragmentViewData bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizLanguageFragmentViewData bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper built a subclass of this type for the given view.
    return (BizLanguageFragmentViewData)bind(component, view, R.layout.biz_language_fragment);
  }
}
