/*
 * Declares two public int constants, _all as 0 and titlebean as 1, and nothing else.
 */
package com.kevin.lib.share;

public class BR {

    public static final int _all = 0;


    public static final int titlebean = 1;//标题栏配置类
}
