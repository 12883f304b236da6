package com.app.maktoub;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.maktoub";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.13";
  public static final String BASE_URL = "https://admin.server.example:6001";
  public static final String CHAT_URL = "http://203.0.113.10:6002";
}
