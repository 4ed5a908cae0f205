/*
 * Carries the fragment, clicked view and join point so the click-limit aspect's around advice can
 * run the real click body. When run is called, it passes the three saved values, cast back in that
 * order, to SetFragment.onLayoutClick_aroundBody0.
 */
package com.kevin.widget.root.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetFragment$AjcClosure1 extends AroundClosure {
    public SetFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SetFragment.onLayoutClick_aroundBody0((SetFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
