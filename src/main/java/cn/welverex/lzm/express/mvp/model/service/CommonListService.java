/*
 * Generic Retrofit GET whose path is supplied per call through @Url and whose query string comes
 * from the map, returning raw JSON.
 */
package cn.welverex.lzm.express.mvp.model.service;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommonListService {

      @GET @Headers("Domain-Name: api_base_url")
      Observable<JsonObject> getCommonList(@Url String url, @QueryMap Map<String, String> queryParamsMap);

}
