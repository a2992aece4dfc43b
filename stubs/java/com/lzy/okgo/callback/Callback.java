package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo 3.x's Callback (library not served here): converts the raw response on the
 * network thread, then hears onSuccess or onError on the main thread.
 */
public interface Callback<T> extends Converter<T> {

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
