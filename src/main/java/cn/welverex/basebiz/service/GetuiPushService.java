/*
 * Push SDK PushService subclass that only adds a debug log when the service is created; all other
 * behaviour is inherited.
 */
package cn.welverex.basebiz.service;

import cn.welverex.basebiz.util.L;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {

    public final static String TAG = "cn.welverex.basebiz.service.GetuiPushService";

    @Override
    public void onCreate() {
        super.onCreate();

        L.d(TAG, TAG + " call -> onCreate -------");
    }
}
