/*
 * Gives typed, final references to the views of the biz_root_fragment_category layout, plus static
 * factories that inflate or wrap that layout. BizCategoryFragmentModelViewImpl builds the concrete
 * instance and fills the fields through the protected constructor. Each overload without a
 * component argument forwards using DataBindingUtil.getDefaultComponent(). The overloads that take
 * a component pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * layout declares no variables, so these fields are the whole interface.
 */
package com.kevin.widget.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.kevin.lib.widget.ViewPagerFixed;
import com.kevin.widget.root.R;

public abstract class BizCategoryFragmentModelView extends ViewDataBinding {

    /**
     * Receives bindings[3] from the subclass, which is the view with id biz_category_list_more_iv.
     */
    public final ImageView bizCategoryListMoreIv;

    public final ImageView categoryListMoreTmp;

    public final TabLayout categoryListTabLayout;

    public final ViewPagerFixed categoryViewPager;

    /**
     * Typed as a plain View, so only View methods are available without a cast; the subclass
     * passes the view with id view_baseline.
     */
    public final View viewBaseline;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
     * because this layout observes nothing.
     */
    protected BizCategoryFragmentModelView(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bizCategoryListMoreIv, ImageView categoryListMoreTmp, TabLayout categoryListTabLayout,
        ViewPagerFixed categoryViewPager, View viewBaseline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bizCategoryListMoreIv = bizCategoryListMoreIv;
        this.categoryListMoreTmp = categoryListMoreTmp;
        this.categoryListTabLayout = categoryListTabLayout;
        this.categoryViewPager = categoryViewPager;
        this.viewBaseline = viewBaseline;
    }

    /**
     * When attachToRoot is true and root is non-null, the inflated tree is added to root, as with
     * LayoutInflater.
     */
    @NonNull
    public static BizCategoryFragmentModelView inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static BizCategoryFragmentModelView inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BizCategoryFragmentModelView>inflateInternal(inflater, R.layout.biz_root_fragment_category, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout params are not resolved
     * against a container.
     */
    @NonNull
    public static BizCategoryFragmentModelView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static BizCategoryFragmentModelView inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BizCategoryFragmentModelView>inflateInternal(inflater, R.layout.biz_root_fragment_category, null, false, component);
    }

    /**
     * Meant for a view already inflated from biz_root_fragment_category; the cast in the
     * two-argument overload relies on that layout id mapping to this binding type.
     */
    public static BizCategoryFragmentModelView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static BizCategoryFragmentModelView bind(@NonNull View view, @Nullable Object component) {
        return (BizCategoryFragmentModelView)bind(component, view, R.layout.biz_root_fragment_category);
    }
}
