/*
 * Gives each bindable property name used by the layouts a fixed int id, which bindings and view
 * models use to say which property changed. Id 0, _all, stands for every property at once.
 */
package com.ralralio.qingpu.smarttools;

public class BR {
  public static final int _all = 0;

  public static final int back = 1;

  public static final int center = 2;

  public static final int leftShow = 3;

  public static final int other = 4;

  public static final int rightDrawable = 5;

  public static final int rightText = 6;

  public static final int rightTvClick = 7;

  public static final int settingCartaManual = 8;

  public static final int settingCubitManual = 9;

  public static final int settingDevice = 10;

  public static final int settingTutorial = 11;

  public static final int settingUnit = 12;

  public static final int titleLeftDrawable = 13;

  public static final int titleRightDrawable = 14;

  public static final int toolTitle = 15;

  public static final int version = 16;

  public static final int viewModel = 17;

  public static final int vm = 18;
}
