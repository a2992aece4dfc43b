/*
 * Shares a web page link to WeChat through the WeChat Open SDK. regToWx must be called on an
 * instance before shareToWx, because it creates the api that every share sends through; after
 * unRegToWx the api is null. The app id is read once from the wxId key of the assets file
 * payment_method.json and cached in a static field shared by all instances. A share checks that
 * WeChat is installed, loads an optional thumbnail with Glide, and sends the request whether or
 * not that load succeeds.
 */
package cn.welverex.commom.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import cn.welverex.commom.entity.ShareContent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.greenrobot.essentials.io.IoUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareUtil {

    private IWXAPI api;
    /**
     * Static, so once one instance has read it, every instance uses the same value.
     */
    private static String appId;

    public void regToWx(Context context) {
        appId = getAppId(context);
        // The third argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    /**
     * 获取wxId
     *
     * @param context
     * @return
     */
    public static String getAppId(Context context) {
        // The file is read only while the id is empty. On an IO or JSON error the trace is printed
        // and the current null or empty value is returned, so the next call tries again.
        if (TextUtils.isEmpty(appId)) {
            //从payment_method.json中获取appId
            InputStream inputStream;
            try {
                inputStream = context.getResources().getAssets().open("payment_method.json");
                String json = IoUtils.readAllCharsAndClose(new InputStreamReader(inputStream));
                JSONObject jsonObject = new JSONObject(json);
                appId = jsonObject.getString("wxId");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return appId;
    }

    public void unRegToWx() {
        api.unregisterApp();
        api = null;
    }

    public void shareToWx(Context context, final ShareContent shareContent) {
        if (shareContent==null)
            return;
        // Stops with a toast if the WeChat package is not installed.
        if (!AppUtils.isPkgInstall(context, "com.tencent.mm")) {
            Toast.makeText(context, cn.welverex.sdk.R.string.we_chat_not_install, Toast.LENGTH_SHORT).show();
            return;
        }
        // With no thumbnail URL the share is sent at once, without an image.
        if (TextUtils.isEmpty(shareContent.getThumbUrl())) {
            shareToWx(shareContent, null);
            return;
        }
        // The load is asynchronous, so the request goes out after this method returns. Success and
        // failure both call the private shareToWx, so a bad image URL only drops the thumbnail.
        Glide.with(context).asBitmap().load(shareContent.getThumbUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        shareToWx(shareContent, bitmap);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        shareToWx(shareContent, null);
                    }
                });
    }

    private void shareToWx(final ShareContent shareContent, Bitmap bitmap) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareContent.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getDescription();
        if (null != bitmap) {
            // false leaves the bitmap unrecycled, since Glide loaded it.
            msg.thumbData = bmpToByteArray(bitmap, false);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixes the type to the current time in milliseconds, so each request gets its own
        // transaction string.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The scene from ShareContent picks which WeChat destination receives the page.
        req.scene = shareContent.getScene();
        api.sendReq(req);
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // A null type gives just the timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }
}
