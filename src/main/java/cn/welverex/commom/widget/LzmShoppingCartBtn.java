/*
 * Implements a quantity stepper for a shopping cart, bounded by a maximum. While the count is zero
 * it shows a single add button; once the count is positive it shows minus, number and plus
 * controls. mCurrentNum and mMaxNum are shared by every handler: setGoodsNum or setGoodsCurrentNum
 * sets them, and initBtn recomputes visibility, clamping and enabled states. The minus and plus
 * handlers step the count and adjust the button states themselves, tapping the number opens an
 * InputDialog for direct entry, and each change is reported through OnClickCurrentNumListener.
 * While mClickEnable is false, the add, minus and plus buttons only show a toast.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.commom.ui.dialog.InputDialog;
import cn.welverex.commom.util.TipManager;
import cn.welverex.sdk.R;

public class LzmShoppingCartBtn extends ConstraintLayout {

    private ImageView mIvPlusDefault, mIvPlus, mIvMinus;
    private TextView mTvNum;
    private Context mContext;
    private int mMaxNum;
    private int mCurrentNum;
    private OnClickCurrentNumListener mOnClickCurrentNumListener;
    public OnClickIdListener mOnClickIdListener;
    /**
     * Changed by setClickEnable or the three-argument setGoodsNum; only the three image buttons
     * check it.
     */
    private boolean mClickEnable = true;

    public LzmShoppingCartBtn(Context context) {
        this(context, null);
    }

    public LzmShoppingCartBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LzmShoppingCartBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.lzm_shopping_cart_btn_layout, this, true);
        mTvNum = (TextView) findViewById(R.id.tv_number);
        mIvMinus = (ImageView) findViewById(R.id.iv_minus);
        mIvPlus = (ImageView) findViewById(R.id.iv_plus);
        mIvPlusDefault = (ImageView) findViewById(R.id.iv_plus_default);

        // From zero, one tap gives 1, and initBtn then swaps the lone add button for the stepper
        // controls. The listener is told the new count before initBtn runs.
        mIvPlusDefault.setOnClickListener(v -> {
            if (mClickEnable) {
                mCurrentNum++;
                if (mOnClickCurrentNumListener != null) {
                    mOnClickCurrentNumListener.onCurrentNum(mCurrentNum, mMaxNum);
                }
                initBtn();
            } else {
                // The toast asks the user to pick the product options first.
                TipManager.showToast(mContext, "请选择商品属性");
            }
        });
        // Updates only the text and enabled flags, not visibility. Minus turns itself off at 1, so
        // going from 2 to 1 disables it and a disabled button no longer receives clicks.
        mIvMinus.setOnClickListener(v -> {
            if (mClickEnable) {
                mCurrentNum--;
                mTvNum.setText(String.valueOf(mCurrentNum));
                if (mCurrentNum <= 1) {
                    mIvMinus.setEnabled(false);
                }
                if (mCurrentNum < mMaxNum) {
                    mIvPlus.setEnabled(true);
                }
                if (mOnClickCurrentNumListener != null) {
                    mOnClickCurrentNumListener.onCurrentNum(mCurrentNum, mMaxNum);
                }
            } else {
                TipManager.showToast(mContext, "请选择商品属性");
            }
        });
        // Plus turns itself off once the count equals mMaxNum. With max 3, going from 2 to 3
        // disables plus and, since 3 > 1, enables minus.
        mIvPlus.setOnClickListener(v -> {
            if (mClickEnable) {
                mCurrentNum++;
                mTvNum.setText(String.valueOf(mCurrentNum));
                if (mCurrentNum == mMaxNum) {
                    mIvPlus.setEnabled(false);
                }
                if (mCurrentNum > 1) {
                    mIvMinus.setEnabled(true);
                }
                if (mOnClickCurrentNumListener != null) {
                    mOnClickCurrentNumListener.onCurrentNum(mCurrentNum, mMaxNum);
                }
            } else {
                TipManager.showToast(mContext, "请选择商品属性");
            }
        });
        mTvNum.setOnClickListener(view -> {
            Log.i("wsy", "btn = mCurrentNum =  " + mCurrentNum + "  mMaxNum = " + mMaxNum);
            InputDialog dialog = new InputDialog(mContext, mCurrentNum, mMaxNum);
            dialog.show();
            // The entered number is applied only when a count listener is set, and it then goes
            // through initBtn so that the visibility and enabled states follow it.
            dialog.setOnInputContentListener(content -> {
               if (mOnClickCurrentNumListener!=null){
                   mCurrentNum = content;
                   initBtn();
                   mOnClickCurrentNumListener.onCurrentNum(content, mMaxNum);
               }

            });
        });
    }

    public void setGoodsNum(int currentNum, int maxNum) {
        this.mCurrentNum = currentNum;
        this.mMaxNum = maxNum;
        initBtn();
    }

    /**
     * Same as the two-argument form, but also sets mClickEnable before redrawing.
     */
    public void setGoodsNum(int currentNum, int maxNum, boolean clickEnable) {
        this.mCurrentNum = currentNum;
        this.mMaxNum = maxNum;
        mClickEnable = clickEnable;
        initBtn();
    }

    /**
     * Does not redraw; it takes effect on the next tap.
     */
    public void setClickEnable(boolean clickEnable) {
        mClickEnable = clickEnable;
    }


    public void setGoodsCurrentNum(int currentNum) {
        this.mCurrentNum = currentNum;
        initBtn();
    }

    /**
     * Derives all button state from mCurrentNum and mMaxNum. A count of zero or below shows only
     * the add button, and a positive count shows the stepper. A count at or over the maximum is
     * cut down to it and both add buttons are disabled, so setGoodsNum(7, 5) shows 5 with plus off
     * and minus on. Minus is disabled at 1 or below.
     */
    private void initBtn() {
        mTvNum.setText(String.valueOf(mCurrentNum));
        mTvNum.setVisibility(VISIBLE);
        if (mCurrentNum <= 0) {
            mTvNum.setVisibility(INVISIBLE);
            mIvMinus.setVisibility(INVISIBLE);
            mIvPlus.setVisibility(INVISIBLE);
            mIvPlusDefault.setVisibility(VISIBLE);
        } else {
            mTvNum.setVisibility(VISIBLE);
            mIvMinus.setVisibility(VISIBLE);
            mIvPlus.setVisibility(VISIBLE);
            mIvPlusDefault.setVisibility(INVISIBLE);
        }

        if (mCurrentNum >= mMaxNum) {
            mCurrentNum = mMaxNum;
            mTvNum.setText(String.valueOf(mCurrentNum));
            mIvPlusDefault.setEnabled(false);
            mIvPlus.setEnabled(false);
        } else {
            mIvPlusDefault.setEnabled(true);
            mIvPlus.setEnabled(true);
        }
        if (mCurrentNum <= 1) {
            mIvMinus.setEnabled(false);
        } else {
            mIvMinus.setEnabled(true);
        }
    }


    public void setOnClickCurrentNumListener(OnClickCurrentNumListener listener) {
        this.mOnClickCurrentNumListener = listener;
    }

    public interface OnClickCurrentNumListener {
        void onCurrentNum(int currentNum, int maxNum);
    }

    public void setOnClickIdListener(OnClickIdListener onClickIdListener) {
        this.mOnClickIdListener = onClickIdListener;
    }

    public interface OnClickIdListener {
        void onClick(@IdRes int id);
    }
}
