/*
 * Integer ids for the names that layouts bind variables to, numbered 0 to 15; the mapper's
 * InnerBrLookup table turns each id back into the same name string.
 */
package com.evmevex.yx;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int product_left = 2;

  public static final int product = 3;

  public static final int data = 4;

  public static final int product_right = 5;

  public static final int loginVM = 6;

  public static final int goods = 7;

  public static final int conpou = 8;

  public static final int message = 9;

  public static final int goodsType = 10;

  public static final int setting = 11;

  public static final int superior = 12;

  public static final int vm = 13;

  public static final int viewModel = 14;

  public static final int goodsVM = 15;
}
