package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for Getui's PushManager (library not served here). No device is registered with a
 * Getui server here, so there is no client id: getClientid returns null.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return null;
    }
}
