/*
 * Draws the image inside a rounded-rectangle clip whose radius is 4dp. The clip path is rebuilt
 * whenever the view's size changes and is applied around the base class's drawing.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片：内容裁成 4dp 圆角的矩形。
 */
public class RoundRectImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final float radius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // At density 3 the radius is 12px.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clears the old outline, so only the current size remains in the path.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring confines the clip to the image drawing, so anything drawn after
        // onDraw is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
