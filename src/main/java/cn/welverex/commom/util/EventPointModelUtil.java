/*
 * Sends two requests to the business backend through OkGo. Each carries the header ws-client=app
 * and the token stored in PreferenceMgr, or an empty token when none is stored. One posts a rule
 * type as a JSON body for event reporting and does nothing with the reply. The other fetches the
 * integral rule for a rule type and may show a toast from the reply.
 */
package cn.welverex.commom.util;

import cn.welverex.commom.entity.IntegralToastEntity;
import cn.welverex.commom.entity.OkGoResponse;
import cn.welverex.commom.net.UrlManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件针对模块
 */

public class EventPointModelUtil {
    /**
     * 埋点
     */
    public static void loadEventPointReport(final int ruleType, Object... params) {
        final Map<String, Object> map = new HashMap<>();
        map.put("ruleType", ruleType);
        final Gson gson = new Gson();
        PostRequest postRequest = OkGo.<String>post(UrlManager.getBaseUrl() + "business/v1/point/event/dataReporting");
        postRequest.headers("ws-client", "app");
        postRequest.headers("token", (String) PreferenceMgr.get("token", ""));
        postRequest.upJson(gson.toJson(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * 积分增加提示
     */
    public static void loadIntegralAdd(final int ruleType) {
        final Gson gson = new Gson();
        GetRequest getRequest = OkGo.<String>get(UrlManager.getBaseUrl() + "business/v1/ops/integral/rules/rule");
        getRequest.headers("ws-client", "app");
        getRequest.headers("token", (String) PreferenceMgr.get("token", ""));
        getRequest.params("ruleType",ruleType);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds the
                // inner data as IntegralToastEntity rather than as a map.
                OkGoResponse<IntegralToastEntity> okGoResponse = gson.fromJson(response.body(),
                        new TypeToken<OkGoResponse<IntegralToastEntity>>() {
                        }.getType());
                // A null parse, such as from an empty body, or any code other than 200 ends
                // silently. So does missing data or a show value other than 1.
                if (okGoResponse == null || okGoResponse.getCode() != 200) {
                    return;
                }
                IntegralToastEntity data = okGoResponse.getData();
                if (data == null || data.isShow() != 1) {
                    return;
                } else {

                    // No Context is passed in, so the toast uses the context held by the OkGo
                    // instance.
                    TipManager.pointAddToast(OkGo.getInstance().getContext(), data.getToastContent());
                }

            }


            @Override
            public void onError(Response<String> response) {

            }
        });

    }
}
