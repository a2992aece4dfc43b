/*
 * Builds image-picker list configs with fixed colors, a fixed title and back icon and no camera
 * entry, varying only the maximum count; takePhotoConfig returns a camera config with the
 * library's defaults.
 */
package cn.welverex.commom.util;

import android.graphics.Color;

import cn.welverex.sdk.R;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * 图片选择器工具类
 */
public class ImgPickUtil {
    /**
     * 默认一张
     */
    public static ISListConfig getPhotoConfig() {
        // Single-image selection.
        return getPhotoConfig(1);
    }

    /**
     * 自定义数量图片选择
     * @param maxNum 最大选择数量
     */
    public static ISListConfig getPhotoConfig(int maxNum) {
        // Multi-select is switched on only when maxNum exceeds 1, so 1, 0 or a negative value all
        // give single selection. Earlier picks are never remembered between openings.
        return new ISListConfig.Builder()
                // 是否多选
                .multiSelect(maxNum > 1)

                // 是否记住上次选中记录
                .rememberSelected(false)

                // “确定”按钮背景色
                .btnBgColor(Color.GRAY)

                // “确定”按钮文字颜色
                .btnTextColor(Color.BLUE)

                // 返回图标ResId
                .backResId(R.mipmap.common_back_black)

                // 标题
                .title("图片")

                // 标题文字颜色
                .titleColor(Color.BLACK)

                // 状态栏和TitleBar背景色
                .statusBarColor(Color.WHITE)
                .titleBgColor(ResUtil.color(R.color.c11))

                // 第一个是否显示相机
                .needCamera(false)

                // 最大选择图片数量
                .maxNum(maxNum)

                .build();
    }


    public static ISCameraConfig takePhotoConfig() {
        // No options are set, so every camera setting keeps the builder's default.
        return new ISCameraConfig.Builder()
                .build();
    }
}
