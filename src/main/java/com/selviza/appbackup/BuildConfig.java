package com.selviza.appbackup;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selviza.appbackup";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0.54.4";
  public static final int VERSION_CODE = 83;
}
