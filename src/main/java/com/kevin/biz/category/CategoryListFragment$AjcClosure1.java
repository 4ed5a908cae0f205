package com.kevin.biz.category;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state array from initStatistics in order: fragment, message, join point.
 */
public class CategoryListFragment$AjcClosure1 extends AroundClosure {
    public CategoryListFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CategoryListFragment.initStatistics_aroundBody0((CategoryListFragment) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
