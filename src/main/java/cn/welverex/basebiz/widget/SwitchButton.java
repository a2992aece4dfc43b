/*
 * Draws a switch on top of CompoundButton. The track's colour blends from grey to green and the
 * white thumb slides from left to right, both following fraction, which runs from 0 (off) to 1
 * (on). setChecked, also reached through the inherited click toggle, moves fraction. It animates
 * over 200 ms when the state changes while the view is attached, and jumps otherwise. Each step
 * calls invalidate, and onDraw paints from the current value.
 */
package cn.welverex.basebiz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：圆角轨道加圆形滑块，打开时轨道为绿色、滑块在右。点击切换，
 * changes are reported through CompoundButton's OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private final int defaultWidth;
    private final int defaultHeight;
    private final float thumbInset;
    /**
     * Thumb position: 0 at the left (off), 1 at the right (on).
     */
    private float fraction;
    private ValueAnimator animator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50x30 dp, rounded to px. onMeasure uses it when the parent does not
        // fix the size.
        defaultWidth = (int) (50 * density + 0.5f);
        defaultHeight = (int) (30 * density + 0.5f);
        thumbInset = 2 * density;
        trackPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.WHITE);
        // On many Android versions, shadow layers on shapes are drawn only with software
        // rendering, which the next line turns on.
        thumbPaint.setShadowLayer(density, 0, density / 2, Color.argb(60, 0, 0, 0));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
        setFocusable(true);
        // The stock button drawable and background are removed, because onDraw paints the whole
        // control.
        setButtonDrawable(null);
        setBackground(null);
        // Starts the thumb at the end that matches the initial state, with no animation.
        fraction = isChecked() ? 1f : 0f;
    }

    @Override
    public void setChecked(boolean checked) {
        // Read before super changes the state, so it tells whether this call really flips it.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // setChecked also runs from the superclass constructor, before the fields are ready.
        if (trackPaint == null) {
            return;
        }
        float target = checked ? 1f : 0f;
        // Cancelling a running animation keeps two animators from writing fraction at once; the
        // new one starts from wherever the thumb stopped.
        if (animator != null) {
            animator.cancel();
        }
        // When the view is detached, or the call repeats the current state, fraction jumps
        // straight to the target.
        if (changed && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(200);
            animator.addUpdateListener(animation -> {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the default size unless the spec is EXACTLY, and caps it at an AT_MOST
        // limit.
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec), resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Keeps the track no wider than 1.6 times its height. For example, 100x30 px of content
        // gives min(30, 62.5) = 30, while 40x30 gives 25, and the track is then centred
        // vertically.
        float trackHeight = Math.min(height, width / 1.6f);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (height - trackHeight) / 2f;
        trackRect.set(left, top, left + width, top + trackHeight);
        float radius = trackHeight / 2f;
        trackPaint.setColor(blend(COLOR_OFF, COLOR_ON, fraction));
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);

        float thumbRadius = radius - thumbInset;
        // The thumb centre travels from left + radius to left + width - radius. With width 100 and
        // track height 30, it moves from 15 to 85 as fraction goes from 0 to 1.
        float cx = left + radius + (width - trackHeight) * fraction;
        canvas.drawCircle(cx, top + radius, thumbRadius, thumbPaint);
    }

    /**
     * Interpolates each ARGB channel separately and truncates to int, so f = 0 returns from and f
     * = 1 returns to.
     */
    private static int blend(int from, int to, float f) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }
}
