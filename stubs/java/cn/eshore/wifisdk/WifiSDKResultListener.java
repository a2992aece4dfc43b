package cn.eshore.wifisdk;

/**
 * Stand-in for the eshore Wi-Fi SDK's result callback (library not served here): success flag and
 * the JSON reply, whose "code" is "0" on success.
 */
public interface WifiSDKResultListener {

    void onResult(boolean success, String jsonResult);
}
