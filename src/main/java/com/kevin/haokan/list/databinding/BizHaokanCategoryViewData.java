/*
 * Declares the typed binding for the category screen inflated from biz_haokan_list_fragment. It
 * holds the included title-bar binding, the auto-loading recycler view and a bindable TitleBarBean
 * whose setter the subclass supplies. The static inflate and bind factories all target that one
 * layout. The overloads without a component pass DataBindingUtil's default one.
 */
package com.kevin.haokan.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.haokan.list.R;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;

public abstract class BizHaokanCategoryViewData extends ViewDataBinding {
  /**
   * The constructor marks this binding as contained, which ties it to this binding's passes.
   */
  @NonNull
  public final BizTitleBarBinding bizHaokanCategoryTitlebar;

  @NonNull
  public final AutoLoadRecyclerView bizHaokanListRecyclerView;

  /**
   * Written only by the subclass setter, which also flags it dirty so the next pass hands it to
   * the title bar.
   */
  @Bindable
  protected TitleBarBean mTitlebean;

  protected BizHaokanCategoryViewData(Object _bindingComponent, View _root, int _localFieldCount,
      BizTitleBarBinding bizHaokanCategoryTitlebar, AutoLoadRecyclerView bizHaokanListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizHaokanCategoryTitlebar = bizHaokanCategoryTitlebar;
    setContainedBinding(this.bizHaokanCategoryTitlebar);
    this.bizHaokanListRecyclerView = bizHaokanListRecyclerView;
  }

  public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

  @Nullable
  public TitleBarBean getTitlebean() {
    return mTitlebean;
  }

  @NonNull
  public static BizHaokanCategoryViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizHaokanCategoryViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to the layout inflater. A null root returns the layout
    // unattached, whatever attachToRoot says.
    return ViewDataBinding.<BizHaokanCategoryViewData>inflateInternal(inflater, R.layout.biz_haokan_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BizHaokanCategoryViewData inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BizHaokanCategoryViewData inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the result is a detached root.
    return ViewDataBinding.<BizHaokanCategoryViewData>inflateInternal(inflater, R.layout.biz_haokan_list_fragment, null, false, component);
  }

  public static BizHaokanCategoryViewData bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizHaokanCategoryViewData bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from biz_haokan_list_fragment and casts it to this
    // type.
    return (BizHaokanCategoryViewData)bind(component, view, R.layout.biz_haokan_list_fragment);
  }
}
