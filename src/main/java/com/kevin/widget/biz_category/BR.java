/*
 * Binding ids: 0 means every property, 1 the titlebean variable.
 */
package com.kevin.widget.biz_category;

public class BR {
  public static final int _all = 0;

  public static final int titlebean = 1;
}
