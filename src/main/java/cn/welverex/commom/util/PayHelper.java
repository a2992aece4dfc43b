/*
 * Starts a WeChat or Alipay payment for one PayParameters and reports the outcome to an
 * OnPayResult listener. The constructor registers the instance on the default EventBus because the
 * WeChat result comes back later as a WeChatPayMsg event. The Alipay result comes from a blocking
 * PayTask call run on the io scheduler. Owners must call onDestroy to unregister; after that the
 * activity and listener are null and results are dropped. The payment_method.json asset supplies
 * the WeChat app id and a list of payment methods for each service.
 */
package cn.welverex.commom.util;

import android.app.Activity;
import android.content.Context;

import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.entity.PaymentMethod;
import cn.welverex.commom.event.WeChatPayMsg;
import cn.welverex.sdk.R;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import org.greenrobot.essentials.io.IoUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayHelper {


    /**
     * Cleared by onDestroy; the result methods check it so that results arriving after teardown
     * are dropped.
     */
    private Activity activity;

    /**
     * Kept from the last payOrder so that the WeChat event handler, which receives no parameters
     * of its own, can pass them back to the listener.
     */
    private PayParameters parameters;
    private OnPayResult payListener;

    public PayHelper(Activity activity) {
        this.activity = activity;
        EventBus.getDefault().register(this);
    }

    /**
     * If the asset cannot be read or has no wxId, the error is printed and the API is still
     * created and registered with the id as it was initialized.
     */
    public static IWXAPI getWxPayAPI(Context context) {
        String wxApiId = "";
        try {
            InputStream inputStream = context.getResources().getAssets().open("payment_method.json");
            String json = IoUtils.readAllCharsAndClose(new InputStreamReader(inputStream));
            JSONObject jsonObject = new JSONObject(json);
            wxApiId = jsonObject.getString("wxId");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, wxApiId, false);
        // 将该应用注册到微信
        api.registerApp(wxApiId);
        return api;
    }

    /**
     * Returns the array stored under the given service key, mapped to PaymentMethod objects by
     * Gson; a missing key makes getJSONArray throw a JSONException to the caller.
     */
    public static List<PaymentMethod> getPaymentMethods(Context context, String service) throws IOException, JSONException {
        Gson gson = new Gson();
        InputStream inputStream = context.getResources().getAssets().open("payment_method.json");
        String json = IoUtils.readAllCharsAndClose(new InputStreamReader(inputStream));
        JSONObject jsonObject = new JSONObject(json);
        return gson.fromJson(jsonObject
                .getJSONArray(service)
                .toString(), new TypeToken<List<PaymentMethod>>() {
        }.getType());
    }

    public void setPayListener(OnPayResult payListener) {
        this.payListener = payListener;
    }

    /**
     * 获取订单中的支付参数，并发起支付请求
     * @param payType 10 微信支付, 20 支付宝支付
     */
    public void payOrder(PayParameters parameters, int payType) {
        // Any payType other than 10 or 20 only stores the parameters and starts nothing.
        this.parameters = parameters;
        if (payType == 10) {
            // Opens the WxPay route before sending the request to WeChat, whose answer later
            // arrives as a WeChatPayMsg.
            Utils.navigation(activity, "/common/WxPay");
            IWXAPI api = PayHelper.getWxPayAPI(activity);
            api.sendReq(WeChatPayUtil.buildReq(parameters));

        } else if (payType == 20) {
            // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and the
            // result map is read on the main thread.
            Observable.fromCallable(() -> {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(parameters.getSign(),true);
                return result;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (parameters != null) {
                            parameters.setPaytype("20");
                        }
                        // Status 9000 is success and 8000 is still processing. Statuses 4000, 5000
                        // and 6002 get the cancel text, 6001 gets the failed text and anything
                        // else gets the unknown text. Every non-success path goes through
                        // onAliPayError, which also shows a toast.
                        switch (result.get("resultStatus")) {
                            case "9000":// 支付成功
                                onSuccess(ResUtil.str(R.string.pay_success), parameters);
                                break;
                            case "8000":// 正在处理中
                                onAliPayError(ResUtil.str(R.string.pay_handling), parameters);
                                break;
                            case "4000":
                            case "5000":
                            case "6002":
                                onAliPayError(ResUtil.str(R.string.pay_cancel), parameters);
                                break;
                            case "6001":
                                onAliPayError(ResUtil.str(R.string.pay_failed), parameters);
                                break;
                            default:
                                onAliPayError(ResUtil.str(R.string.pay_unknown), parameters);
                                break;
                        }
                    }, throwable -> onAliPayError(ResUtil.str(R.string.pay_unknown), parameters));
        }
    }


    /**
     * Must be called when the owner goes away, since EventBus otherwise keeps a reference to this
     * helper and its activity.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        this.activity = null;
        this.payListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatPayMsg weChatPayMsg) {
        // Uses the parameters stored by the last payOrder, because the WeChat event carries only
        // an error code.
        if (parameters != null) {
            parameters.setPaytype("10");
        }
        // Code 0 is success, -2 cancel and -1 failed, and any other code produces no callback.
        // Unlike the Alipay path, these failures show no toast.
        switch (weChatPayMsg.getErrCode()) {
            case 0:
                onSuccess(ResUtil.str(R.string.pay_success), parameters);
                break;
            case -2:
                onError(ResUtil.str(R.string.pay_cancel), parameters);
                break;
            case -1:
                onError(ResUtil.str(R.string.pay_failed), parameters);
                break;
        }
    }

    /**
     * 支付结果回调
     *
     * @param msg 描述信息
     */
    private void onSuccess(String msg, PayParameters parameters) {
        // Drops the result when the listener is unset or onDestroy has run.
        if (payListener == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        payListener.onPayResult(true, parameters, msg);
    }

    /**
     * 支付结果回调
     *
     * @param msg 描述信息
     */
    private void onError(String msg, PayParameters parameters) {
        if (payListener == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        payListener.onPayResult(false, parameters, msg);
    }

    /**
     * 支付结果回调
     *
     * @param msg 描述信息
     */
    private void onAliPayError(String msg, PayParameters parameters) {
        if (payListener == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        // The toast is shown before the listener runs.
        TipManager.payResultToast(activity, false, msg);
        payListener.onPayResult(false, parameters, msg);
    }

    /**
     * success is true only for WeChat code 0 or Alipay status 9000, and msg is the localized text
     * picked for the outcome.
     */
    public interface OnPayResult {

        /**
         * 支付结果回调
         *
         * @param success    是否支付成功
         * @param parameters 支付参数
         * @param msg        消息描述
         */
        void onPayResult(boolean success, PayParameters parameters, String msg);
    }

}
