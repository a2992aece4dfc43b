/*
 * Exposes the app's custom permission name as a string constant.
 */
package cn.welverex.dabaihui;

public final class Manifest {
  public static final class permission {
    public static final String dabaihui = "getui.permission.GetuiService.cn.welverex.dabaihui";
  }
}
