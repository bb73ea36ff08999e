package com.taltevo.android.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taltevo.android.tianqihui";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorTianQiHui";
  public static final int VERSION_CODE = 2021081119;
  public static final String VERSION_NAME = "8.7.1";

  public static final String ZUOLIN_VERSION_NAME = "8.7.1";
  public static final String GIT_REVISION = "64ca17c565255a90ee035ece6a1a52c74bedd699";
}
