/*
 * Closure that runs the empty search-tracking body with the arguments captured when
 * onSearchStatistics is called.
 */
package com.kevin.lz13.search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BizSearchActivity$AjcClosure1 extends AroundClosure {
  public BizSearchActivity$AjcClosure1(Object[] state) {
    super(state);
  }

  public Object run(Object[] args) {
    // The state order is activity, key, join point, matching the array built in
    // onSearchStatistics.
    Object[] state = this.state;
    BizSearchActivity.onSearchStatisticsBody((BizSearchActivity) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
