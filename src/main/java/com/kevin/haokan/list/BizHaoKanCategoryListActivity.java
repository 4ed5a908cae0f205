/*
 * Hosts the category video list screen. onCreate sets the layout and the title-bar binding, then
 * reads a category bean from the launching intent. It publishes that bean through
 * BizHaoKanCategoryListViewModel, shows its search key as the bar title and records a statistics
 * event for it. The statistics call wraps its body in TrackAspect advice in the order before,
 * around and after. The after advice runs even if the around step throws.
 */
package com.kevin.haokan.list;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.aspectj.track.AspectjTrack;
import com.kevin.aspectj.track.TrackAspect;
import com.kevin.bbs.base.LZ13KCommonActivity;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.haokan.category.model.bean.HaoKanCategoryBean;
import com.kevin.haokan.list.databinding.BizHaoKanCategoryListActivityViewData;
import com.kevin.haokan.list.model.BizHaoKanCategoryListViewModel;
import com.kevin.lib.systemstatusbar.SystemBarConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Other screens open this activity through this router path and pass the category bean under the
 * "/HaoKan/ARG1" extra.
 */
@Route(path = "/HaoKan/list/Path")
public class BizHaoKanCategoryListActivity extends LZ13KCommonActivity<BizHaoKanCategoryListActivityViewData> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.biz_haokan_category_list_activity);
        // Both the binding and the title LiveData can be absent, so the title bean is bound only
        // when both exist.
        if (getBinding() != null && getTitleData() != null) {
            getBinding().setTitlebean(getTitleData().getValue());
        }
        initData();

    }

    /**
     * Runs after the title bean is bound in onCreate, because it writes the search key into that
     * bean's barTitle.
     */
    private void initData() {
        if (getIntent() != null) {
            // If the extra is missing, beanData is null: the view model still receives the null,
            // but the title and statistics steps are skipped.
            HaoKanCategoryBean beanData = (HaoKanCategoryBean) getIntent().getSerializableExtra("/HaoKan/ARG1");
            BizHaoKanCategoryListViewModel shareViewModel = getViewModel(BizHaoKanCategoryListViewModel.class);
            shareViewModel.getBeanData().setValue(beanData);
            if (getBinding() != null && beanData != null) {
                getBinding().getTitlebean().barTitle.set(beanData.getSearchKey());
                onVideoStatistics(beanData.getSearchKey());
            }
        }
    }
    /**
     * Built once in the static initializer and shared by every call to onVideoStatistics, which
     * creates a fresh JoinPoint from it per call.
     */
    private static JoinPoint.StaticPart onVideoStatisticsJoinPoint=null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints(){
        Factory factory=new Factory("BizHaoKanCategoryListActivity.java",BizHaoKanCategoryListActivity.class);
        onVideoStatisticsJoinPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onVideoStatistics","com.kevin.haokan.list.BizHaoKanCategoryListActivity","java.lang.String","detailMessage","","void"),64);
    }
    /**
     * Runs the advice in the order onBefore, then onAroundProcess with a closure over the body,
     * then onAfter inside finally, so onAfter also runs when either earlier step throws.
     */
    @AspectjTrack(id = "VIDEO_LIST_CATEGROY")
    public  void onVideoStatistics(String detailMessage){
        try {
            TrackAspect aspectOf=TrackAspect.aspectOf();
            JoinPoint joinPoint=Factory.makeJP(onVideoStatisticsJoinPoint,this,this,detailMessage);
            try {
                aspectOf.onBefore(joinPoint);
                // The array order here fixes the slots that the closure's run method reads back.
                BizHaoKanCategoryListActivity$AjcClosure1 videoStatisticsClosure=new BizHaoKanCategoryListActivity$AjcClosure1(new Object[]{this,detailMessage,joinPoint});
                aspectOf.onAroundProcess(videoStatisticsClosure.linkClosureAndJoinPoint(69648));
            } finally {
                aspectOf.onAfter(joinPoint);
            }
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, propagates to the caller as is, not
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }
    static final void onVideoStatisticsBody(BizHaoKanCategoryListActivity activity, String searchKey, JoinPoint joinPoint){

    }

    /**
     * Rethrows the advice's throwable unchanged, even when it is a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    protected TitleBarBean initTitleBar() {
        // The second argument is passed as true to the title bar bean.
        return new TitleBarBean("列表", true);
    }

    @Override
    public SystemBarConfig getSystemBarConfing() {
        // Turning off child clipping on the main layout lets child views draw past their parent's
        // bounds.
        getMainLayout().setClipChildren(false);
        return super.getSystemBarConfing().setFullScreen(true);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish() so that the closing screen slides out to the right while the
        // screen below does not animate.
        overridePendingTransition(R.anim.slide_none, R.anim.slide_out_right);
    }

}
