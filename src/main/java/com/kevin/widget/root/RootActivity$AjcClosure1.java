/*
 * Carries the activity, clicked item, boxed index and join point in its state array. When the
 * click-limit around advice runs it, it calls RootActivity.onBottomBarLinstenerBody with the index
 * unboxed.
 */
package com.kevin.widget.root;

import com.kevin.lib.widget.bar.BottomBarItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RootActivity$AjcClosure1 extends AroundClosure {
  public RootActivity$AjcClosure1(Object[] state) {
    super(state);
  }
  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    RootActivity.onBottomBarLinstenerBody((RootActivity) state[0], (BottomBarItem) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
    return null;
  }
}
