/*
 * Declares the typed view fields and the titlebean variable of the biz_root_fragment_home layout,
 * with static factories that inflate or wrap it. The layout includes a title bar, whose own
 * binding is exposed as titleInclude and linked as a child binding in the constructor.
 * BizHomeFragmentModelViewImpl implements setTitlebean, which writes mTitlebean, marks it dirty
 * and schedules a rebind. getTitlebean just reads the field.
 */
package com.kevin.widget.root.databinding;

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
import com.kevin.bbs.widget.sectionrecyclerview.PinnedHeaderRecyclerView;
import com.kevin.pull.layout.PullRefreshLayout;
import com.kevin.widget.root.R;

public abstract class BizHomeFragmentModelView extends ViewDataBinding {

    @Bindable
    protected TitleBarBean mTitlebean;

    public final PullRefreshLayout bizHomePulllayout;

    public final PinnedHeaderRecyclerView bizHomeRecyclerLinear;

    /**
     * Binding of the included title bar, taken from slot 1 of the subclass's bindings array.
     */
    public final BizTitleBarBinding titleInclude;

    /**
     * The subclass passes 1 as _localFieldCount: one observed slot, which watches titleInclude.
     */
    protected BizHomeFragmentModelView(Object _bindingComponent, View _root, int _localFieldCount,
        PullRefreshLayout bizHomePulllayout, PinnedHeaderRecyclerView bizHomeRecyclerLinear,
        BizTitleBarBinding titleInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bizHomePulllayout = bizHomePulllayout;
        this.bizHomeRecyclerLinear = bizHomeRecyclerLinear;
        this.titleInclude = titleInclude;
        // Makes this binding the container of the title bar binding, so rebind requests from the
        // title bar go through this one.
        setContainedBinding(this.titleInclude);
    }

    /**
     * Accepts null; the subclass forwards the value to titleInclude during executeBindings.
     */
    public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

    @Nullable
    public TitleBarBean getTitlebean() {
        return mTitlebean;
    }

    /**
     * Uses the default component; attachToRoot true with a non-null root adds the inflated tree to
     * root.
     */
    @NonNull
    public static BizHomeFragmentModelView inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static BizHomeFragmentModelView inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BizHomeFragmentModelView>inflateInternal(inflater, R.layout.biz_root_fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static BizHomeFragmentModelView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static BizHomeFragmentModelView inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BizHomeFragmentModelView>inflateInternal(inflater, R.layout.biz_root_fragment_home, null, false, component);
    }

    /**
     * Wraps a view already inflated from biz_root_fragment_home, matched by that layout id.
     */
    public static BizHomeFragmentModelView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static BizHomeFragmentModelView bind(@NonNull View view, @Nullable Object component) {
        return (BizHomeFragmentModelView)bind(component, view, R.layout.biz_root_fragment_home);
    }
}
