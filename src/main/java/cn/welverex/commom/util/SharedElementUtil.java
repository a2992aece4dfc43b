/*
 * Packs a URL and a list position into a JSON string with Gson, for use as a shared-element
 * transition name, and reads such a string back into a TransitionBean. A string built by
 * getTransitionName can be passed to getTransitionBean to recover both values.
 */
package cn.welverex.commom.util;

import cn.welverex.commom.entity.TransitionBean;

import com.google.gson.Gson;

public class SharedElementUtil {
    /**转场动画*/

    /**
     * 将url和位置转换为json字符串
     */
    public static String getTransitionName(String url, int position) {
        Gson gson = new Gson();
        TransitionBean transitionBean = new TransitionBean();
        transitionBean.setUrl(url);
        transitionBean.setPosition(position);
        String transition = gson.toJson(transitionBean, TransitionBean.class);
        return transition;
    }

    public static TransitionBean getTransitionBean(String transitionStr) {
        Gson gson = new Gson();
        TransitionBean transitionBean = null;
        try {
            // Malformed JSON prints the trace and returns null, so callers must handle a null
            // bean.
            transitionBean = gson.fromJson(transitionStr, TransitionBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transitionBean;
    }
}
