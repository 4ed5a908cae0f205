/*
 * Holds two int ids: _all is 0 and titlebean is 1.
 */
package com.kevin.biz.roomdata;

public class BR {
    public static final int _all=0;
    public static final int titlebean=1;
}
