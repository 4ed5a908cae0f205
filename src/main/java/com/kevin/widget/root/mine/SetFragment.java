/*
 * Runs the settings screen: it binds the title and app version, refreshes the language label on
 * each resume, and handles taps on the settings rows. Every row's listener calls onLayoutClick,
 * which builds a JoinPoint from the static part made at class load. It then passes that JoinPoint
 * through ClickLimitAspect's before, around, after-returning or after-throwing, and after hooks.
 * The around hook gets a SetFragment$AjcClosure1 that invokes onLayoutClick_aroundBody0. That
 * method compares the tapped view with each binding row by reference and then navigates with
 * ARouter, opens the store page, starts the payment setup or fires the group-join intent.
 */
package com.kevin.widget.root.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.canking.minipay.Config;
import com.canking.minipay.MiniPayUtils;
import com.kevin.aspectj.click.AspectjClickLimit;
import com.kevin.aspectj.click.ClickLimitAspect;
import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.bbs.widget.textview.LanguageUtil;
import com.kevin.lib.util.AppUtil;
import com.kevin.lib.util.ImageBitmapUtil;
import com.kevin.lib.util.StateListUtil;
import com.kevin.widget.root.R;
import com.kevin.widget.root.databinding.SetFragmentViewData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetFragment extends BaseKFragment<SetFragmentViewData> {
    // Join point describing the execution of onLayoutClick for the click-limit aspect
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must run before any click, because onLayoutClick reads ajc$tjp_0 to build each
        // JoinPoint.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SetFragment.java", SetFragment.class);
        // The name, parameter and return strings must describe onLayoutClick(View) so the aspect
        // sees the correct method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLayoutClick", "com.kevin.widget.root.mine.SetFragment",
                        "android.view.View", "view", "", "void"), 87);
    }

    @Override
    protected int layoutId() {
        return R.layout.biz_root_fragment_set;
    }

    @Override
    protected TitleBarBean getTitleBarBean() {
        return new TitleBarBean("我", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds the base class's current title value, or null when no title holder exists.
        if (getBinding() != null) {
            getBinding().setTitlebean(getTitleData() != null ? getTitleData().getValue() : null);
        }
        setMoreImageBack();
        // Every step below dereferences the binding, so it stops here when there is none.
        if (getBinding() == null) return;
        initVersion();
        // All eight rows share one listener, and the handler tells them apart by view identity.
        getBinding().setHistoryLayout.setOnClickListener(SetFragment.this::onLayoutClick);
        getBinding().setCollectLayout.setOnClickListener(SetFragment.this::onLayoutClick);
        getBinding().setLanguageLayout.setOnClickListener(SetFragment.this::onLayoutClick);
        getBinding().setSupportLayout.setOnClickListener(SetFragment.this::onLayoutClick);
        getBinding().setEvaluateLayout.setOnClickListener(SetFragment.this::onLayoutClick);
        getBinding().setFeedBackLayout.setOnClickListener(SetFragment.this::onLayoutClick);
        getBinding().setAboutLayout.setOnClickListener(SetFragment.this::onLayoutClick);
        getBinding().setJoinQQGroupLayout.setOnClickListener(SetFragment.this::onLayoutClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBinding() != null) {
            // Set on every resume, so a language change made on another screen shows on return.
            getBinding().setLanguageStateTxt.settext(LanguageUtil.getLanguageChar());
        }
    }

    // Actual click handling, invoked by the click-limit aspect through SetFragment$AjcClosure1
    static final void onLayoutClick_aroundBody0(SetFragment fragment, View view, JoinPoint point) {
        if (fragment.getBinding() == null)
            return;
        // Reference comparisons only; a view matching no row falls through and does nothing.
        if (fragment.getBinding().setHistoryLayout == view) {
            // Each ARouter route opens with the slide_in_right and slide_none transition pair.
            ARouter.getInstance().build("/mine/history/path").withTransition(R.anim.slide_in_right, R.anim.slide_none).navigation(fragment.getActivity());
        } else if (fragment.getBinding().setCollectLayout == view) {
            ARouter.getInstance().build("/mine/collect/path").withTransition(R.anim.slide_in_right, R.anim.slide_none).navigation(fragment.getActivity());
        } else if (fragment.getBinding().setSupportLayout == view) {
            fragment.onSupportClick();
        } else if (fragment.getBinding().setLanguageLayout == view) {
            ARouter.getInstance().build("/mine/language/path").withTransition(R.anim.slide_in_right, R.anim.slide_none).navigation(fragment.getActivity());
        } else if (fragment.getBinding().setEvaluateLayout == view) {
            try {
                Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Starts the store view in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
            } catch (Exception e) {
                fragment.showToastTop("您的手机没有安装Android应用市场");
                e.printStackTrace();
            }
        } else if (fragment.getBinding().setFeedBackLayout == view) {
            ARouter.getInstance().build("/mine/ridicule/path").withTransition(R.anim.slide_in_right, R.anim.slide_none).navigation(fragment.getActivity());
        } else if (fragment.getBinding().setAboutLayout == view) {
            ARouter.getInstance().build("/mine/about/path").withTransition(R.anim.slide_in_right, R.anim.slide_none).navigation(fragment.getActivity());
        } else if (fragment.getBinding().setJoinQQGroupLayout == view) {
            // The boolean from joinQQGroup is not checked here.
            fragment.joinQQGroup("3y5Dnd-QQUiKKjJ4ezWSyQ7b2qCnEqva");
        }
    }

    /**
     * Instead of doing the work itself, it runs the aspect chain: onBefore, then onProcessAround
     * with the closure, then onAfterReturning on success or onAfterThrowing on failure, and
     * onAfter in both cases.
     */
    @AspectjClickLimit
    public void onLayoutClick(View view) {
        try {
            // A fresh JoinPoint per click carries this fragment as both this and target, with the
            // view as its argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                ClickLimitAspect.aspectOf().onBefore(point);
                ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
                // Order must match the casts in SetFragment$AjcClosure1.run: fragment, view, join
                // point.
                Object[] state = {this, view, point};
                aspect.onProcessAround(new SetFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                ClickLimitAspect.aspectOf().onAfterReturning(point);
            } catch (Throwable e) {
                // On failure the throwing hook runs and the error is rethrown, while the finally
                // still calls onAfter.
                try {
                    ClickLimitAspect.aspectOf().onAfterThrowing(point);
                    throw e;
                } finally {
                    ClickLimitAspect.aspectOf().onAfter(point);
                }
            }
            // Reached only on success, so onAfter runs exactly once per click on either path.
            ClickLimitAspect.aspectOf().onAfter(point);
        } catch (Throwable throwable) {
            // Lets checked throwables escape through the View listener signature, which declares
            // none.
            throw rethrow(throwable);
        }
    }

    private void onSupportClick() {
        // Passes a Config built with no builder settings to MiniPayUtils, along with the hosting
        // activity.
        Config.Builder builder = new Config.Builder();
        Config config = builder.build();
        MiniPayUtils.setupPay(getActivity(), config);
    }

    private void initVersion() {
        if (getBinding() != null) {
            getBinding().setVersionTxt.setText(AppUtil.getCurrentVersion());
        }
    }

    private void setMoreImageBack() {
        if (getBinding() == null) return;
        int color = R.color.fontColor;
    }

    private void updataArrow(ImageView imageView, TextView textView, int color) {
        // Same RGB with 60% of the alpha; for example, an opaque alpha of 255 becomes
        // (int)(0.6*255) = 153.
        int overlayColor = Color.argb((int) (0.6f * Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size before
        // layout, and that size sets the bitmap dimensions below.
        imageView.measure(0, 0);
        // The arrow icon is rendered twice at that size, once in the full colour and once in the
        // faded overlay colour.
        BitmapDrawable night = new BitmapDrawable(getResources(), ImageBitmapUtil.getRenderBitmap(imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_right), color, 1f));
        BitmapDrawable normal = new BitmapDrawable(getResources(), ImageBitmapUtil.getRenderBitmap(imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_right), overlayColor, 1f));
        imageView.setImageDrawable(StateListUtil.createSelector(night, normal, null, night));
        // The text colours follow the same full, faded, faded, full pattern as the drawable
        // arguments.
        textView.setTextColor(StateListUtil.createColorStateList(color, overlayColor, overlayColor, color));
    }

    private boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key goes into the URL-encoded group link's k parameter, wrapped in the mqqopensdkapi
        // scheme.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" +
                key));
        try {
            // It returns false instead of crashing when no installed app handles the link.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erases to Throwable, so the original exception propagates
        // unchanged; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
