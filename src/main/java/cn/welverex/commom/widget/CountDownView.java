/*
 * A TextView that counts down the days, hours, minutes and seconds left. setStarTime cancels any
 * running CountDownTimer, shows the start value and starts a new timer that redraws on each tick.
 * onStopTime and detaching from the window both cancel it without calling the finish listener.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 倒计时：显示剩余的 天 时:分:秒，每秒刷新，结束时回调 OnFinishListener。
 * For example 90061000 ms shows "1天 01:01:01", and under a day "01:01:01".
 */
public class CountDownView extends AppCompatTextView {

    private CountDownTimer timer;
    private OnFinishListener onFinishListener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Starts counting down from millis, replacing any countdown already running.
     *
     * @param millis 剩余时间（毫秒）
     */
    public void setStarTime(long millis) {
        // Stopping first keeps an old timer from overwriting the text or firing the listener
        // later.
        onStopTime();
        showTime(millis);
        // Zero or negative time shows 00:00:00 and starts nothing, so the listener is not called.
        if (millis <= 0) {
            return;
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                // Cleared so that a later onStopTime has nothing to cancel.
                timer = null;
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * 停止倒计时，不回调 onFinish
     */
    public void onStopTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showTime(long millis) {
        // Negative time clamps to zero; 3725000 ms is 3725 s, giving 0 days and "01:02:05".
        long seconds = Math.max(millis, 0) / 1000;
        long days = seconds / (24 * 3600);
        long hours = seconds % (24 * 3600) / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here means a view that leaves the window does not keep ticking; reattaching
        // does not restart it.
        onStopTime();
        super.onDetachedFromWindow();
    }
}
