/*
 * Holds the integer ids of the bindable properties, which DataBinderMapperImpl maps back to names.
 */
package com.kevin.haokan.list;

public class BR {
  public static final int _all = 0;

  public static final int titlebean = 1;
}
