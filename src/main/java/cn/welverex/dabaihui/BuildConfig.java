package cn.welverex.dabaihui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.welverex.dabaihui";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 38508;
  public static final String VERSION_NAME = "3.5.1";
  public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
  public static final String UMENG_KEY = "YOUR_UMENG_KEY";
  public static final boolean Log = false;
  public static final boolean OPEN_BUGLY_LOG = true;
}
