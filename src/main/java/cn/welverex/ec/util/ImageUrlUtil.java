/*
 * Turns server image data into String arrays: one method splits a comma-joined string, and the
 * other collects each banner's imageUrl in list order.
 */
package cn.welverex.ec.util;

import android.text.TextUtils;

import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

import java.util.List;

public class ImageUrlUtil {

    /**
     * 把逗号分隔的图片地址拆成数组，例如 "a.jpg,b.jpg" 得到 {"a.jpg", "b.jpg"}.
     * An empty or null string gives null.
     */
    public static String[] convert(String imgUrls) {
        if (TextUtils.isEmpty(imgUrls)) {
            return null;
        }
        // split keeps inner empty parts but drops trailing ones, so "a.jpg,,b.jpg" gives three
        // entries and "a.jpg," gives one.
        return imgUrls.split(",");
    }

    /**
     * 取出每个广告位的图片地址，顺序与列表一致.
     */
    public static String[] convertInfo(List<BannerInfoEntity> bannerInfos) {
        // A null list gives an empty array, unlike convert(), which returns null for empty input.
        if (bannerInfos == null) {
            return new String[0];
        }
        String[] urls = new String[bannerInfos.size()];
        for (int i = 0; i < bannerInfos.size(); i++) {
            urls[i] = bannerInfos.get(i).getImageUrl();
        }
        return urls;
    }
}
