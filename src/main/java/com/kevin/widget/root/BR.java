/*
 * Bindable property ids; InnerBrLookup in the mapper turns these same numbers back into names.
 */
package com.kevin.widget.root;

public class BR {
  public static final int _all = 0;

  public static final int titlebean = 1;
}
