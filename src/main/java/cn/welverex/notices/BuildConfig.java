package cn.welverex.notices;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "cn.welverex.notices";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 38508;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from build type: release
  public static final boolean Log = false;
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
  // Fields from the module
  public static final boolean IS_BUILD_MODULE = false;
}
