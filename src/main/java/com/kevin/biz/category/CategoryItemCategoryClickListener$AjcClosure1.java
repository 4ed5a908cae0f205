/*
 * Calls CategoryItemCategoryClickListener.onClick_aroundBody0 when the around advice proceeds,
 * passing the listener, view and join point taken from the state array it was built with.
 */
package com.kevin.biz.category;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state array from onClick in order: listener, view, join point.
 */
public class CategoryItemCategoryClickListener$AjcClosure1 extends AroundClosure {
    public CategoryItemCategoryClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state must be filled in this order, or these casts throw ClassCastException.
        CategoryItemCategoryClickListener.onClick_aroundBody0((CategoryItemCategoryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
