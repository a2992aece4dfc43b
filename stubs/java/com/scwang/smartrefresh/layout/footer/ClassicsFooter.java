/** Stand-in for SmartRefreshLayout 1.1.x's ClassicsFooter (library not served here): a footer with one status line ("上拉加载更多", "正在加载...", "没有更多数据了", ...). */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The footer's status changes only through onStateChanged, onFinish and setNoMoreData, and once
 * no-more-data is set it keeps that text and onFinish returns 0. This stub draws only the text
 * line, unlike the library's footer, which also shows an arrow and a progress icon and animates
 * them. It also ignores the XML attributes that set the library footer's texts, colours and sizes.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private static final String TEXT_PULL_UP = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_FINISH = "加载完成";
    private static final String TEXT_FAILED = "加载失败";
    private static final String TEXT_NOTHING = "没有更多数据了";

    private final TextView mTitleText;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setText(TEXT_PULL_UP);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        } else if (colors.length > 0) {
            mTitleText.setTextColor(colors[0] == Color.WHITE ? 0xff666666 : Color.WHITE);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(success ? TEXT_FINISH : TEXT_FAILED);
        return 200;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            mTitleText.setText(TEXT_NOTHING);
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(TEXT_PULL_UP);
                break;
            case ReleaseToLoad:
                mTitleText.setText(TEXT_RELEASE);
                break;
            case Loading:
                mTitleText.setText(TEXT_LOADING);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mTitleText.setText(noMoreData ? TEXT_NOTHING : TEXT_PULL_UP);
        }
        return true;
    }
}
