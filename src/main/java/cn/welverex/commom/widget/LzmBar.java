/*
 * Builds a title bar by inflating a shared layout into this ConstraintLayout and, from the styled
 * barType attribute, configures some mix of left and right icons and texts plus a title.
 * Construction runs init, which reads the attributes, calls initBar to inflate the layout and pick
 * the variant, then fills in the title; the TypedArray is recycled only after both have read from
 * it. Each configured control gets this view as its click listener, and onClick routes the tap to
 * the matching callback field set through the setters. When no callback is set, the left and right
 * primary controls fall back to the host BaseActivity's onBackPressed. A bar built from code
 * without attributes skips inflation entirely, so every view field stays null and the
 * null-checking methods do nothing.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.sdk.R;

public class LzmBar extends ConstraintLayout implements View.OnClickListener {
    /**
     * These view fields are filled by findViewById in initBar and stay null when the bar is built
     * without attributes, which is why every public method checks them first.
     */
    private ImageView mLeftIv;
    private ImageView mLeft2Iv;
    private TextView mLeftTv;
    private ImageView mRightIv;
    private ImageView mRight2Iv;

    /**
     * Looked up in init only after initBar has inflated the layout, because the title view does
     * not exist before that.
     */
    private TextView mTitleTv;

    /**
     * Code-only construction passes null attributes down the chain, so init returns before
     * inflating and the bar has no children.
     */
    public LzmBar(Context context) {
        this(context, null);
    }

    public LzmBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * onClick reads the callback field at tap time, so setting it after inflation still takes
     * effect; passing null restores the back-press fallback for the left icon and text.
     */
    public void setLeftOnClick(LeftOnClick leftOnClick) {
        mLeftOnClick = leftOnClick;
    }

    /**
     * The second left icon has no fallback: with no callback set, a tap on it does nothing.
     */
    public void setLeft2OnClick(Left2OnClick left2OnClick) {
        mLeft2OnClick = left2OnClick;
    }

    public void setRight2OnClick(Right2OnClick right2OnClick) {
        mRight2OnClick = right2OnClick;
    }

    /**
     * Without a right callback, a tap on the right icon or right text presses back on the host
     * activity, the same as the left controls.
     */
    public void setRightOnClick(RightOnClick rightOnClick) {
        mRightOnClick = rightOnClick;
    }

    public LzmBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Returns early on null attributes, and since inflation happens inside initBar, nothing is
     * inflated in that case; the typed array is shared with initBar and recycled only at the end.
     */
    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LzmBar);
        // barType defaults to 0, a bar with only the left icon; a value outside 0 to 9 still
        // inflates the layout but matches no case, so no side control is configured or wired.
        int barType = typedArray.getInteger(R.styleable.LzmBar_barType, 0);
        initBar(typedArray, barType);
        mTitleTv = findViewById(R.id.title_tv);
        int titleResId = typedArray.getResourceId(R.styleable.LzmBar_title, 0);
        // Read as a color resource reference rather than a color value, so a literal hex color in
        // XML yields 0 here and the layout's own title color is kept.
        int titleColor = typedArray.getResourceId(R.styleable.LzmBar_titleColor, 0);
        // A zero id means the attribute was absent, so the text from the layout stays.
        if (titleResId != 0) {
            mTitleTv.setText(titleResId);
        }
        if (titleColor != 0) {
            mTitleTv.setTextColor(getResources().getColor(titleColor));
        }
        typedArray.recycle();
    }

    private void initBar(TypedArray typedArray, int barType) {
        // attachToRoot is true, so this view becomes the parent and the findViewById calls below
        // search the freshly inflated children directly.
        LayoutInflater.from(getContext()).inflate(R.layout.lzm_bar_layout, this, true);
        mLeftIv = findViewById(R.id.left_iv);
        mLeft2Iv = findViewById(R.id.left_2_iv);
        mLeftTv = findViewById(R.id.left_tv);
        mRightIv = findViewById(R.id.right_iv);
        mRight2Iv = findViewById(R.id.right_2_iv);
        mRightTv = findViewById(R.id.right_tv);
        // Each case configures one combination. 0 sets the left icon, 2 the right icon and 3 the
        // right text. 1 and 7 set both texts, 4 the left icon with the right text, and 5 the left
        // text with the right icon. 6 sets both icons, 8 adds the second right icon, and 9 adds
        // the second left icon as well.
        switch (barType) {
            case 0: {
                // Falls back to the default back icon when leftSrc is absent, so the != 0 test
                // only skips the icon when the lookup itself yields 0.
                int LeftSrc = typedArray.getResourceId(R.styleable.LzmBar_leftSrc, R.mipmap.title_bar_back_icon);
                if (mLeftIv != null && LeftSrc != 0) {
                    mLeftIv.setVisibility(VISIBLE);
                    mLeftIv.setImageResource(LeftSrc);
                    mLeftIv.setOnClickListener(this);
                }
                break;
            }
            case 1: {
                int LeftTxt = typedArray.getResourceId(R.styleable.LzmBar_leftText, R.string.title_bar_left_txt);
                // Unlike the resource lookups, text colors are read as resolved color values, so
                // both literal colors and color references work here; black is the default.
                int LeftTxtColor = typedArray.getColor(R.styleable.LzmBar_leftTextColor, Color.BLACK);
                if (mLeftTv != null) {
                    mLeftTv.setText(LeftTxt);
                    mLeftTv.setTextColor(LeftTxtColor);
                    mLeftTv.setOnClickListener(this);
                }
                int RightTxt = typedArray.getResourceId(R.styleable.LzmBar_rightText, R.string.title_bar_right_txt);
                int RightTxtColor = typedArray.getColor(R.styleable.LzmBar_rightTextColor, Color.BLACK);
                if (mLeftTv != null) {
                    mRightTv.setText(RightTxt);
                    mRightTv.setTextColor(RightTxtColor);
                    mRightTv.setOnClickListener(this);
                }
                break;
            }
            case 2: {
                int RightSrc = typedArray.getResourceId(R.styleable.LzmBar_rightSrc, R.mipmap.title_bar_close_icon);
                if (mLeftIv != null && RightSrc != 0) {
                    mRightIv.setVisibility(VISIBLE);
                    mRightIv.setImageResource(RightSrc);
                    mRightIv.setOnClickListener(this);
                }
                break;
            }
            case 3: {
                int RightTxt = typedArray.getResourceId(R.styleable.LzmBar_rightText, R.string.title_bar_right_txt);
                int RightTxtColor = typedArray.getColor(R.styleable.LzmBar_rightTextColor, Color.BLACK);
                if (mLeftTv != null) {
                    mRightTv.setText(RightTxt);
                    mRightTv.setTextColor(RightTxtColor);
                    mRightTv.setOnClickListener(this);
                }
                break;
            }
            case 4: {
                int LeftSrc = typedArray.getResourceId(R.styleable.LzmBar_leftSrc, R.mipmap.title_bar_back_icon);
                if (mLeftIv != null && LeftSrc != 0) {
                    mLeftIv.setVisibility(VISIBLE);
                    mLeftIv.setImageResource(LeftSrc);
                    mLeftIv.setOnClickListener(this);
                }
                int RightTxt = typedArray.getResourceId(R.styleable.LzmBar_rightText, R.string.title_bar_right_txt);
                int RightTxtColor = typedArray.getColor(R.styleable.LzmBar_rightTextColor, Color.BLACK);
                if (mRightTv != null) {
                    mRightTv.setText(RightTxt);
                    mRightTv.setTextColor(RightTxtColor);
                    mRightTv.setOnClickListener(this);
                }
                break;
            }
            case 5: {
                int LeftTxt = typedArray.getResourceId(R.styleable.LzmBar_leftText, R.string.title_bar_left_txt);
                int LeftTxtColor = typedArray.getColor(R.styleable.LzmBar_leftTextColor, Color.BLACK);
                if (mLeftTv != null) {
                    mLeftTv.setText(LeftTxt);
                    mLeftTv.setTextColor(LeftTxtColor);
                    mLeftTv.setOnClickListener(this);
                }
                int RightSrc = typedArray.getResourceId(R.styleable.LzmBar_rightSrc, R.mipmap.title_bar_close_icon);
                if (mRightIv != null && RightSrc != 0) {
                    mRightIv.setVisibility(VISIBLE);
                    mRightIv.setImageResource(RightSrc);
                    mRightIv.setOnClickListener(this);
                }
                break;
            }
            case 6: {
                int LeftSrc = typedArray.getResourceId(R.styleable.LzmBar_leftSrc, R.mipmap.title_bar_back_icon);
                if (mLeftIv != null && LeftSrc != 0) {
                    mLeftIv.setVisibility(VISIBLE);
                    mLeftIv.setImageResource(LeftSrc);
                    mLeftIv.setOnClickListener(this);
                }
                int RightSrc = typedArray.getResourceId(R.styleable.LzmBar_rightSrc, R.mipmap.title_bar_close_icon);
                if (mRightIv != null && RightSrc != 0) {
                    mRightIv.setVisibility(VISIBLE);
                    mRightIv.setImageResource(RightSrc);
                    mRightIv.setOnClickListener(this);
                }
                break;
            }
            case 7: {
                // Type 7 reads the same left and right text attributes with the same defaults as
                // type 1.
                int LeftSrc = typedArray.getResourceId(R.styleable.LzmBar_leftText, R.string.title_bar_left_txt);
                int LeftTxtColor = typedArray.getColor(R.styleable.LzmBar_leftTextColor, Color.BLACK);
                if (mLeftTv != null) {
                    mLeftTv.setText(LeftSrc);
                    mLeftTv.setTextColor(LeftTxtColor);
                    mLeftTv.setOnClickListener(this);
                }
                int RightSrc = typedArray.getResourceId(R.styleable.LzmBar_rightText, R.string.title_bar_right_txt);
                int RightTxtColor = typedArray.getColor(R.styleable.LzmBar_rightTextColor, Color.BLACK);
                if (mRightTv != null) {
                    mRightTv.setText(RightSrc);
                    mRightTv.setTextColor(RightTxtColor);
                    mRightTv.setOnClickListener(this);
                }
                break;
            }
            case 8: {
                int LeftSrc = typedArray.getResourceId(R.styleable.LzmBar_leftSrc, R.mipmap.title_bar_back_icon);
                if (mLeftIv != null && LeftSrc != 0) {
                    mLeftIv.setVisibility(VISIBLE);
                    mLeftIv.setImageResource(LeftSrc);
                    mLeftIv.setOnClickListener(this);
                }
                // In types 8 and 9 the right icon defaults to a share icon instead of the close
                // icon used in types 2, 5 and 6, and the second right icon defaults to a call
                // icon.
                int RightSrc = typedArray.getResourceId(R.styleable.LzmBar_rightSrc, R.mipmap.title_bar_share_black_icon);
                int Right2Src = typedArray.getResourceId(R.styleable.LzmBar_right2Src, R.mipmap.title_bar_call_icon);
                if (mRightIv != null && RightSrc != 0) {
                    mRightIv.setVisibility(VISIBLE);
                    mRightIv.setImageResource(RightSrc);
                    mRightIv.setOnClickListener(this);
                }
                if (mRight2Iv != null && Right2Src != 0) {
                    mRight2Iv.setVisibility(VISIBLE);
                    mRight2Iv.setImageResource(Right2Src);
                    mRight2Iv.setOnClickListener(this);
                }
                break;
            }
            case 9: {
                int LeftSrc = typedArray.getResourceId(R.styleable.LzmBar_leftSrc, R.mipmap.title_bar_back_icon);
                // The second left icon has no attribute of its own: it is always the close icon,
                // so the != 0 test below only guards against a missing view.
                int Left2Src = R.mipmap.title_bar_close_icon;
                if (mLeftIv != null && LeftSrc != 0) {
                    mLeftIv.setVisibility(VISIBLE);
                    mLeftIv.setImageResource(LeftSrc);
                    mLeftIv.setOnClickListener(this);
                }
                if (null != mLeft2Iv && Left2Src != 0) {
                    mLeft2Iv.setVisibility(VISIBLE);
                    mLeft2Iv.setImageResource(Left2Src);
                    mLeft2Iv.setOnClickListener(this);
                }
                int RightSrc = typedArray.getResourceId(R.styleable.LzmBar_rightSrc, R.mipmap.title_bar_share_black_icon);
                int Right2Src = typedArray.getResourceId(R.styleable.LzmBar_right2Src, R.mipmap.title_bar_call_icon);
                if (mRightIv != null && RightSrc != 0) {
                    mRightIv.setVisibility(VISIBLE);
                    mRightIv.setImageResource(RightSrc);
                    mRightIv.setOnClickListener(this);
                }
                if (mRight2Iv != null && Right2Src != 0) {
                    mRight2Iv.setVisibility(VISIBLE);
                    mRight2Iv.setImageResource(Right2Src);
                    mRight2Iv.setOnClickListener(this);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The left icon and the left text share this branch, so whichever one the bar type wired
        // triggers the same callback or fallback.
        if (view == mLeftIv || view == mLeftTv) {
            if (mLeftOnClick != null) {
                mLeftOnClick.leftClick();
            } else {
                // With no callback set, this finds the BaseActivity behind the view's context,
                // either as the context itself or one ContextWrapper level down. Deeper wrapping
                // leaves baseActivity null, and the tap is then ignored.
                BaseActivity baseActivity = null;
                final Context context = view.getContext();
                if (context instanceof BaseActivity) {
                    baseActivity = (BaseActivity) context;
                } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof BaseActivity) {
                    baseActivity = (BaseActivity) ((ContextWrapper) context).getBaseContext();
                }
                if (baseActivity != null) {
                    baseActivity.onBackPressed();
                }
            }
        }
        // The right icon and right text take the same path as the left side: the callback if one
        // is set, otherwise a back press on the host activity.
        if (view == mRightIv || view == mRightTv) {
            if (mRightOnClick != null) {
                mRightOnClick.rightClick();
            } else {
                BaseActivity baseActivity = null;
                final Context context = view.getContext();
                if (context instanceof BaseActivity) {
                    baseActivity = (BaseActivity) context;
                } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof BaseActivity) {
                    baseActivity = (BaseActivity) ((ContextWrapper) context).getBaseContext();
                }
                if (baseActivity != null) {
                    baseActivity.onBackPressed();
                }
            }
        }
        // The second left and second right icons only ever call their callbacks and have no
        // activity fallback.
        if (view == mLeft2Iv) {
            if (mLeft2OnClick != null) {
                mLeft2OnClick.left2Click();
            }
        }
        if (view == mRight2Iv) {
            if (mRight2OnClick != null) {
                mRight2OnClick.right2Click();
            }
        }
    }

    /**
     * Both setTitle overloads are no-ops when the bar was created without attributes, because
     * mTitleTv is then null.
     */
    public void setTitle(int id) {
        if (mTitleTv != null) {
            mTitleTv.setText(id);
        }
    }

    public void setTitle(String str) {
        if (mTitleTv != null) {
            mTitleTv.setText(str);
        }
    }

    /**
     * Takes View visibility constants in the order left, left2, right2, right, with the right pair
     * given inner icon first. The values override whatever initBar chose for the bar type, but no
     * click listener is added to an icon that initBar left unwired.
     */
    public void setIvVisiable(int leftVisiable, int left2Visiable, int right2Visiable, int rightVisiable) {
        if (mLeftIv != null) {
            mLeftIv.setVisibility(leftVisiable);
        }
        if (mLeft2Iv != null) {
            mLeft2Iv.setVisibility(left2Visiable);
        }
        if (mRight2Iv != null) {
            mRight2Iv.setVisibility(right2Visiable);
        }
        if (mRightIv != null) {
            mRightIv.setVisibility(rightVisiable);
        }
    }

    /**
     * The getters return null when the bar was built without attributes.
     */
    public ImageView getLeftIv() {
        return mLeftIv;
    }

    public ImageView getLeft2Iv() {
        return mLeft2Iv;
    }

    public ImageView getRightIv() {
        return mRightIv;
    }

    public TextView getRightTv() {
        return mRightTv;
    }

    public ImageView getRight2Iv() {
        return mRight2Iv;
    }

    /**
     * Assigned in initBar together with the other view fields; only the right text view, not the
     * left one, has a getter.
     */
    private TextView mRightTv;

    /**
     * Each of the four callback interfaces has one no-argument method, called from onClick on the
     * UI thread when its control is tapped.
     */
    public interface LeftOnClick {
        public void leftClick();
    }

    /**
     * Public as well as settable through setLeftOnClick; null selects the back-press fallback.
     */
    public LeftOnClick mLeftOnClick;

    public interface RightOnClick {
        public void rightClick();
    }

    public RightOnClick mRightOnClick;

    public interface Left2OnClick {
        public void left2Click();
    }

    /**
     * Null means taps on the second left icon are ignored.
     */
    public Left2OnClick mLeft2OnClick;

    public interface Right2OnClick {
        public void right2Click();
    }

    public Right2OnClick mRight2OnClick;

}
