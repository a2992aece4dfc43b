/*
 * Builds request base URLs from a server address. The address stored under the "server_address"
 * preference wins; otherwise the address from DomainManager, read once at class load, is used.
 */
package cn.welverex.commom.net;

import cn.welverex.commom.util.PreferenceMgr;

public class UrlManager {

    public static String domain = DomainManager.getDomain();
    public static String ossDomain = "http://oss-data.example/";
    private static String ecUrl = "ec/v1/";
    private static String businessUrl = "business/v1/";

    public static String getBaseUrl() {
		String url = domain();
		// Removes the "#url_ignore" marker wherever it occurs in the address.
		return url.replace("#url_ignore", "");
    }

    public static String domain() {
        // The cast requires the stored preference to be a String.
        return (String) PreferenceMgr.get("server_address", domain);
    }

    public static String business() {
        return domain()+businessUrl;
    }

    public static String business(String businessUrlVersion) {
        return domain()+"business/"+businessUrlVersion+"/";
    }

    public static String floorInfoUrlV2() {
        return business("v2")+"access/user/groups";
    }

    public static String guardStatusUrl() {
        return business()+"access/user/status";       // 门禁状态
    }

    public static String adminshopUrl(){
       return domain()+"as/";
    }
}
