/*
 * Logs each error handed to this listener as a warning under the tag "Catch-Error", showing
 * nothing to the user.
 */
package cn.welverex.commom.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
    }
}
