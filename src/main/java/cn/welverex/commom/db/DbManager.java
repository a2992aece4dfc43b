/*
 * Holds the app's single ObjectBox store and hands out typed boxes from it. init must run before
 * any getBox call, or boxStore is still null.
 */
package cn.welverex.commom.db;

import android.content.Context;

import cn.welverex.commom.entity.MyObjectBox;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * objectbox操作类
 */

public class DbManager {
    private static BoxStore boxStore;

    public synchronized static void init(Context context) {
        boxStore = MyObjectBox.builder()
                .androidContext(context)
                .build();
    }

    public static <T> Box<T> getBox(Class<T> clazz) {
        return boxStore.boxFor(clazz);
    }

}
