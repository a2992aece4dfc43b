/*
 * A SwipeRefreshLayout that declines to intercept a gesture once the finger has moved sideways
 * farther than the touch slop, so a child that scrolls horizontally keeps the touch. The x
 * coordinate of the down event is the reference point, and each later move is measured against it.
 * Every other case falls through to the normal refresh-layout interception.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class NestedSwipeRefreshLayout extends SwipeRefreshLayout {
    private float mPrevX;
    /**
     * Scaled touch slop in pixels, read from ViewConfiguration in each constructor.
     */
    private int mTouchSlop;

    public NestedSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final MotionEvent aEvent = MotionEvent.obtain(event);
                // Only the down event sets the reference x and moves never update it, so the
                // distance counts from where the finger first landed.
                mPrevX = aEvent.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // leave horizontal drags to the nested child
                if (xDiff > mTouchSlop) {
                    return false;
                }
        }
        // Moves that stay within the slop, and all other actions, keep the parent's
        // pull-to-refresh behaviour.
        return super.onInterceptTouchEvent(event);
    }
}
