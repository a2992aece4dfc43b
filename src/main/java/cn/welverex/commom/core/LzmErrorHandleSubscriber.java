/*
 * Turns any error reaching an Rx subscriber into an ErrorEntity holding an HTTP status, a business
 * code and a message. It can show that message as a snackbar, then passes the three values to an
 * overridable three-argument onError hook. getMessage picks the message by exception type and
 * sends HTTP errors to convertStatusCode. That method reads the error body as JSON with "code" and
 * "message" and, for three business codes, builds a goods text from a nested "data" object. When
 * no message can be read from the body, the HTTP status selects a fixed text, falling back to the
 * exception's own message.
 */
package cn.welverex.commom.core;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * @Description: 错误统一处理Subscriber
 * json 格式：{"code":1001,"message":"..."}
 */
public abstract class LzmErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {
    /**
     * -1 marks "no HTTP status" for errors that are not an HttpException, such as timeouts or
     * parse failures.
     */
    private final static int defaultHTTPCode = -1;
    private final static int defaultBusinessCode = -1;

    /**
     * Stays true when the single-argument constructor is used, so the snackbar is shown by
     * default.
     */
    private boolean needTip = true;

    public LzmErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    /**
     * @param needTip 为true时，统一弹出提示；无论取值都会回调{@link #onError(int httpCode, int businessCode, String msg)}
     */
    public LzmErrorHandleSubscriber(RxErrorHandler rxErrorHandler, boolean needTip) {
        super(rxErrorHandler);
        this.needTip = needTip;
    }

    @Override
    public void onError(Throwable e) {
        // The base subscriber processes the error first, before the message is worked out and
        // shown.
        super.onError(e);

        final ErrorEntity entity = getMessage(e);

        // The snackbar is shown before the hook runs, so the hook should not show the same text
        // again when needTip is true.
        if (needTip) {
            ArmsUtils.snackbarText(entity.msg);
        }
        onError(entity.httpCode,entity.businessCode,entity.msg);
    }


    /**
     * Empty by default; subclasses override it and get -1 for both codes on non-HTTP errors.
     */
    protected void onError(int httpCode,int businessCode, String msg) {

    }

    /**
     * @param msg 友好提示
     */
    protected void onError(String msg) {

    }


    /**
     * Example: an UnknownHostException gives (-1, -1, "网络不可用"), and any type not listed below
     * keeps (-1, -1, "未知错误").
     */
    public ErrorEntity getMessage(Throwable e) {
        ErrorEntity entity = new ErrorEntity();
        entity.httpCode = defaultHTTPCode;
        entity.businessCode = defaultBusinessCode;
        entity.msg = "未知错误";

        if (e instanceof UnknownHostException) {
            entity.msg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            entity.msg = "请求网络超时";
        } else if (e instanceof HttpException) {
            // The entity is replaced as a whole, so httpCode carries the real response status
            // instead of -1.
            entity = convertStatusCode((HttpException) e);
        } else if (e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof JSONException
                || e instanceof JsonIOException) {
            entity.msg = "数据解析错误";
        }
        return entity;
    }

    /**
     * 根据返回的错误信息或Http状态码生成提示
     */
    private ErrorEntity convertStatusCode(HttpException httpException) {
        ErrorEntity entity = new ErrorEntity();
        entity.httpCode = httpException.code();
        entity.businessCode = defaultBusinessCode;
        //错误说明－－读取http返回的错误信息
        String msg = null;
        try {
            // The response and its error body are both checked, since either can be null.
            if (httpException.response() != null && httpException.response().errorBody() != null) {
                ResponseBody errorBody = httpException.response().errorBody();
                // string() consumes the body, so it is read only once here.
                String errorMsg = errorBody.string();
                if (!TextUtils.isEmpty(errorMsg)) {
                    JSONObject errorObj = new JSONObject(errorMsg);
                    // getString and getInt throw JSONException when a key is missing, which lands
                    // in the catch below and gives "未知错误".
                    msg = errorObj.getString("message");
                    entity.businessCode = errorObj.getInt("code");
                    // 商品库存不足，限购等信息提示
                    if (entity.businessCode == 20406
                            || entity.businessCode == 20603
                            || entity.businessCode == 20401) {

                        // For these codes "data" holds JSON as text. Example: code 20406 with
                        // goodsName "A" and goodsSpecsDesc "B" gives "AB库存不足".
                        msg = errorObj.getString("data");
                        JSONObject msgData = new JSONObject(msg);
                        String goodsName = msgData.getString("goodsName");
                        String goodsSpecsDesc = "";
                        // The raw text is checked for the key first, because getString would throw
                        // if goodsSpecsDesc were absent.
                        if (msg.contains("goodsSpecsDesc")) {
                            goodsSpecsDesc = msgData.getString("goodsSpecsDesc");
                        }
                        if (entity.businessCode == 20406 ) {
                            msg = goodsName + goodsSpecsDesc + "库存不足";
                        } else if(entity.businessCode == 20603) {
                            msg = goodsName + goodsSpecsDesc + "已达限购数量";
                        } else if(entity.businessCode != 20401){
                            msg = "未知错误";
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read or parse failure leaves a non-empty message, so the status-code mapping below
            // is skipped.
            msg = "未知错误";
        } catch (JSONException e) {
            e.printStackTrace();
            msg = "未知错误";
        }
        // A null or empty message, from a missing or empty body, falls through to the status-code
        // texts.
        if (!TextUtils.isEmpty(msg)) {
            entity.msg = msg;
            return entity;
        }
        int httpcode = httpException.code();
        // Example: a 404 with an empty body gives "请求地址不存在", while a 502 gives
        // httpException.message().
        entity.msg = (httpcode == 504 ? "网络不可用"
                : httpcode == 500 ? "服务器发生错误"
                : httpcode == 404 ? "请求地址不存在"
                : httpcode == 403 ? "请求被服务器拒绝"
                : httpcode == 401 ? "未授权"
                : httpcode == 307 ? "请求被重定向到其他页面"
                : httpException.message());
        return entity;
    }


    /**
     * Plain holder with package-private fields, filled either by getMessage or by
     * convertStatusCode.
     */
    static class ErrorEntity {
        int httpCode;
        int businessCode;
        String msg;
    }
}
