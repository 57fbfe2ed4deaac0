package com.zalvidor.shentu;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zalvidor.shentu.wuyoustabc";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "116.11.20250630";
  public static final String UMENG_KEY = "";
  public static final String UMENG_CHANNEL = "";
  public static final String OPEN_INSTALL_KEY = "";
  public static final String BYTEDANCE_PARAMS = "";
  public static final String KUAISHOU_PARAMS = "";
  public static final String BAIDU_PARAMS = "";
  public static final String UC_PARAMS = "";
  public static final String DMP_PARAMS = "";
  public static final String HIDDEN_SPLASH_SCREEN = "0";
}
