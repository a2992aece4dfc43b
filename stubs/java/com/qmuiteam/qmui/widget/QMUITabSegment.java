/**
 * Stand-in for QMUI 1.x's QMUITabSegment (library not served here): a horizontal strip of text
 * tabs with an optional indicator line. Clicking a tab selects it; after setupWithViewPager,
 * clicking a tab shows that pager page and paging selects the matching tab.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private static final int NORMAL_COLOR = 0xff666666;

    private final TabContainer mContainer;
    private final List<Tab> mTabs = new ArrayList<>();
    private final int mSelectedColor;
    private int mMode = MODE_FIXED;
    private int mSelectedIndex = -1;
    private boolean mHasIndicator = true;
    private boolean mIndicatorTop = false;
    private boolean mIndicatorWidthAdjustContent = true;
    private ViewPager mViewPager;
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position, false);
        }
    };

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs reach only the superclass and no tab-specific XML attribute is read here,
        // whereas QMUI's tab segment takes settings such as mode and indicator from its own
        // styleable attributes.
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mSelectedColor = resolveSelectedColor(context);
        mContainer = new TabContainer(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyMode();
    }

    /**
     * The selected color comes from the app theme's colorPrimary, else a fixed blue, whereas QMUI
     * takes it from its own tab attributes with a default from its theme.
     */
    private static int resolveSelectedColor(Context context) {
        TypedValue value = new TypedValue();
        int attr = context.getResources().getIdentifier("colorPrimary", "attr", context.getPackageName());
        if (attr != 0 && context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xff3a8afa;
    }

    public QMUITabSegment addTab(Tab tab) {
        final int index = mTabs.size();
        mTabs.add(tab);
        TextView view = new TextView(getContext());
        view.setText(tab.mText);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(NORMAL_COLOR);
        int padding = dp(12);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index, true);
            }
        });
        mContainer.addView(view, tabLayoutParams());
        if (mSelectedIndex < 0 && mViewPager == null) {
            selectTab(0, false);
        }
        return this;
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        mContainer.invalidate();
    }

    /** true puts the indicator above the tab text, false below it. */
    public void setIndicatorPosition(boolean isIndicatorTop) {
        mIndicatorTop = isIndicatorTop;
        mContainer.invalidate();
    }

    /** true makes the indicator as wide as the tab text, false as wide as the whole tab. */
    public void setIndicatorWidthAdjustContent(boolean indicatorWidthAdjustContent) {
        mIndicatorWidthAdjustContent = indicatorWidthAdjustContent;
        mContainer.invalidate();
    }

    public void setMode(int mode) {
        if (mMode != mode) {
            mMode = mode;
            applyMode();
        }
    }

    /**
     * Links the tabs to the pager. With useAdapterTitle the tabs are rebuilt from the adapter's
     * page titles; otherwise the tabs already added are kept.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            mTabs.clear();
            mContainer.removeAllViews();
            mSelectedIndex = -1;
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                addTab(new Tab(title == null ? "" : title));
            }
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
        int current = viewPager.getCurrentItem();
        if (current >= 0 && current < mTabs.size()) {
            selectTab(current, false);
        }
    }

    private void selectTab(int index, boolean fromUser) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        mSelectedIndex = index;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == index ? mSelectedColor : NORMAL_COLOR);
            }
        }
        mContainer.invalidate();
        final View selected = mContainer.getChildAt(index);
        if (selected != null && mMode == MODE_SCROLLABLE) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
                }
            });
        }
        if (fromUser && mViewPager != null && mViewPager.getCurrentItem() != index
                && mViewPager.getAdapter() != null && index < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    private void applyMode() {
        setFillViewport(true);
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
        mContainer.requestLayout();
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (mMode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Holds only a text label, whereas QMUI's Tab can also carry icons.
     */
    public static class Tab {

        private final CharSequence mText;

        public Tab(CharSequence text) {
            mText = text;
        }
    }

    /** The row of tab views; draws the indicator under (or over) the selected tab. */
    private class TabContainer extends LinearLayout {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TabContainer(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (!mHasIndicator || mSelectedIndex < 0 || mSelectedIndex >= getChildCount()) {
                return;
            }
            View tab = getChildAt(mSelectedIndex);
            int left = tab.getLeft();
            int right = tab.getRight();
            if (mIndicatorWidthAdjustContent && tab instanceof TextView) {
                TextView text = (TextView) tab;
                float textWidth = text.getPaint().measureText(String.valueOf(text.getText()));
                int center = (left + right) / 2;
                left = (int) (center - textWidth / 2);
                right = (int) (center + textWidth / 2);
            }
            int height = dp(2);
            int top = mIndicatorTop ? 0 : getHeight() - height;
            mPaint.setColor(mSelectedColor);
            canvas.drawRect(left, top, right, top + height, mPaint);
        }
    }
}
