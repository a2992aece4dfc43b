/*
 * Static helpers for banner ads. A click is handed to the router, a banner list becomes an array
 * of image URLs in list order, and a comma-joined string is split into URLs.
 */
package cn.welverex.basebiz.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.welverex.commom.util.RouterUtil;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

import java.util.List;

/**
 * 广告条（Banner）工具类
 */
public class BannerUtil {

    /**
     * 点击广告：按广告的跳转类型打开对应页面，null 不处理
     */
    public static void onBannerClick(Activity activity, BannerInfoEntity entity) {
        RouterUtil.onBannerClick(activity, entity);
    }

    /**
     * 取出各广告的图片地址，顺序与列表一致
     */
    public static String[] convertInfo(List<BannerInfoEntity> banners) {
        if (banners == null) {
            // A null list gives an empty array, unlike convert, which returns null for empty
            // input.
            return new String[0];
        }
        String[] images = new String[banners.size()];
        for (int i = 0; i < banners.size(); i++) {
            images[i] = banners.get(i).getImageUrl();
        }
        return images;
    }

    /**
     * 逗号分隔的图片地址转数组："a.jpg,b.jpg" → [a.jpg, b.jpg]；空串或 null 返回 null
     */
    public static String[] convert(String images) {
        if (TextUtils.isEmpty(images)) {
            return null;
        }
        return images.split(",");
    }
}
