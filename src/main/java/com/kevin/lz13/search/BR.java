/*
 * Numeric ids of the bindable properties used by data binding.
 */
package com.kevin.lz13.search;

public class BR {
  public static final int _all = 0;

  public static final int titlebean = 1;
}
