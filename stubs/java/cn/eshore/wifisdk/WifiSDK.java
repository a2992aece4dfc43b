package cn.eshore.wifisdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the eshore (China Telecom) Wi-Fi SDK (library not served here): registers, logs in
 * to and logs out of the operator's Wi-Fi hotspot account. The operator network is not reachable
 * here, so every call answers, later on the main thread, with success false and
 * {"code":"-1","msg":"..."}; no account is registered and no hotspot is connected.
 */
public class WifiSDK {

    private static final String UNAVAILABLE =
            "{\"code\":\"-1\",\"msg\":\"eshore Wi-Fi service unavailable: operator network not reachable\"}";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WifiSDK(Context context, String appKey, String appSecret) {
    }

    public void register(String phone, String password, String type, WifiSDKResultListener listener) {
        answer(listener);
    }

    public void login(String phone, String password, String type, WifiSDKResultListener listener) {
        answer(listener);
    }

    public void logout(String phone, WifiSDKResultListener listener) {
        answer(listener);
    }

    private void answer(final WifiSDKResultListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> listener.onResult(false, UNAVAILABLE));
    }
}
