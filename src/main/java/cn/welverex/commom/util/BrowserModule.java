/*
 * Opens the page routed at the ARouter path /web/BrowserModule. It passes either a banner entity
 * as a Parcelable under "bannerInfo" or a BrowserParam as a Serializable under "param". The url
 * and title overloads fill a BrowserParam with reloading and header display switched on. Caching
 * is on in the two-argument form and chosen by the caller in the three-argument form. Both then
 * hand the param to the BrowserParam overload.
 */
package cn.welverex.commom.util;

import cn.welverex.lzm.common.service.entity.BannerInfoEntity;
import cn.welverex.lzm.common.service.entity.BrowserParam;

import com.alibaba.android.arouter.launcher.ARouter;

public class BrowserModule {


    /**
     * <p>
     * 功能描述：not null
     */
    public static void lunch(BannerInfoEntity infoEntity) {
        ARouter.getInstance().build("/web/BrowserModule")
                .withParcelable("bannerInfo", infoEntity)
                .navigation();
    }

    /**
     * <p>
     * 功能描述： 跳转Brower，参数：需要缓存，显示标题和支持下拉刷新
     */
    public static void lunch(String url, String title) {
        BrowserParam param = new BrowserParam();
        param.setCanReload(true);
        param.setNeedCache(true);
        param.setShowHead(true);
        param.setTitle(title);
        param.setUrl(url);
        // Delegating keeps the route path and the "param" extra key in one place for every
        // string-based call.
        lunch(param);
    }

    /**
     * <p>
     * 功能描述： 跳转Brower，参数：是否需要缓存，显示标题和支持下拉刷新
     */
    public static void lunch(String url, String title, boolean needCache) {
        BrowserParam param = new BrowserParam();
        param.setCanReload(true);
        param.setNeedCache(needCache);
        param.setShowHead(true);
        param.setTitle(title);
        param.setUrl(url);
        lunch(param);
    }

    /**
     * <p>
     * 功能描述：自定义参数跳转
     */
    public static void lunch(BrowserParam param) {
        ARouter.getInstance().build("/web/BrowserModule")
                .withSerializable("param", param)
                .navigation();
    }

}
