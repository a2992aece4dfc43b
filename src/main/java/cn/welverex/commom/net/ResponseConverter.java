/*
 * Turns a JSON envelope of code, message and data into the requested type. On a 2xx code, only
 * data is parsed by Gson. Any other code throws ErrorResponseException with that code and message.
 * Malformed JSON, or a missing code or message, is reported with code -999.
 */
package cn.welverex.commom.net;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Description : 服务器数据解析
 */
public class ResponseConverter<T> implements Converter<ResponseBody, T> {

	private final Gson gson;
	private final Type type;

	public ResponseConverter( Gson gson, Type type ) {
		this.gson = gson;
		this.type = type;
	}

	@Override
	public T convert( ResponseBody responseBody ) throws IOException {
		// string() reads and consumes the whole body, so it can be read only once.
		String response = responseBody.string();

		try {
			JSONObject jsonObject = new JSONObject( response );
			int code = jsonObject.getInt( "code" );
			String msg = jsonObject.getString( "message" );
			msg = TextUtils.isEmpty( msg ) ? "" : msg;
			Object dataTemp = jsonObject.opt( "data" );
			// A missing or JSON-null data field becomes an empty HashMap, whose toString is "{}",
			// so Gson still receives an empty object.
			Object data = ( dataTemp == null || dataTemp == JSONObject.NULL ) ? new HashMap<>() : dataTemp;

			// Codes 200 through 299 count as success; for example, 204 passes and 300 throws.
			if ( 200 <= code && code < 300 ) {
				return gson.fromJson( data.toString(), type );
			} else {
				throw new ErrorResponseException( code, msg );
			}
		} catch ( JSONException e ) {
			e.printStackTrace();
			throw new ErrorResponseException( -999, e.getMessage() );
		}
	}
}
