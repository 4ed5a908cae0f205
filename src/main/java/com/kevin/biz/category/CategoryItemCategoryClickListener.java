/*
 * Opens the category list screen when a row's category label is tapped, passing the item's
 * category link and name as a LinkBean extra through ARouter. onClick builds an AspectJ join point
 * from a static part made once per class, runs ClickLimitAspect's advice around
 * onClick_aroundBody0, which does the navigation, and rethrows any failure unchanged.
 */
package com.kevin.biz.category;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.aspectj.click.AspectjClickLimit;
import com.kevin.aspectj.click.ClickLimitAspect;
import com.kevin.biz.category.viewmodel.repository.CategoryBean;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.widget.biz_category.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CategoryItemCategoryClickListener implements View.OnClickListener {

    final CategoryBean.CategoryItem item;
    final CategoryItemAdapter adapter;

    CategoryItemCategoryClickListener(CategoryItemAdapter adapter, CategoryBean.CategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Describes onClick's signature; built once in the static block and reused for each click's
     * join point.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("CategoryItemCategoryClickListener.java", CategoryItemCategoryClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.kevin.biz.category.CategoryItemCategoryClickListener", "android.view.View", "v", "", "void"), 43);
    }

    /**
     * Advice order: onBefore, then the click-limit around advice with onClick_aroundBody0 as the
     * body, then onAfterReturning, or onAfterThrowing and rethrow. onAfter runs once on either path.
     */
    @Override
    @AspectjClickLimit
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
        try {
            aspect.onBefore(joinPoint);
            Object[] state = {this, v, joinPoint};
            // The state array hands this listener, the view and the join point to the closure,
            // which the around advice can run to reach onClick_aroundBody0.
            aspect.onProcessAround(new CategoryItemCategoryClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
            aspect.onAfterReturning(joinPoint);
        } catch (Throwable throwable) {
            aspect.onAfterThrowing(joinPoint);
            throw sneakyThrow(throwable);
        } finally {
            aspect.onAfter(joinPoint);
        }
    }

    static final void onClick_aroundBody0(CategoryItemCategoryClickListener listener, View v, JoinPoint joinPoint) {
        // The route and extra key are the ones CategoryListActivity declares and reads; navigation
        // starts from the adapter's fragment's activity.
        ARouter.getInstance()
                .build("/Category/activity/path")
                .withSerializable("/Category/ARG1", new LinkBean(listener.item.getCategoryLink(), listener.item.getCategory()))
                .withTransition(R.anim.slide_in_right, R.anim.slide_none)
                .navigation(listener.adapter.listFragment.getActivity());
    }

    /**
     * The cast to T is unchecked, so any Throwable, checked ones included, leaves as is without
     * being wrapped; the caller's throw is never reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
