/*
 * Abstract binding for the find fragment layout. It holds the web view and the included title bar
 * binding, and it stores the titlebean variable. Its inflate and bind factories go through the
 * data binding runtime with layout biz_find_fragment. The subclass's setTitlebean does the work of
 * pushing the bean into the views.
 */
package com.kevin.lz13.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.find.R;
import com.kevin.lz13.find.webview.KWebview;

public abstract class BizFindFragmentViewData extends ViewDataBinding
{
    /**
     * Final and set once in the constructor; the fragment calls loadUrl on it.
     */
    public final KWebview bizFindWebview;
    public final BizTitleBarBinding bizMineAboutTitlebar;
    @Bindable
    protected TitleBarBean mTitlebean;
    
    /**
     * localFieldCount is the observed local field count; the Impl passes 1, for the included title bar.
     */
    protected BizFindFragmentViewData(final Object bindingComponent, final View root, final int localFieldCount, final KWebview bizFindWebview, final BizTitleBarBinding bizMineAboutTitlebar) {
        super(bindingComponent, root, localFieldCount);
        this.bizFindWebview = bizFindWebview;
        this.bizMineAboutTitlebar = bizMineAboutTitlebar;
        // Marks the included title bar binding as contained in this one, so its rebinds are driven
        // through this binding.
        this.setContainedBinding(this.bizMineAboutTitlebar);
    }
    
    public abstract void setTitlebean(final TitleBarBean titlebean);
    
    public TitleBarBean getTitlebean() {
        return this.mTitlebean;
    }
    
    public static BizFindFragmentViewData inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Takes the default component from DataBindingUtil, then lets the deprecated overload do
        // the inflation.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * component is the binding component; the overloads without it pass the default component.
     */
    @Deprecated
    public static BizFindFragmentViewData inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.biz_find_fragment, viewGroup, attachToRoot, component);
    }
    
    public static BizFindFragmentViewData inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static BizFindFragmentViewData inflate(final LayoutInflater layoutInflater, final Object component) {
        // Inflates without a parent and without attaching the view.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.biz_find_fragment, null, false, component);
    }
    
    public static BizFindFragmentViewData bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static BizFindFragmentViewData bind(final View view, final Object component) {
        // The cast holds only when the view was inflated from biz_find_fragment.
        return (BizFindFragmentViewData)ViewDataBinding.bind(component, view, R.layout.biz_find_fragment);
    }
}
