/*
 * String tags for EventBus events, built by joining the path prefixes below.
 */
package cn.welverex.commom.core;

/**
 * Description：EventBus TAG的公共库
 */

public interface EventBusHub {

    String APP = "app/";
    String BASE_BIZ = "base_biz/";
    String ADDRESS = "address/";
    String BROWSER = "browser/";

    /**
     * Joins to "app/base_biz//building", because BASE_BIZ ends with a slash and the literal starts
     * with one.
     */
    String TAG_BIZ_ADDRESS = APP + BASE_BIZ + "/building";
    public static final String RETURN_LOGIN = APP + "/to_login" ;
    public static final String EXIT_APP = APP + "/exit" ;
    //地址选择
    public static final String TAG_ADDRESS_SELECT = APP + ADDRESS + "/info";

    String TAG_BROWSER_SHARE = APP + BROWSER + "/share";//浏览器分享

}
