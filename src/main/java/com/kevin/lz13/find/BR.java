/*
 * Integer ids of the binding variables, used by setVariable and by change notifications.
 */
package com.kevin.lz13.find;

public class BR
{
    public static final int _all = 0;
    public static final int titlebean = 1;
}
