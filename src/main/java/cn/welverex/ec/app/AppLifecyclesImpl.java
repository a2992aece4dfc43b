/*
 * Plugs into the application lifecycle hooks through AppLifecycles, but every callback is empty,
 * so attaching, creating and terminating the application run nothing extra.
 */
package cn.welverex.ec.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
