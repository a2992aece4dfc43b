package cn.welverex.commom.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.welverex.commom.entity.FastClickValue;

/**
 * 控件相关的工具类：显示隐藏、文本、价格、日期、软键盘、防重复点击
 */
public class ViewUtil {

    /**
     * Taps closer together than this (ms) count as one tap.
     */
    private static final int FAST_CLICK_INTERVAL = 500;

    /**
     * VISIBLE when show is true, GONE otherwise. A null view is ignored.
     */
    public static void showView(View view, boolean show) {
        if (view == null) {
            return;
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as showView(view, show), playing animRes while the view appears or disappears.
     */
    public static void showView(View view, boolean show, int animRes) {
        if (view == null) {
            return;
        }
        // Nothing to animate when the visibility does not change.
        if (show == (view.getVisibility() == View.VISIBLE)) {
            return;
        }
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animRes));
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * null is shown as an empty text.
     */
    public static void setTextView(TextView tv, String text) {
        if (tv == null) {
            return;
        }
        tv.setText(text == null ? "" : text);
    }

    /**
     * 价格（分）转元显示，不带单位：1234 → "12.34"
     */
    public static void setTextPrice(TextView tv, float fen) {
        setTextPrice(tv, fen, false);
    }

    /**
     * 价格（分）转元显示：1234 → "¥12.34"，showUnit 为 false 时为 "12.34"
     */
    public static void setTextPrice(TextView tv, float fen, boolean showUnit) {
        if (tv == null) {
            return;
        }
        tv.setText((showUnit ? "¥" : "") + StringUtil.toYuan(fen));
    }

    /**
     * 分转元，带"￥"：500 → "￥5.00"
     */
    public static void showYuan(TextView tv, float fen) {
        showYuan(tv, "￥", fen);
    }

    /**
     * 分转元，prefix 在前：("-￥", 500) → "-￥5.00"
     */
    public static void showYuan(TextView tv, String prefix, float fen) {
        if (tv == null) {
            return;
        }
        tv.setText((prefix == null ? "" : prefix) + StringUtil.toYuan(fen));
    }

    /**
     * 毫秒时间戳显示为 yyyy-MM-dd HH:mm；0 或负数（未设置）显示为空
     */
    public static void setTextDate(TextView tv, long time) {
        if (tv == null) {
            return;
        }
        tv.setText(time > 0 ? TimeUtil.formatDate(time) : "");
    }

    /**
     * 订单状态：1 待付款，2 待商家接单，3 商家已接单，4 待收货，5 已完成，6 已取消
     */
    public static void setTextOrderStatus(TextView tv, int status) {
        if (tv == null) {
            return;
        }
        String text;
        switch (status) {
            case 1:
                text = "待付款";
                break;
            case 2:
                text = "待商家接单";
                break;
            case 3:
                text = "商家已接单";
                break;
            case 4:
                text = "待收货";
                break;
            case 5:
                text = "已完成";
                break;
            case 6:
                text = "已取消";
                break;
            default:
                text = "";
                break;
        }
        tv.setText(text);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘。Posted so it also works right after a dialog or view is shown.
     */
    public static void showSystemKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 是否快速重复点击（间隔 500ms）
     */
    public static boolean isFastClick(FastClickValue value) {
        return isFastClick(value, FAST_CLICK_INTERVAL);
    }

    /**
     * true when the last accepted tap was less than interval ms ago. Only accepted taps move the
     * stored time, so holding a rapid series does not keep extending the block.
     */
    public static boolean isFastClick(FastClickValue value, int interval) {
        long now = System.currentTimeMillis();
        Long last = value.getLastClickTime();
        if (last != null && now - last < interval) {
            return true;
        }
        value.setLastClickTime(now);
        return false;
    }
}
