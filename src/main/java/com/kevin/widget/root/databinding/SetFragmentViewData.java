/*
 * Declares the typed views of the biz_root_fragment_set layout together with its titlebean
 * variable and the static factories that inflate or wrap it. Most rows come as a trio of
 * RelativeLayout, JChineseTextView and ImageView sharing a prefix, such as setAboutLayout,
 * setAboutTxt and setAboutArrowImg. The language row adds setLanguageStateTxt, and setVersionTxt
 * stands alone. The included title bar's binding is held as titleInclude and linked as a child in
 * the constructor, while setTitlebean is abstract.
 */
package com.kevin.widget.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.bbs.widget.textview.JChineseTextView;
import com.kevin.widget.root.R;

public abstract class SetFragmentViewData extends ViewDataBinding {

    @Bindable
    protected TitleBarBean mTitlebean;

    public final ScrollView scrollView2;

    public final ImageView setAboutArrowImg;

    public final RelativeLayout setAboutLayout;

    public final JChineseTextView setAboutTxt;

    public final ImageView setCollectArrowImg;

    public final RelativeLayout setCollectLayout;

    public final JChineseTextView setCollectTxt;

    public final ImageView setEvaluateArrowImg;

    public final RelativeLayout setEvaluateLayout;

    public final JChineseTextView setEvaluteTxt;

    public final ImageView setFeedBackArrowImg;

    public final RelativeLayout setFeedBackLayout;

    public final JChineseTextView setFeedBackTxt;

    public final ImageView setHistoryArrowImg;

    public final RelativeLayout setHistoryLayout;

    public final JChineseTextView setHistoryTxt;

    public final ImageView setJoinQQGroupArrowImg;

    public final RelativeLayout setJoinQQGroupLayout;

    public final JChineseTextView setJoinQQGroupTxt;

    public final ImageView setLanguageArrowImg;

    public final RelativeLayout setLanguageLayout;

    /**
     * Second text in the language row, beside setLanguageTxt; no other row has two texts.
     */
    public final JChineseTextView setLanguageStateTxt;

    public final JChineseTextView setLanguageTxt;

    public final ImageView setSupportArrowImg;

    public final RelativeLayout setSupportLayout;

    public final JChineseTextView setSupportTxt;

    /**
     * Has no matching layout or arrow field.
     */
    public final JChineseTextView setVersionTxt;

    /**
     * Binding of the included title bar layout.
     */
    public final BizTitleBarBinding titleInclude;

    /**
     * Many arguments share a type, so swapping a pair of ImageView or RelativeLayout arguments
     * would still compile; the arguments follow the field order, which is alphabetical by name.
     */
    protected SetFragmentViewData(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollView scrollView2, ImageView setAboutArrowImg, RelativeLayout setAboutLayout,
        JChineseTextView setAboutTxt, ImageView setCollectArrowImg, RelativeLayout setCollectLayout,
        JChineseTextView setCollectTxt, ImageView setEvaluateArrowImg,
        RelativeLayout setEvaluateLayout, JChineseTextView setEvaluteTxt,
        ImageView setFeedBackArrowImg, RelativeLayout setFeedBackLayout,
        JChineseTextView setFeedBackTxt, ImageView setHistoryArrowImg,
        RelativeLayout setHistoryLayout, JChineseTextView setHistoryTxt,
        ImageView setJoinQQGroupArrowImg, RelativeLayout setJoinQQGroupLayout,
        JChineseTextView setJoinQQGroupTxt, ImageView setLanguageArrowImg,
        RelativeLayout setLanguageLayout, JChineseTextView setLanguageStateTxt,
        JChineseTextView setLanguageTxt, ImageView setSupportArrowImg,
        RelativeLayout setSupportLayout, JChineseTextView setSupportTxt,
        JChineseTextView setVersionTxt, BizTitleBarBinding titleInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView2 = scrollView2;
        this.setAboutArrowImg = setAboutArrowImg;
        this.setAboutLayout = setAboutLayout;
        this.setAboutTxt = setAboutTxt;
        this.setCollectArrowImg = setCollectArrowImg;
        this.setCollectLayout = setCollectLayout;
        this.setCollectTxt = setCollectTxt;
        this.setEvaluateArrowImg = setEvaluateArrowImg;
        this.setEvaluateLayout = setEvaluateLayout;
        this.setEvaluteTxt = setEvaluteTxt;
        this.setFeedBackArrowImg = setFeedBackArrowImg;
        this.setFeedBackLayout = setFeedBackLayout;
        this.setFeedBackTxt = setFeedBackTxt;
        this.setHistoryArrowImg = setHistoryArrowImg;
        this.setHistoryLayout = setHistoryLayout;
        this.setHistoryTxt = setHistoryTxt;
        this.setJoinQQGroupArrowImg = setJoinQQGroupArrowImg;
        this.setJoinQQGroupLayout = setJoinQQGroupLayout;
        this.setJoinQQGroupTxt = setJoinQQGroupTxt;
        this.setLanguageArrowImg = setLanguageArrowImg;
        this.setLanguageLayout = setLanguageLayout;
        this.setLanguageStateTxt = setLanguageStateTxt;
        this.setLanguageTxt = setLanguageTxt;
        this.setSupportArrowImg = setSupportArrowImg;
        this.setSupportLayout = setSupportLayout;
        this.setSupportTxt = setSupportTxt;
        this.setVersionTxt = setVersionTxt;
        this.titleInclude = titleInclude;
        // Makes this binding the container of the title bar binding, so rebind requests from the
        // title bar are routed through this one.
        setContainedBinding(this.titleInclude);
    }

    /**
     * Abstract here; getTitlebean returns mTitlebean, which this class never assigns itself.
     */
    public abstract void setTitlebean(@Nullable TitleBarBean titlebean);

    @Nullable
    public TitleBarBean getTitlebean() {
        return mTitlebean;
    }

    /**
     * attachToRoot true with a non-null root adds the inflated tree to root, as with
     * LayoutInflater.
     */
    @NonNull
    public static SetFragmentViewData inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static SetFragmentViewData inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding.inflateInternal inflates R.layout.biz_root_fragment_set, creates the
        // binding for that layout id and casts it to this type.
        return ViewDataBinding.<SetFragmentViewData>inflateInternal(inflater, R.layout.biz_root_fragment_set, root, attachToRoot, component);
    }

    /**
     * Parentless, unattached inflation with the default component.
     */
    @NonNull
    public static SetFragmentViewData inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static SetFragmentViewData inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SetFragmentViewData>inflateInternal(inflater, R.layout.biz_root_fragment_set, null, false, component);
    }

    /**
     * Wraps a view already inflated from biz_root_fragment_set; the cast in the two-argument
     * overload depends on that layout id.
     */
    public static SetFragmentViewData bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static SetFragmentViewData bind(@NonNull View view, @Nullable Object component) {
        return (SetFragmentViewData)bind(component, view, R.layout.biz_root_fragment_set);
    }
}
