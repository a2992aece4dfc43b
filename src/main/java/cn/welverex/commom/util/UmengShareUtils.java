/*
 * Shares a web link through the Umeng share SDK, and holds share type codes and page paths for
 * callers to choose and build links. onShareUrl packs a title, description, thumbnail and URL into
 * one web share, starts it on a single platform, and reports results to the listener passed in.
 */
package cn.welverex.commom.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.welverex.sdk.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengShareUtils {

    /**
     * Type codes run from 1 to 8. Codes 7 and 8 are declared further down next to their paths, and
     * no path constant here goes with codes 5 and 6.
     */
    public static final int SHARE_TYPE_GOODS = 1;
    public static final int SHARE_TYPE_SHOP = 2;
    public static final int SHARE_TYPE_INFORMATION = 3;
    public static final int SHARE_TYPE_ACTIVITY = 4;
    public static final int SHARE_TYPE_RELEASE_ANXIETY = 5;
    public static final int SHARE_TYPE_H5 = 6;
    /**
     * These paths have no scheme or host, so they are relative.
     */
    public static final String SHARE_TYPE_GOODS_URL = "oa/shareBlock/goods.html";
    public static final String SHARE_TYPE_SHOP_URL = "oa/shareBlock/shop.html";
    public static final String SHARE_TYPE_INFORMATION_URL = "oa/shareBlock/information.html";
    public static final String SHARE_TYPE_ACTIVITY_URL = "oa/shareBlock/activity.html";

    public static final int SHARE_TYPE_PLATFORM_NEWS_DETAIL = 8;
    public static final String SHARE_TYPE_PLATFORM_NEWS_DETAIL_URL = "oa/shareBlock/menuInfo.html";
    public static final int SHARE_TYPE_PLATFORM_SERVICE_DETAIL = 7;
    public static final String SHARE_TYPE_PLATFORM_SERVICE_DETAIL_URL = "oa/shareBlock/menuContent.html";
    //指引页面
    public static final String SHARE_TYPE_GUIDE_URL = "oa/shareBlock/guide.html";

    public static void onShareUrl(Activity mActivity, SHARE_MEDIA platform, String title, String text, String iconPath, String url, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        UMImage image;
        // Any non-empty path is used as the thumbnail; an empty one falls back to the app logo.
        if(!TextUtils.isEmpty(iconPath)){
            image=new UMImage(mActivity, iconPath);
        }else{
            image=new UMImage(mActivity,R.mipmap.ic_logo);
        }
        web.setTitle(title);//标题
        web.setDescription(text);//描述
        web.setThumb(image);  //缩略图
        // Sets the platform, the media and the callback before share(); the result of the share is
        // reported through the listener.
        new ShareAction(mActivity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

}
