package cn.welverex.commom.cockroach;

import android.content.Context;
import android.os.Looper;

/**
 * Crash guard: an uncaught exception of a background thread is handed to the handler instead of ending
 * the app; one of the main thread is reported as a possible black screen.
 */
public final class Cockroach {

    private Cockroach() {
    }

    public static void install(Context context, ExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (thread == Looper.getMainLooper().getThread()) {
                handler.onMayBeBlackScreen(throwable);
            } else {
                handler.onUncaughtExceptionHappened(thread, throwable);
            }
        });
    }
}
