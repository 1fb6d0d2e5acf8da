/*
 * Holds integer identifiers for data-binding variables, numbered from zero.
 */
package com.alvobex.dsk_smart_business;

public class BR {
  public static final int _all = 0;

  public static final int payment = 1;

  public static final int viewModel = 2;
}
