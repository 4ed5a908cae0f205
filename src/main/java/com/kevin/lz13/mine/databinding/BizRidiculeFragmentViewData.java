/*
 * Declares the typed binding for the biz_ridicule_fragment layout. It exposes the included title
 * bar binding, a WebView, the root ConstraintLayout and a bindable TitleBarBean. Each static
 * inflate or bind overload ends in the library's inflateInternal or bind with this layout id,
 * which returns the concrete subclass. That subclass implements setTitlebean to store the bean and
 * schedule the title bar refresh.
 */
package com.kevin.lz13.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.mine.R;

public abstract class BizRidiculeFragmentViewData extends ViewDataBinding {
    @NonNull
    public final BizTitleBarBinding bizMineCollectTitlebar;
    @NonNull
    public final WebView bizRidiculeWv;
    @NonNull
    public final ConstraintLayout linearLayout2;
    /**
     * Bean most recently passed to setTitlebean; null until then, and returned unchanged by
     * getTitlebean.
     */
    @Bindable
    protected TitleBarBean mTitlebean;

    protected BizRidiculeFragmentViewData(Object _bindingComponent, View _root, int _localFieldCount, BizTitleBarBinding bizMineCollectTitlebar, WebView bizRidiculeWv, ConstraintLayout linearLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bizMineCollectTitlebar = bizMineCollectTitlebar;
        // Registering the title bar as contained routes its rebind requests through this binding.
        setContainedBinding(this.bizMineCollectTitlebar);
        this.bizRidiculeWv = bizRidiculeWv;
        this.linearLayout2 = linearLayout2;
    }

    /**
     * The implementation must also mark the binding dirty, because setting the field alone does
     * not update the title bar.
     */
    public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

    @Nullable
    public TitleBarBean getTitlebean() {
        return mTitlebean;
    }

    @NonNull
    public static BizRidiculeFragmentViewData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default DataBindingComponent; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static BizRidiculeFragmentViewData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates biz_ridicule_fragment and returns the binding the library maps to that layout
        // id.
        return ViewDataBinding.<BizRidiculeFragmentViewData>inflateInternal(inflater, R.layout.biz_ridicule_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static BizRidiculeFragmentViewData inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static BizRidiculeFragmentViewData inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated tree is detached and has no parent layout parameters.
        return ViewDataBinding.<BizRidiculeFragmentViewData>inflateInternal(inflater, R.layout.biz_ridicule_fragment, null, false, component);
    }

    public static BizRidiculeFragmentViewData bind(@NonNull View view) {
        // Binds to an existing view tree from biz_ridicule_fragment without inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static BizRidiculeFragmentViewData bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from biz_ridicule_fragment, since the library selects the
        // binding by that layout id.
        return (BizRidiculeFragmentViewData) bind(component, view, R.layout.biz_ridicule_fragment);
    }
}
