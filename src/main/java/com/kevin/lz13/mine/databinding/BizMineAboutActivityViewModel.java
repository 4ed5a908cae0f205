/*
 * Declares the typed binding for the biz_mine_about_activity layout. It exposes the included title
 * bar binding, an image view, two JChineseTextView widgets and a bindable TitleBarBean. Every
 * static factory ends in the data-binding library's inflateInternal or bind with that layout id,
 * and the library builds the concrete subclass from it. Callers then pass the bean to
 * setTitlebean, which the subclass implements so that storing it also schedules a view refresh.
 */
package com.kevin.lz13.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.bbs.widget.textview.JChineseTextView;
import com.kevin.lz13.mine.R;

public abstract class BizMineAboutActivityViewModel extends ViewDataBinding {
    @NonNull
    public final BizTitleBarBinding bizMineAboutTitlebar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final JChineseTextView messageTxt;
    @NonNull
    public final JChineseTextView textView;
    /**
     * Holds the bean last passed to setTitlebean; getTitlebean only reads it, so it stays null
     * until a setter runs.
     */
    @Bindable
    protected TitleBarBean mTitlebean;

    protected BizMineAboutActivityViewModel(Object _bindingComponent, View _root, int _localFieldCount, BizTitleBarBinding bizMineAboutTitlebar, ImageView icon, JChineseTextView messageTxt, JChineseTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bizMineAboutTitlebar = bizMineAboutTitlebar;
        // Registering the title bar as a contained binding makes this binding its container, so
        // rebind requests from the title bar are routed through here.
        setContainedBinding(this.bizMineAboutTitlebar);
        this.icon = icon;
        this.messageTxt = messageTxt;
        this.textView = textView;
    }

    /**
     * Abstract because storing the bean alone would not refresh the views; the implementation also
     * marks the binding dirty and requests a rebind.
     */
    public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

    @Nullable
    public TitleBarBean getTitlebean() {
        return mTitlebean;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the inflated tree is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static BizMineAboutActivityViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static BizMineAboutActivityViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates biz_mine_about_activity and returns the binding the library creates for that
        // layout id.
        return ViewDataBinding.<BizMineAboutActivityViewModel>inflateInternal(inflater, R.layout.biz_mine_about_activity, root, attachToRoot, component);
    }

    @NonNull
    public static BizMineAboutActivityViewModel inflate(@NonNull LayoutInflater inflater) {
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
    public static BizMineAboutActivityViewModel inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates the tree detached and without parent layout
        // parameters.
        return ViewDataBinding.<BizMineAboutActivityViewModel>inflateInternal(inflater, R.layout.biz_mine_about_activity, null, false, component);
    }

    public static BizMineAboutActivityViewModel bind(@NonNull View view) {
        // Attaches to a view tree already inflated from biz_mine_about_activity instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static BizMineAboutActivityViewModel bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from biz_mine_about_activity, because the
        // library picks the binding class by that layout id.
        return (BizMineAboutActivityViewModel) bind(component, view, R.layout.biz_mine_about_activity);
    }
}
