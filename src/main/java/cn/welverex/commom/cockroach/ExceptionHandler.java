package cn.welverex.commom.cockroach;

/**
 * Callbacks of {@link Cockroach} for the exceptions it catches.
 */
public abstract class ExceptionHandler {

    /** An exception ended a thread other than the main one; the app goes on. */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /** An exception that was caught and suppressed. */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /** The app goes on after a suppressed exception. */
    protected abstract void onEnterSafeMode();

    /** The main thread failed, so the screen may be left black. */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
