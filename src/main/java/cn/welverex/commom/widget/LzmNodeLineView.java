/*
 * Draws a numbered step indicator: a dashed horizontal line with one filled circle per step, the
 * step number inside each circle and the step's label below it. init configures the four paints
 * once and loads a default list of four labels. setList replaces the labels with a copy and
 * requests a redraw. onDraw spaces the steps evenly across the padded width on every pass.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LzmNodeLineView extends View {
    private Paint mLinePaint = new Paint();
    private Paint mDotPaint = new Paint();
    private TextPaint mTextPaint = new TextPaint();
    private TextPaint mNumTextPaint = new TextPaint();
    private List<String> mList = new ArrayList<>();

    public LzmNodeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LzmNodeLineView(Context context) {
        this(context, null);
    }

    public LzmNodeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void init() {
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(0xff999999);
        mLinePaint.setStrokeWidth(DensityUtil.dp2px(1));
        // The dash pattern is 10 px on and 5 px off with a phase of 10; these are raw pixels,
        // unlike the dp-converted sizes used elsewhere.
        DashPathEffect mDPE = new DashPathEffect(new float[]{10, 5,}, 10);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setPathEffect(mDPE);

        //点的画笔
        mDotPaint.setAntiAlias(true);
        mDotPaint.setColor(0xff333333);
        mDotPaint.setStrokeWidth(DensityUtil.dp2px(1));
        mDotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        //描述文字的画笔
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(0xff666666);
        mTextPaint.setTextSize(DensityUtil.dp2px(16));
        mTextPaint.setStyle(Paint.Style.FILL);

        //数字画笔
        mNumTextPaint.setAntiAlias(true);
        mNumTextPaint.setColor(0xffffffff);
        mNumTextPaint.setTextSize(DensityUtil.dp2px(15));
        mNumTextPaint.setStyle(Paint.Style.FILL);

        // These default labels are shown until setList is called.
        mList.add("预约");
        mList.add("线下领取");
        mList.add("线下归还");
        mList.add("完成");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pads the list to at least two entries so the segment division below never divides by
        // zero. The padding goes to this view's copy, never to the list passed to setList.
        if (mList.size() == 0) {
            mList.add("预约");
            mList.add("线下领取");
            mList.add("线下归还");
            mList.add("完成");
        } else if (mList.size() == 1) {
            mList.add("完成");
        }
        //绘制横线
        float lineWidth = (getMeasuredWidth() - getPaddingStart() - getPaddingEnd() - getTextWidth(mTextPaint, mList.get(0)) / 2 - getTextWidth(mTextPaint, mList.get(mList.size() - 1)) / 2);
        // The line is drawn 8 dp below the top padding, the same offset used for the circle
        // centres, so it passes through every circle.
        canvas.drawLine(getPaddingStart() + getTextWidth(mTextPaint, mList.get(0)) / 2, getPaddingTop() + DensityUtil.dp2px(8), getPaddingStart() + getTextWidth(mTextPaint, mList.get(0)) / 2 + lineWidth, getPaddingTop() + DensityUtil.dp2px(8), mLinePaint);

        //绘制每段文字和点
        float itemLinWidth = lineWidth / (mList.size() - 1);//每段的长度
        for (int i = 0; i < mList.size(); i++) {
            float itemWidth = itemLinWidth * i;
            float startX = getPaddingStart() + getTextWidth(mTextPaint, mList.get(0)) / 2 + itemWidth;
            float startY = getPaddingTop() + DensityUtil.dp2px(8);
            //画点
            canvas.drawCircle(startX, startY, DensityUtil.dp2px(8), mDotPaint);
            // The number is centred horizontally by its measured width and pushed down by a
            // quarter of the full font height so it sits roughly in the middle of the circle.
            canvas.drawText(String.valueOf(i + 1), startX - getTextWidth(mNumTextPaint, String.valueOf(i + 1)) / 2, startY + getTextHeight(mNumTextPaint) / 4, mNumTextPaint);
            //画文字
            canvas.drawText(mList.get(i), startX - getTextWidth(mTextPaint, mList.get(i)) / 2, startY + DensityUtil.dp2px(40), mTextPaint);

        }
    }

    private void drawText(Canvas canvas, float x, float y, String text, Paint paint) {
        canvas.drawText(text, x, y - paint.getFontMetrics().top, paint);
    }

    /**
     * Measures the full font box from top to bottom, which is at least as tall as ascent plus
     * descent.
     */
    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (fontMetrics.bottom - fontMetrics.top);
    }

    /**
     * Empty or null text measures as 0, so an empty label leaves its x anchor exactly at the
     * circle centre and does not shorten the line.
     */
    private float getTextWidth(Paint paint, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        } else {
            return paint.measureText(text);
        }
    }

    /**
     * The list is copied and redrawn right away. It must not be null.
     */
    public void setList(List<String> list) {
        mList = new ArrayList<>(list);
        invalidate();
    }
}
