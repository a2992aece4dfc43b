/*
 * Decodes a gif into an android.graphics.Movie and draws the frame for the current time, scaled
 * and centred. play and pause set the paused flag and anchor movieStart. onDraw turns elapsed
 * uptime into a position within the loop and keeps posting redraws while playing and visible.
 * onLayout computes the scale and offsets that onDraw uses.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * 播放 gif 的 View。The gif is the raw resource given by android:src in the layout. It starts
 * paused on its first frame; play() runs the animation in a loop and pause() holds the frame
 * shown at that moment.
 */
public class GifView extends View {

    private Movie movie;
    /**
     * Uptime at which the loop's frame 0 would have been shown; 0 means not yet set.
     */
    private long movieStart = 0;
    /**
     * Position in the loop, in ms, of the frame last drawn; it is kept while paused.
     */
    private int currentAnimationTime = 0;
    private boolean paused = true;
    private float scale = 1f;
    private float left;
    private float top;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movie drawing is not supported by hardware layers.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        // 0 when no android:src is given, which leaves the view empty.
        int resId = a.getResourceId(0, 0);
        a.recycle();
        if (resId != 0) {
            setMovieResource(resId);
        }
    }

    /**
     * Decodes the gif resource. Another kind of resource leaves the view empty.
     */
    private void setMovieResource(int resId) {
        InputStream is = null;
        try {
            is = getResources().openRawResource(resId);
            // A null result or an exception both leave movie null, which onMeasure and onDraw
            // treat as no gif.
            movie = Movie.decodeStream(is);
        } catch (Exception e) {
            movie = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The measured size depends on the gif, so layout is redone.
        requestLayout();
        invalidate();
    }

    public void play() {
        if (paused) {
            paused = false;
            // Resume from the frame where it was paused.
            movieStart = SystemClock.uptimeMillis() - currentAnimationTime;
            invalidate();
        }
    }

    public void pause() {
        if (!paused) {
            paused = true;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a usable gif the view measures like a plain View.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int movieWidth = movie.width();
        int movieHeight = movie.height();
        // resolveSize gives the gif size plus padding under wrap_content, capped by an at-most
        // limit, and honours an exact size.
        int width = resolveSize(movieWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(movieHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Fits the gif inside the view, keeping its aspect ratio, centred.
        scale = Math.min(1f * availableWidth / movie.width(), 1f * availableHeight / movie.height());
        // Offsets are in scaled units because the canvas is scaled before drawing. With no
        // padding, a 50x50 gif in a 200x100 view gets scale 2, left 25 and top 0, which is 50px
        // from the left.
        left = (getWidth() - movie.width() * scale) / 2f / scale;
        top = (getHeight() - movie.height() * scale) / 2f / scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        if (!paused) {
            long now = SystemClock.uptimeMillis();
            if (movieStart == 0) {
                movieStart = now;
            }
            int duration = movie.duration();
            if (duration <= 0) {
                // Guards the modulo against a zero length; with duration 800 and 2100 ms elapsed,
                // the frame at 500 ms is drawn.
                duration = 1000;
            }
            currentAnimationTime = (int) ((now - movieStart) % duration);
        }
        movie.setTime(currentAnimationTime);
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, left, top);
        canvas.restore();
        // Redraws on each animation frame only while playing and visible, so a paused or hidden
        // view stops the loop.
        if (!paused && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
