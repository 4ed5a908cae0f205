/*
 * Hosts a CategoryListFragment for one category, reached through its ARouter path with the
 * category's LinkBean as an optional extra. onCreate rewrites the link to the web host, reports a
 * tracking event, puts the title in the title bar, hands the bean to the fragment and places it in
 * the content container. Each onResume then asks the fragment to refresh, which is what starts its
 * first load. finish slides the screen out to the right, matching the slide-in used to open it.
 */
package com.kevin.biz.category;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.aspectj.track.AspectjTrack;
import com.kevin.aspectj.track.TrackAspect;
import com.kevin.bbs.base.LZ13KCommonActivity;
import com.kevin.bbs.base.fragment.BaseFragment;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.systemstatusbar.SystemBarConfig;
import com.kevin.widget.biz_category.R;
import com.kevin.widget.biz_category.databinding.BizCategoryActivityViewModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/Category/activity/path")
public class CategoryListActivity extends LZ13KCommonActivity<BizCategoryActivityViewModel> {

    private CategoryListFragment mCategoryListFragment = null;

    private LinkBean mLinkBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is optional. Without it mLinkBean stays null, the title stays empty and the
        // fragment is given null through setData.
        if (getIntent().hasExtra("/Category/ARG1")) {
            mLinkBean = (LinkBean) getIntent().getSerializableExtra("/Category/ARG1");
            if (mLinkBean != null) {
                //把MOL URL地址连接转换为WEB的URL地址
                mLinkBean.setLink(mLinkBean.getLink().replace("https://m.site.example", "https://www.site.example"));
                initStatistics(mLinkBean.getTitle() + " | " + mLinkBean.getLink());
            }
        }
        setContentLayout(R.layout.biz_category_activity);
        if (getBinding() != null) {
            getBinding().setTitlebean(getTitleData() == null ? null : getTitleData().getValue());
        }
        mCategoryListFragment = new CategoryListFragment();
        // initTitleBar takes its title from mLinkBean, so a bar built before the extra was read
        // has none; setting barTitle here fills it in.
        if (mLinkBean != null && getTitleData() != null && getTitleData().getValue() != null) {
            getTitleData().getValue().barTitle.set(mLinkBean.getTitle());
        }
        mCategoryListFragment.setData(mLinkBean);
        // replace removes whatever the container already holds, such as a fragment restored after
        // recreation, so only the new fragment stays.
        initFragment(R.id.contentLayout, mCategoryListFragment, mCategoryListFragment.getClass().getSimpleName());
    }


    @Override
    protected void onResume() {
        // Runs on every resume, including the return from a detail screen; the fragment only loads
        // while its list is still empty.
        super.onResume();
        /**
         * 告诉fragment您的生命周期的变化
         */
        mCategoryListFragment.onRefreshView();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after finish so the screen slides out to the right instead of using the default
        // exit.
        overridePendingTransition(R.anim.slide_none, R.anim.slide_out_right);
    }


    @Override
    protected TitleBarBean initTitleBar() {
        // With no extra the title bar starts with a null title.
        return new TitleBarBean(mLinkBean == null ? null : mLinkBean.getTitle(), true);
    }

    private void initFragment(int containerId, BaseFragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        // commit only schedules the transaction; the fragment is not attached before this method
        // returns.
        transaction.commit();
    }

    @Override
    public SystemBarConfig getSystemBarConfing() {
        return super.getSystemBarConfing().setFullScreen(true);
    }

    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("CategoryListActivity.java", CategoryListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initStatistics",
                "com.kevin.biz.category.CategoryListActivity", "java.lang.String", "categoryMessage", "", "void"), 115);
    }

    /**
     * Runs TrackAspect's before and around advice with initStatistics_aroundBody0 as the body; the
     * after advice, which reports the event, sits in finally.
     */
    @AspectjTrack(id = "CATEGROY_ACTIVITY")
    public void initStatistics(String categoryMessage) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, categoryMessage);
        try {
            TrackAspect.aspectOf().onBefore(joinPoint);
            Object[] state = {this, categoryMessage, joinPoint};
            TrackAspect.aspectOf().onAroundProcess(new CategoryListActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any advice failure unwrapped; the after advice in finally still runs first.
            throw sneakyThrow(throwable);
        } finally {
            TrackAspect.aspectOf().onAfter(joinPoint);
        }
    }

    // Body is supplied by the TrackAspect around advice
    static final void initStatistics_aroundBody0(CategoryListActivity activity, String categoryMessage, JoinPoint joinPoint) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
