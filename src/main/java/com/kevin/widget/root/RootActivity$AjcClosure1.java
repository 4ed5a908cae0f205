package com.kevin.widget.root;

import com.kevin.lib.widget.bar.BottomBarItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks the state array from onBottomBarLinstener in order: activity, item, boxed index, join
 * point.
 */
public class RootActivity$AjcClosure1 extends AroundClosure {
  public RootActivity$AjcClosure1(Object[] state) {
    super(state);
  }
  @Override public Object run(Object[] state) {
    Object[] obj = this.state;
    RootActivity.onBottomBarLinstenerBody((RootActivity) obj[0], (BottomBarItem) obj[1], Conversions.intValue(obj[2]), (JoinPoint) obj[3]);
    return null;
  }
}
