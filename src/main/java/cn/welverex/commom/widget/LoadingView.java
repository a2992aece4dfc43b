/*
 * Draws a faint full ring with a 90-degree white arc on top, and spins the arc by changing its
 * start angle. startAnim creates a ValueAnimator whose updates write startAngle and call
 * invalidate, so each frame onDraw redraws the arc further round. The view holds at most one
 * animator. stopAnim and detaching from the window both cancel it and drop it.
 */
package cn.welverex.commom.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的圆环动画：浅色圆环上一段弧线旋转。startAnim 开始，stopAnim 停止。
 */
public class LoadingView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The stroke width in pixels, which is also used to inset the oval in onDraw.
     */
    private final float strokeWidth;
    private float startAngle = 0f;
    private ValueAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3dp converted to pixels; at density 2 this is 6px.
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        // White at alpha 80 of 255, so the background ring stays dim beneath the arc.
        ringPaint.setColor(Color.argb(80, 255, 255, 255));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        // Round caps give the moving arc soft ends.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The largest square that fits in the padded content area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square. For example, a 200 by 100 view with no padding gives size 100, left
        // 50 and top 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        float half = strokeWidth / 2f;
        // Insetting by half the stroke keeps the stroke inside the square; with a 6px stroke and
        // left 50, the oval runs from 53 to 147.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Canvas angles are in degrees, clockwise from the positive x axis, so the arc covers
        // startAngle to startAngle plus 90.
        canvas.drawArc(oval, startAngle, 90, false, arcPaint);
    }

    public void startAnim() {
        // Cancels any running animator first, so repeated calls never leave two animators updating
        // the view.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        // One full turn every 1000ms, repeated without end at a constant speed because of the
        // linear interpolator.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            startAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            // Setting the field to null makes a second stopAnim call do nothing.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the animator from invalidating a view that is no longer in a window.
        stopAnim();
        super.onDetachedFromWindow();
    }
}
