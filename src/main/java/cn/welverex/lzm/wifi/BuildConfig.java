package cn.welverex.lzm.wifi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.welverex.lzm.wifi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean Log = false;
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
  public static final boolean IS_BUILD_MODULE = false;
}
