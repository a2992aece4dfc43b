/*
 * An image view that, when all three custom values are set, keeps one side at its measured size
 * and derives the other side from the width and height weights. The weights and the reference side
 * come from the constructor arguments or from XML attributes. If any of them is left at -1, the
 * view measures like a plain AppCompatImageView using the incoming specs.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.welverex.basebiz.R;

public class RatioImageView extends AppCompatImageView {

    private int widthWeight = -1;// 宽比例权重
    private int heightWeight = -1;// 高比例权重
    private int referTo = -1;// 根据宽/高来重新绘制另一边 取值 0(宽)、1(高)

    public RatioImageView(Context context, int widthWeight, int heightWeight, int referTo) {
        super(context);
        this.widthWeight = widthWeight;
        this.heightWeight = heightWeight;
        this.referTo = referTo;
    }

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initCustomAttrs(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCustomAttrs(context, attrs);
    }

    /**
     * Missing attributes default to -1, which onMeasure treats as unset. The TypedArray is
     * recycled after reading.
     */
    private void initCustomAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        widthWeight = a.getInt(R.styleable.RatioImageView_width_weight, -1);
        heightWeight = a.getInt(R.styleable.RatioImageView_height_weight, -1);
        referTo = a.getInt(R.styleable.RatioImageView_refer_to, -1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a suggested size of 0 gives the spec size for AT_MOST and EXACTLY
        // and 0 for UNSPECIFIED, which becomes the base size for the ratio.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // 获取初始的宽高
        int originWidth = getMeasuredWidth();
        int originHeight = getMeasuredHeight();

        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        // A referTo other than 0 or 1 leaves both specs exactly as they were passed in.
        if (widthWeight != -1 && heightWeight != -1 && referTo != -1) {
            if (referTo == 0) {
                width = MeasureSpec.makeMeasureSpec(originWidth, MeasureSpec.EXACTLY);
                // Multiplying happens before dividing, so width 1000 at 16:9 gives 1000*9/16=562.
                // A widthWeight of 0 throws ArithmeticException.
                height = MeasureSpec.makeMeasureSpec(originWidth * heightWeight / widthWeight, MeasureSpec.EXACTLY);
            } else if (referTo == 1) {
                height = MeasureSpec.makeMeasureSpec(originHeight, MeasureSpec.EXACTLY);
                // Same order as above, with heightWeight as the divisor.
                width = MeasureSpec.makeMeasureSpec(originHeight * widthWeight / heightWeight, MeasureSpec.EXACTLY);
            }
        }

        // Because both computed specs are EXACTLY, the superclass settles on those sizes.
        super.onMeasure(width, height);
    }

}
