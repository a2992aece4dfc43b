package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo 3.x's Call (library not served here): what Request.adapt() returns; execute()
 * runs the request synchronously and wraps the converted body (null on failure).
 */
public interface Call<T> {
    Response<T> execute() throws Exception;
}
