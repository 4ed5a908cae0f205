/*
 * When TrackAspect proceeds, runs shareStatisticsBody with the activity, message and join point
 * held in the state array.
 */
package com.kevin.lz13.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BizDetailActivity$AjcClosure5 extends AroundClosure {
        public BizDetailActivity$AjcClosure5(Object[] args) {
            super(args);
        }

        @Override
        public java.lang.Object run(Object[] args) {
            Object[] state = this.state;
            // The casts depend on the order {activity, message, join point} in which
            // onShareStatistics fills the array.
            BizDetailActivity.shareStatisticsBody((BizDetailActivity)state[0], (String)state[1], (JoinPoint)state[2]);
            return null;
        }
}
