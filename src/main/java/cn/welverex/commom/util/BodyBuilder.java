/*
 * Builds OkHttp request bodies typed application/json. Chained put calls fill a JSONObject that
 * build() turns into a body. The static overloads make a body in one call from a Gson-serialised
 * object or from a ready JSON string.
 */
package cn.welverex.commom.util;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BodyBuilder{
    private JSONObject object;
    private static Gson gson=new Gson();
    public BodyBuilder(){
        this.object=new JSONObject();
    }

    /**
     * A JSONException from the underlying put is printed and swallowed, so that pair is skipped
     * and the chain still returns this builder.
     */
    public BodyBuilder put(String key,Object value){
        try {
            object.put(key,value);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return this;
    }


    public RequestBody build(){
        return RequestBody.create(MediaType.parse("application/json"),object.toString());
    }

    public static RequestBody build(Object obj){
        return RequestBody.create(MediaType.parse("application/json"), gson.toJson(obj));
    }

    public static RequestBody build(String jsonStr){
        return RequestBody.create(MediaType.parse("application/json"), jsonStr);
    }
}
