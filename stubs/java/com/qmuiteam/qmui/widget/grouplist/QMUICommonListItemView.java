/**
 * Stand-in for QMUI 1.x's QMUICommonListItemView (library not served here): one row of a
 * QMUIGroupListView with an optional icon, a title, a detail text (beside or below the title)
 * and an optional chevron.
 */
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUICommonListItemView extends LinearLayout {

    /** Detail text below the title. */
    public static final int VERTICAL = 0;
    /** Detail text on the right of the title. */
    public static final int HORIZONTAL = 1;

    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;

    private final ImageView mImageView;
    private final LinearLayout mTextContainer;
    private final TextView mTextView;
    private final TextView mDetailTextView;
    private final TextView mAccessoryView;

    public QMUICommonListItemView(Context context) {
        this(context, null);
    }

    public QMUICommonListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUICommonListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xffffffff);
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);

        mImageView = new ImageView(context);
        mImageView.setVisibility(GONE);
        LayoutParams imageLp = new LayoutParams(dp(24), dp(24));
        imageLp.rightMargin = dp(12);
        addView(mImageView, imageLp);

        mTextContainer = new LinearLayout(context);
        mTextContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTextContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTextView.setTextColor(0xff333333);
        mTextContainer.addView(mTextView);

        mDetailTextView = new TextView(context);
        mDetailTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDetailTextView.setTextColor(0xff999999);
        mDetailTextView.setVisibility(GONE);
        mTextContainer.addView(mDetailTextView);

        mAccessoryView = new TextView(context);
        mAccessoryView.setText("\u203A");
        mAccessoryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mAccessoryView.setTextColor(0xffc7c7cc);
        mAccessoryView.setVisibility(GONE);
        addView(mAccessoryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        applyTextOrientation(HORIZONTAL);
    }

    /**
     * These setters are package-private here, so only code in this package, such as
     * QMUIGroupListView, can call them. In the library they are public.
     */
    void setImageDrawable(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
        mImageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    void setText(CharSequence text) {
        mTextView.setText(text);
    }

    void setDetailText(CharSequence text) {
        mDetailTextView.setText(text);
        mDetailTextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    void applyTextOrientation(int orientation) {
        if (orientation == VERTICAL) {
            mTextContainer.setOrientation(LinearLayout.VERTICAL);
            mTextContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            mDetailTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            mDetailTextView.setGravity(Gravity.START);
        } else {
            mTextContainer.setOrientation(LinearLayout.HORIZONTAL);
            mTextContainer.setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.leftMargin = dp(10);
            mDetailTextView.setLayoutParams(lp);
            mDetailTextView.setGravity(Gravity.END);
        }
    }

    /**
     * Only the chevron shows anything here. The library's other accessory types, such as a switch
     * or a custom view, are hidden just like ACCESSORY_TYPE_NONE.
     */
    void setAccessoryType(int accessoryType) {
        mAccessoryView.setVisibility(accessoryType == ACCESSORY_TYPE_CHEVRON ? VISIBLE : GONE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Used by QMUIGroupListView to add a thin separator under each row. */
    static View newSeparator(Context context) {
        View view = new View(context);
        view.setBackgroundColor(0xffdedede);
        return view;
    }
}
