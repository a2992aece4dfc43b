/*
 * Builds a focusable PopupWindow from PopupWindowBuilder settings and, if asked, dims the hosting
 * activity while it shows. showAtLocation dims the activity window before showing. The dismiss
 * listener undoes the dimming however the popup closes: an outside touch, the back key or
 * dissmiss. dimmedWindow links the two steps: it is set only when dimming happened and cleared on
 * restore.
 */
package cn.welverex.commom.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的封装，由 PopupWindowBuilder 创建。With enableBackgroundDark the screen behind
 * is dimmed to the given alpha while the window shows, and restored when it closes.
 */
public class CustomPopWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean isBackgroundDark;
    private final float bgDarkAlpha;
    private Window dimmedWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        this.context = builder.context;
        this.isBackgroundDark = builder.isBackgroundDark;
        this.bgDarkAlpha = builder.bgDarkAlpha;
        // The last argument makes the window focusable, so it takes key input and the back key
        // closes it.
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height, true);
        // A background drawable plus outside touchable lets a touch outside the content close the
        // window; the transparent colour keeps the background invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this::restoreBackground);
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        dimBackground();
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * 关闭弹窗
     */
    public void dissmiss() {
        // The check makes a second call harmless.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void dimBackground() {
        if (!isBackgroundDark) {
            return;
        }
        Activity activity = findActivity(context);
        // A context with no Activity in its wrapper chain, such as the application, leaves the
        // screen undimmed.
        if (activity == null) {
            return;
        }
        dimmedWindow = activity.getWindow();
        WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
        // This is the alpha of the whole activity window, 0.7 by default; restoreBackground sets
        // it back to 1.0.
        lp.alpha = bgDarkAlpha;
        dimmedWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dimmedWindow.setAttributes(lp);
    }

    private void restoreBackground() {
        // Null when no dimming was applied, so dismissing a plain popup changes nothing.
        if (dimmedWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
        lp.alpha = 1.0f;
        dimmedWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dimmedWindow.setAttributes(lp);
        dimmedWindow = null;
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity appears; a context that is not a ContextWrapper
        // ends the search.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        /**
         * Defaults are a content-sized window, no dimming, and alpha 0.7 once dimming is turned
         * on.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean isBackgroundDark = false;
        private float bgDarkAlpha = 0.7f;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 宽高（px 或 MATCH_PARENT / WRAP_CONTENT）
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            this.isBackgroundDark = isDark;
            return this;
        }

        /**
         * 背景变暗时的透明度，0 到 1
         */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
