package com.torvonia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tsfrm.tsfpaycanteen";
  public static final String BUILD_TYPE = "releaseCanteen";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2021071403;
  public static final String VERSION_NAME = "3.21.0";
}
