/*
 * Opens the detail screen for a tapped list row, passing the item's link and title as a LinkBean
 * extra through ARouter. onClick builds an AspectJ join point from a static part made once per
 * class and hands onClick_aroundBody0 to ClickLimitAspect's around advice between its before and
 * after advice; any failure goes to onAfterThrowing and is rethrown unchanged.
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

class CategoryItemDetailClickListener implements View.OnClickListener {

    final CategoryBean.CategoryItem item;
    final CategoryItemAdapter adapter;

    CategoryItemDetailClickListener(CategoryItemAdapter adapter, CategoryBean.CategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Holds onClick's signature, created once when the class loads and shared by every click.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("CategoryItemDetailClickListener.java", CategoryItemDetailClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.kevin.biz.category.CategoryItemDetailClickListener", "android.view.View", "v", "", "void"), 43);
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
            // The closure is given this listener, the view and the join point, so the advice can
            // run the navigation body.
            aspect.onProcessAround(new CategoryItemDetailClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
            aspect.onAfterReturning(joinPoint);
        } catch (Throwable throwable) {
            aspect.onAfterThrowing(joinPoint);
            throw sneakyThrow(throwable);
        } finally {
            aspect.onAfter(joinPoint);
        }
    }

    static final void onClick_aroundBody0(CategoryItemDetailClickListener listener, View v, JoinPoint joinPoint) {
        // A new LinkBean is built per click from the item's current link and title; the transition
        // slides the detail screen in from the right.
        ARouter.getInstance()
                .build("/Detail/activity/path")
                .withTransition(R.anim.slide_in_right, R.anim.slide_none)
                .withSerializable("/Detail/ARG1", new LinkBean(listener.item.getLink(), listener.item.getTitle()))
                .navigation(listener.adapter.listFragment.getActivity());
    }

    /**
     * Throws the given throwable unwrapped despite the RuntimeException return type; it never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
