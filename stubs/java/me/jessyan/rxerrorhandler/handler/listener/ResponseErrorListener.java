package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Stand-in for RxErrorHandler's ResponseErrorListener (library not served here): receives every
 * error that reaches an ErrorHandleSubscriber.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
