package com.ralralio.qingpu.smarttools;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.letsplott.plott";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 439;
  public static final String VERSION_NAME = "3.3.13";
}
