package cn.welverex.commom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 状态布局：在内容、空数据、加载失败、加载中四个子view之间切换。
 * The child views are given by id (setXxxViewResId) or, for the empty view, added directly with
 * setEmptyView. A state whose view was never given just hides the others.
 */
public class StatusLayout extends RelativeLayout {
    public static final int STATE_CONTENT = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_LOADING = 4;

    private int contentViewResId;
    private int emptyViewResId;
    private int errorViewResId;
    private int loadingViewResId;
    private View emptyView;
    private int state;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatusLayout setContentViewResId(int resId) {
        this.contentViewResId = resId;
        return this;
    }

    public StatusLayout setEmptyViewResId(int resId) {
        this.emptyViewResId = resId;
        return this;
    }

    public StatusLayout setErrorViewResId(int resId) {
        this.errorViewResId = resId;
        return this;
    }

    public StatusLayout setLoadingViewResId(int resId) {
        this.loadingViewResId = resId;
        return this;
    }

    /**
     * Adds view to this layout (with default RelativeLayout params) and uses it as the empty view
     * instead of the one given by id.
     */
    public void setEmptyView(View view) {
        if (emptyView != null && emptyView.getParent() == this) {
            removeView(emptyView);
        }
        emptyView = view;
        if (view.getParent() == null) {
            addView(view);
        }
        view.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
    }

    /**
     * Ends the setter chain and shows the first state.
     */
    public void initWithState(int state) {
        setState(state);
    }

    /**
     * @param state 1 内容，2 空数据，3 加载失败，4 加载中
     */
    public void setState(int state) {
        this.state = state;
        show(findChild(contentViewResId), state == STATE_CONTENT);
        show(emptyView != null ? emptyView : findChild(emptyViewResId), state == STATE_EMPTY);
        show(findChild(errorViewResId), state == STATE_ERROR);
        show(findChild(loadingViewResId), state == STATE_LOADING);
    }

    private View findChild(int resId) {
        return resId == 0 ? null : findViewById(resId);
    }

    private void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
