/*
 * Dispatches a JSON command from web JavaScript, made of an action name plus a params object. A
 * jump action builds a BannerInfoEntity and routes it through RouterUtil.onBannerClick. A wxShare
 * action maps params to ShareContent with Gson and posts it on the simple EventBus under the tag
 * "app/browser//share". Unknown actions are ignored, while parse errors propagate to the caller.
 */
package cn.welverex.web.service;

import android.app.Activity;

import cn.welverex.commom.entity.ShareContent;
import cn.welverex.commom.event.WbShareEvent;
import cn.welverex.commom.util.RouterUtil;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Android 与 webJs 交互
 *
 */
public class WebJavaBridge {
    private static final String ACTION_SHARE_WX = "wxShare";
    private static final String ACTION_JUMP = "jump";

    public static void handleAction(Activity activity, String action) throws Exception {
        JSONObject jsonObject = new JSONObject(action);
        action = jsonObject.getString("action");
        if (ACTION_JUMP.equals(action)) {
            jsonObject = jsonObject.getJSONObject("params");

            BannerInfoEntity bannerInfoEntity = new BannerInfoEntity();
            // jumpId and jumpType are required integers and throw if absent, while infoUrl is
            // optional through optString.
            bannerInfoEntity.setJumpId(jsonObject.getInt("jumpId"));
            bannerInfoEntity.setJumpType(jsonObject.getInt("jumpType"));
            bannerInfoEntity.setInfoUrl(jsonObject.optString("infoUrl"));

            // 跳转
            RouterUtil.onBannerClick(activity, bannerInfoEntity);
        } else if (ACTION_SHARE_WX.equals(action)) {
            jsonObject = jsonObject.getJSONObject("params");
            // Gson fills the ShareContent fields whose names match the keys in params.
            ShareContent  shareContent = new Gson().fromJson(jsonObject.toString(), ShareContent.class);
            WbShareEvent<ShareContent> event = new WbShareEvent<>(shareContent);
            EventBus.getDefault().post(event, "app/browser//share");
        }
    }
}
