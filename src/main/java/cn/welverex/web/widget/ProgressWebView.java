/*
 * Extends the SDK WebView by adding a horizontal progress bar as a child view when it is built
 * from XML, and lets the owner report page progress to that bar. The owner's progress callbacks
 * must pass values through setProgressBar. That method hides the bar when the load completes and
 * shows it again when a new load reports less than complete.
 */
package cn.welverex.web.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.welverex.web.R;

import com.tencent.smtt.sdk.WebView;

/**
 * 带进度条的WebView
 *
 */
public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addProgressBar();
    }

    /**
     * 添加ProgressBar
     */
    private void addProgressBar() {
        // 添加进度条
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // 设置进度条宽度及其他属性
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6);
        // The bar spans the full width, is 6 pixels tall and is drawn with the custom layer-list
        // drawable set next.
        mProgressBar.setLayoutParams(layoutParams);
        mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progress_webview));
        addView(mProgressBar);
    }

    /**
     * 设置进度条
     *
     * @param newProgress
     */
    public void setProgressBar(int newProgress) {
        mProgressBar.setProgress(newProgress);
        // At 100 the bar is hidden; a later report such as 40 makes it visible again, so it
        // reappears for each new navigation.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            if (mProgressBar.getVisibility() == View.GONE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

}
