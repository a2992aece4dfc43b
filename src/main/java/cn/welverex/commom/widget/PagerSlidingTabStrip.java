/*
 * Keeps a horizontally scrolling row of text tabs in step with a ViewPager. setViewPager registers
 * the private PageListener and builds one TextView per page through notifyDataSetChanged. As the
 * pager scrolls, onPageScrolled stores the page and fraction that onDraw uses to slide the
 * indicator, and scrolls the strip to follow. onPageSelected changes which tab has the selected
 * colour. PageListener forwards every event to the optional delegate. The style setters store a
 * value and then reapply it to all tabs through updateTabStyles, or just redraw.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个文字标签，选中页文字变色，下方指示条随滑动移动。
 * The first child is a LinearLayout holding one TextView per page, titled by the adapter's
 * getPageTitle. Sizes passed to the setters are in pixels.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * Callers receive pager events through this delegate, because the strip registers its own
     * listener on the pager.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * A single instance, so the remove-then-add in setViewPager never registers it twice.
     */
    private final PageListener pageListener = new PageListener();

    private int tabCount;
    /**
     * The page at the left of the current scroll, changed on every scroll frame.
     */
    private int currentPosition = 0;
    /**
     * How far, from 0 to 1, the scroll has gone from currentPosition towards the next page.
     */
    private float currentPositionOffset = 0f;
    /**
     * Changes only in onPageSelected and notifyDataSetChanged, and decides only the text colour.
     */
    private int selectedPosition = 0;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;
    private int indicatorPadding = 0;
    private int indicatorColor = 0;
    /**
     * A separate flag is needed because 0 is itself a valid colour (transparent), so
     * indicatorColor cannot mark the unset case.
     */
    private boolean indicatorColorSet = false;

    /**
     * 0 lets each tab wrap its text; a positive value gives every tab that fixed width.
     */
    private int tabWidth = 0;
    private int tabPaddingLeftRight;
    private int textSize;
    private int textColor = Color.GRAY;
    private int textSelColor = Color.BLACK;

    /**
     * The last scroll offset applied, so scrollToChild skips a scrollTo that would not move the
     * strip.
     */
    private int lastScrollX = 0;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets the container stretch to the strip's width when the tabs together are narrower.
        setFillViewport(true);
        // The strip draws the indicator in its own onDraw, which does not run while the view is
        // marked as not drawing.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        float density = getResources().getDisplayMetrics().density;
        // dp to px with rounding; at density 3 this gives 6px, and tabPaddingLeftRight gives 36px.
        indicatorHeight = (int) (2 * density + 0.5f);
        tabPaddingLeftRight = (int) (12 * density + 0.5f);
        // 14sp in pixels, so the default size follows the user's font scale.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Binds to pager, whose adapter must already be set, and builds the tabs from it.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing before adding lets setViewPager be called again with the same pager safely.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Rebuilds the tabs from the adapter's current count and titles.
     */
    public void notifyDataSetChanged() {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        tabsContainer.removeAllViews();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab label.
            addTab(i, title == null ? "" : title.toString());
        }
        // The current page, selection and offset are reset together, so the indicator and the
        // colours start on the same tab.
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        currentPositionOffset = 0f;
        updateTabStyles();
        // Posted so the new tabs have been laid out and their positions are known before
        // scrolling.
        post(() -> scrollToChild(currentPosition, 0));
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        // position is captured per tab, so a click selects the page that the tab was built for.
        tab.setOnClickListener(v -> {
            if (pager != null) {
                pager.setCurrentItem(position);
            }
        });
        tabsContainer.addView(tab, position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            // Fresh params are built on every pass, so changing tabWidth takes effect on tabs that
            // already exist.
            LinearLayout.LayoutParams lp = tabWidth > 0
                    ? new LinearLayout.LayoutParams(tabWidth, LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            v.setLayoutParams(lp);
            v.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // textSize is held in pixels, so the unit here has to be PX.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tab.setTextColor(i == selectedPosition ? textSelColor : textColor);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        // Keeps the current tab centred where possible.
        int newScrollX = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        final int height = getHeight();
        // Tab coordinates are in the scrolled content's space, which is also the space this view's
        // own onDraw draws in.
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Between two pages the line slides from the current tab towards the next one.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // A linear blend of the two tabs' edges. At offset 0.25, with the current tab's left
            // at 0 and the next tab's left at 200, lineLeft is 50.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        // The padding is kept away from both ends, but never makes the line negative.
        float padding = Math.min(indicatorPadding, (lineRight - lineLeft) / 2f);
        // Uses the selected text colour until setIndicatorColor is called.
        indicatorPaint.setColor(indicatorColorSet ? indicatorColor : textSelColor);
        // A bar indicatorHeight pixels tall along the bottom edge.
        canvas.drawRect(lineLeft + padding, height - indicatorHeight, lineRight - padding, height, indicatorPaint);
    }

    public void setTabWidth(int tabWidth) {
        this.tabWidth = tabWidth;
        updateTabStyles();
    }

    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        // The padding only changes how the indicator is drawn, so a redraw is enough and the tabs
        // are not restyled.
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        this.indicatorColorSet = true;
        invalidate();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        updateTabStyles();
    }

    /**
     * @param textSizePx 文字大小（px）
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setTextSelColor(int textSelColor) {
        this.textSelColor = textSelColor;
        updateTabStyles();
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Ignores pages that have no tab, for example before notifyDataSetChanged has been
            // called for new adapter data.
            if (position >= tabsContainer.getChildCount()) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // The offset is the scrolled fraction of the current tab's width, so the strip moves
            // smoothly along with the pager.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager comes to rest, the strip settles centred on the page that is now
            // current.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            // Only the text colours change here; the indicator follows onPageScrolled.
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
