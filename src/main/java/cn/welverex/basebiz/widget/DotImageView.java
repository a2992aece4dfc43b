/*
 * Draws either a number badge or a small dot in the top-right corner, on top of the normal image,
 * with one red paint for both. A positive tipsCount takes precedence over the isShow dot. Each
 * setter calls invalidate, so onDraw repaints from the current fields.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 带红点的图标：setIsShow 控制小红点，setTipsCount 显示数字角标（0 不显示，超过 99 显示 99+）。
 * The badge sits at the top-right corner of the view.
 */
public class DotImageView extends AppCompatImageView implements IDot {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final RectF badgeRect = new RectF();
    private final float dotRadius;
    private final float countRadius;
    private boolean isShow = false;
    private int tipsCount = 0;

    public DotImageView(Context context) {
        this(context, null);
    }

    public DotImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px: the dot radius is 4 dp and the badge half-height is 8 dp.
        dotRadius = 4 * density;
        countRadius = 8 * density;
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        // Uses scaledDensity, so the 10 sp number follows the user's font scale.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setColor(int color) {
        // Also recolours the number badge, since the badge and the dot share dotPaint.
        dotPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setTipsCount(int count) {
        // Negative counts are stored as 0, which hides the badge.
        this.tipsCount = Math.max(count, 0);
        invalidate();
    }

    @Override
    public int getTipsCount() {
        return tipsCount;
    }

    @Override
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tipsCount > 0) {
            String text = tipsCount > 99 ? "99+" : String.valueOf(tipsCount);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // The badge is at least a circle of radius countRadius and widens for longer text. At
            // density 2, countRadius is 16 px, so text 30 px wide gives max(16, 15 + 8) = 23 px
            // half-width.
            float halfWidth = Math.max(countRadius, textBounds.width() / 2f + countRadius / 2f);
            // Puts the badge's right edge on the view's right edge; because cy equals countRadius,
            // its top edge touches the view's top.
            float cx = getWidth() - halfWidth;
            float cy = countRadius;
            badgeRect.set(cx - halfWidth, cy - countRadius, cx + halfWidth, cy + countRadius);
            canvas.drawRoundRect(badgeRect, countRadius, countRadius, dotPaint);
            // exactCenterY is negative, since the text bounds lie above the baseline. Subtracting
            // it lowers the baseline, so the text is vertically centred on cy.
            canvas.drawText(text, cx, cy - textBounds.exactCenterY(), textPaint);
        } else if (isShow) {
            canvas.drawCircle(getWidth() - dotRadius, dotRadius, dotRadius, dotPaint);
        }
    }
}
