/*
 * Integer ids for data-binding variable names, with 0 reserved for _all.
 */
package com.zaldetor.vendr;

public class BR {
  public static final int _all = 0;
  
  public static final int activity = 1;
  
  public static final int viewModel = 2;
}
