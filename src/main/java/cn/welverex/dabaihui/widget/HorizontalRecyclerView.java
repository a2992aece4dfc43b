/*
 * A RecyclerView that decides on each touch move whether its parent may intercept the gesture.
 * Moves that are mostly horizontal keep the gesture for this list, and moves that are mostly
 * vertical release it so a vertically scrolling parent can take over. lastX and lastY hold the raw
 * coordinates of the previous event.
 */
package cn.welverex.dabaihui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalRecyclerView extends RecyclerView {

    int lastX = 0;
    int lastY = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates do not shift as the list itself scrolls under the finger.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Interception is blocked on touch down so the parent cannot take the gesture
                // before its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Ties count as horizontal: a move of 4px across and 4px down keeps the parent
                // from intercepting.
                if (Math.abs(x - lastX) + 0 >= Math.abs(y - lastY) + 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // lastX and lastY are also set on touch down, so the first move of a gesture is
                // measured from that gesture's down point.
                lastX = x;
                lastY = y;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
