package com.example.duwenzhangbbs2;

/**
 * Binding variable ids; the same numbers as every other module's BR, because included title bars
 * send these ids to their hosts.
 */
public class BR {
  public static final int _all = 0;

  public static final int titlebean = 1;
}
