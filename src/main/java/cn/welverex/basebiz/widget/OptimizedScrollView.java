/*
 * A NestedScrollView whose only change is to report a zero scroll delta when a child rectangle
 * asks to be brought on screen, so focus changes leave the scroll position as it is.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class OptimizedScrollView extends NestedScrollView {
    public OptimizedScrollView(Context context) {
        super(context);
    }

    public OptimizedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptimizedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // never auto-scroll to bring a focused child on screen
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // The rect argument is ignored, so no child can shift the scroll in either direction.
        return 0;

    }
}
