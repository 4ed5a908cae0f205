package com.kevin.biz.category;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state array from initStatistics in order: activity, message, join point.
 */
public class CategoryListActivity$AjcClosure1 extends AroundClosure {
    public CategoryListActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CategoryListActivity.initStatistics_aroundBody0((CategoryListActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
