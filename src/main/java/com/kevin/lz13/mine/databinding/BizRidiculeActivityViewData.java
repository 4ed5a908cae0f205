/*
 * Declares the typed binding for the biz_ridicule_activity layout. It exposes the included title
 * bar binding, the root ConstraintLayout and a bindable TitleBarBean. Every static inflate and
 * bind overload ends in the library's inflateInternal or bind with this layout id, which returns
 * the concrete subclass. The title bar data then arrives through the abstract setTitlebean.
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

public abstract class BizRidiculeActivityViewData extends ViewDataBinding {
    @NonNull
    public final BizTitleBarBinding bizMineCollectTitlebar;
    @NonNull
    public final ConstraintLayout linearLayout2;
    /**
     * Last bean given to setTitlebean; null until a setter stores one, and getTitlebean only reads
     * it.
     */
    @Bindable
    protected TitleBarBean mTitlebean;

    protected BizRidiculeActivityViewData(Object _bindingComponent, View _root, int _localFieldCount, BizTitleBarBinding bizMineCollectTitlebar, ConstraintLayout linearLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bizMineCollectTitlebar = bizMineCollectTitlebar;
        // Making the title bar a contained binding sends its rebind requests through this binding.
        setContainedBinding(this.bizMineCollectTitlebar);
        this.linearLayout2 = linearLayout2;
    }

    /**
     * Implemented by the subclass, which both stores the bean and marks the binding for a rebind.
     */
    public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

    @Nullable
    public TitleBarBean getTitlebean() {
        return mTitlebean;
    }

    @NonNull
    public static BizRidiculeActivityViewData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root receives the inflated tree only when
        // attachToRoot is true.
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
    public static BizRidiculeActivityViewData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates biz_ridicule_activity; the library chooses which binding to return from that
        // layout id.
        return ViewDataBinding.<BizRidiculeActivityViewData>inflateInternal(inflater, R.layout.biz_ridicule_activity, root, attachToRoot, component);
    }

    @NonNull
    public static BizRidiculeActivityViewData inflate(@NonNull LayoutInflater inflater) {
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
    public static BizRidiculeActivityViewData inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the tree is detached and has no parent layout parameters.
        return ViewDataBinding.<BizRidiculeActivityViewData>inflateInternal(inflater, R.layout.biz_ridicule_activity, null, false, component);
    }

    public static BizRidiculeActivityViewData bind(@NonNull View view) {
        // Wraps a view tree already inflated from biz_ridicule_activity instead of inflating it
        // again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static BizRidiculeActivityViewData bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from biz_ridicule_activity.
        return (BizRidiculeActivityViewData) bind(component, view, R.layout.biz_ridicule_activity);
    }
}
