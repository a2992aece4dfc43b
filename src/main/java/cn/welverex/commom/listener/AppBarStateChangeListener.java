/*
 * Maps the app bar's raw scroll offset to three states and reports only transitions. As a result,
 * onStateChanged is not called again for every pixel scrolled within the same state.
 */
package cn.welverex.commom.listener;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态监听：只在状态改变时回调 onStateChanged。
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE. A first report at offset 0 or at full collapse fires a callback, while a
     * first report midway does not.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /**
     * @param state EXPANDED 展开，COLLAPSED 折叠，IDLE 介于两者之间
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
