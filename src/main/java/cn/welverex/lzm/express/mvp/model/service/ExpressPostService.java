/*
 * Retrofit endpoints for creating a parcel order: price preview and order creation post JSON
 * bodies, while item types and the user's authorization state are plain GETs.
 */
package cn.welverex.lzm.express.mvp.model.service;

import cn.welverex.lzm.express.mvp.model.api.Api;
import cn.welverex.lzm.express.mvp.model.entity.response.ExpressTypeResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ExpressPostService {

      /**
       * Paths come from Api constants and resolve against the base URL; only getExpressType
       * returns a typed object, the rest return raw JSON.
       */
      @POST(Api.expressEvaluateUrl) @Headers("Domain-Name: api_base_url")
      Observable<JsonObject> evaluate(@Body RequestBody body);


      @GET(Api.expressItemTypeUrl) @Headers("Domain-Name: api_base_url")
      Observable<ExpressTypeResponse> getExpressType();

      @GET(Api.expressAuthUrl) @Headers("Domain-Name: api_base_url")
      Observable<JsonObject> getExpressAuth();

      @POST(Api.expressMakeOrderUrl) @Headers("Domain-Name: api_base_url")
      Observable<JsonObject> makeOrder(@Body RequestBody body);
}
