/*
 * Exposes methods to page JavaScript. One closes the hosting activity. The other turns a JSON
 * payment string into PayParameters and posts it on the default greenrobot EventBus for a
 * subscriber to act on. The event name, "payAli" or "payWechat", tells the subscriber which set of
 * fields was filled.
 */
package cn.welverex.web.service;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.entity.PayParameters;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JsInterface {
    private Context context;

    public JsInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void goBackChuneng() {
        // Only an Activity context can be finished; a null or non-Activity context makes the call
        // a no-op.
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @JavascriptInterface
    public void pay(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            PayParameters parameters = new PayParameters();
            parameters.setSign(jsonObject.getString("Sign"));
            parameters.setJumpUrl(jsonObject.getString("JumpUrl"));
            // A missing PayType, or any value other than 20, falls through to the branch that also
            // requires AppId, NonceStr, PartnerId, PackageValue, PrepayId and TimeStamp.
            if (jsonObject.has("PayType") && jsonObject.getInt("PayType") == 20) {
                EventBus.getDefault().post(new BaseEvent<PayParameters>("payAli", parameters));
            } else {
                parameters.setAppid(jsonObject.getString("AppId"));
                parameters.setNoncestr(jsonObject.getString("NonceStr"));
                parameters.setPartnerid(jsonObject.getString("PartnerId"));
                parameters.setPkg(jsonObject.getString("PackageValue"));
                parameters.setPrepayid(jsonObject.getString("PrepayId"));
                // TimeStamp arrives as a JSON string and is parsed to a long, so "123" becomes
                // 123L.
                parameters.setTimestamp(Long.parseLong(jsonObject.getString("TimeStamp")));
                EventBus.getDefault().post(new BaseEvent<PayParameters>("payWechat", parameters));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
