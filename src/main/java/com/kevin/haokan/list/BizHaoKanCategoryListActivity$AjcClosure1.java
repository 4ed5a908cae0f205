/*
 * Carries a deferred call to the activity's statistics body so that around advice can run it
 * later. The state array holds the activity, the message string and the join point, in that order.
 */
package com.kevin.haokan.list;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BizHaoKanCategoryListActivity$AjcClosure1 extends AroundClosure {
    public BizHaoKanCategoryListActivity$AjcClosure1(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] arg) {
        // Slots are read by position, so the array built in onVideoStatistics must keep the order
        // activity, message, join point.
        BizHaoKanCategoryListActivity activity=(BizHaoKanCategoryListActivity)this.state[0];
        BizHaoKanCategoryListActivity.onVideoStatisticsBody(activity,(String)this.state[1],(JoinPoint)this.state[2]);
        return null;
    }
}
