/*
 * Keeps one id per app install: init reads it from the private "app_phone" preferences or, on
 * first run, makes a random UUID and saves it.
 */
package cn.welverex.commom.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives this installation a stable unique id, made once and kept in private preferences.
 */
public class AppPhoneMgr {
    private static final AppPhoneMgr INSTANCE = new AppPhoneMgr();
    private String uniqueId;

    public static AppPhoneMgr getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app_phone", Context.MODE_PRIVATE);
        uniqueId = sp.getString("unique_id", null);
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            sp.edit().putString("unique_id", uniqueId).apply();
        }
    }

    /**
     * Returns null until init has run in this process.
     */
    public String getUniqueId() {
        return uniqueId;
    }
}
