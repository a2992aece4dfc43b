package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for Getui's PushService (library not served here): the service the app starts and
 * binds to keep the push channel alive. There is no push channel here; the service only runs and
 * accepts bindings (with a plain Binder), so binding and starting it succeed.
 */
public class PushService extends Service {

    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
