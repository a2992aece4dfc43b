/*
 * Shows a clear icon in the right compound-drawable slot only while the field has focus and holds
 * text, and empties the field when that icon is tapped. init picks the icon once, hides it, then
 * registers a focus listener and a text watcher that both switch it through setClearIconVisible.
 * hasFocus is shared by those two listeners, so text set while the field is unfocused never shows
 * the icon. onTouchEvent reads the right slot to tell whether the icon is currently showing.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有内容且获得焦点时在右侧显示清除图标，点击清空内容。
 * The icon is the drawableRight from the layout, or the system clear icon when none is given.
 */
public class InputClearEdt extends AppCompatEditText {

    /**
     * Kept apart from the view because the right slot is set to null whenever the icon is hidden.
     */
    private Drawable clearDrawable;
    /**
     * Written only by the focus listener; the text watcher reads it.
     */
    private boolean hasFocus;

    public InputClearEdt(Context context) {
        this(context, null);
    }

    public InputClearEdt(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public InputClearEdt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the drawableRight
        // from the layout.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            if (clearDrawable != null) {
                // Sized to the text, since the system icon is much larger.
                int size = (int) getTextSize();
                clearDrawable.setBounds(0, 0, size, size);
            }
        } else if (clearDrawable.getBounds().isEmpty()) {
            // setCompoundDrawables draws with the drawable's own bounds, so empty bounds would
            // draw nothing; this uses the intrinsic size instead.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // The icon starts hidden even when the layout supplied one.
        setClearIconVisible(false);
        // This is the view's single focus listener, so a later setOnFocusChangeListener call
        // replaces it and the icon stops following focus.
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            setClearIconVisible(focus && length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) {
                    // s is the text after the change, so deleting the last character hides the
                    // icon.
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back as they are, so only the right slot
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is non-null only while the icon is visible, so a hidden icon never
        // swallows taps.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // A tap on the icon area, right of the text, clears the input.
            int iconLeft = getWidth() - getTotalPaddingRight();
            // The hit zone is the icon plus its drawable padding. For example, width 500,
            // paddingRight 10, a 40px icon and drawablePadding 8 give a total right padding of 58,
            // so x must fall between 442 and 490.
            if (event.getX() > iconLeft && event.getX() < getWidth() - getPaddingRight()) {
                setText("");
                // Returning true consumes the lift, so the base class does not also move the
                // cursor; the empty text makes the watcher hide the icon.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
