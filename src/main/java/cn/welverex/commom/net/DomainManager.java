/*
 * Chooses the server root the app talks to. init stores a project identifier, and getDomain first
 * returns any non-empty address saved under server_address in preferences; otherwise it picks a
 * root by project and by a build type fixed to release. When no address is saved, init must run
 * before getDomain, because a switch on a null project string throws NullPointerException; a
 * project matching none of the three constants yields null.
 */
package cn.welverex.commom.net;

import android.text.TextUtils;

import cn.welverex.commom.util.PreferenceMgr;

public class DomainManager {

    public static final String CHUNENGE = "cn.welverex.lzm";
    public static final String DABAIHUI = "cn.welverex.dabaihui";
    public static final String YUNLIHUI = "cn.welverex.yunlihui";


    private static String project;

    /**
     * 初始化  App_Project BuildConfig.APPLICATION_ID
     */
    public static void init(String project) {
        DomainManager.project = project;
    }

    public static String getDomain() {
        String domain = null;
        String serverAddress = (String) PreferenceMgr.get("server_address", "");
        // TextUtils.isEmpty treats both null and an empty string as empty, so only a non-empty
        // saved address overrides the project choice.
        if (!TextUtils.isEmpty(serverAddress)) {
            return serverAddress;
        }
        // build type this library was compiled with
        String buildType = "release";
        switch (project) {
            case CHUNENGE: {
                switch (buildType) {
                    case "rc":domain = "https://app1.staging.example/";break;
                    case "release":domain = "https://app1.prod.example/";break;
                    default:domain = "http://test.example:8000/";break;
                }
                break;
            }
            case DABAIHUI: {
                switch (buildType) {
                    case "rc":domain = "https://app2.staging.example/";break;
                    case "release":domain = "https://app2.prod.example/";break;
                    default:domain = "http://app2-test.example:9080/";break;
                }
                break;
            }
            case YUNLIHUI: {
                switch (buildType) {
                    case "rc": domain = "http://app3.staging.example/";break;
                    case "release":  domain = "https://app3.prod.example/"; break;
                    default: domain = "http://test.example:8001/";break;
                }
                break;
            }
        }
        return domain;
    }

}
