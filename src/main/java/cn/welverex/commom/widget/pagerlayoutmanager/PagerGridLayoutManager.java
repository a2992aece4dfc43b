/*
 * Lays out every adapter item in fixed-size cells, rows × columns to a page, with pages placed one
 * after another along the scroll axis. Scrolling only shifts the attached children by a stored
 * offset, clamped to the start of the last page. That offset drives everything else: the page
 * index reported to PageListener, the scroll vector for smooth scrolls, and the snap view, snap
 * distance and fling target that PagerGridSnapHelper asks for through the package-private methods.
 * Listeners fire only on a change, after layout and when scrolling comes to rest.
 */
package cn.welverex.commom.widget.pagerlayoutmanager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 分页网格布局：每页 rows 行 columns 列，页与页沿 orientation 方向排列。
 * Items fill a page row by row; each cell is the page width (height, when vertical) divided by
 * the column (row) count. All items are kept attached, which suits the short lists it is used
 * for. Use with PagerGridSnapHelper so scrolling stops on page boundaries.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Values for the orientation argument; unlike RecyclerView's own constants, 0 here means
     * vertical.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    /**
     * Items per page, at least 1 because rows and columns are clamped; with 2 rows × 4 columns it
     * is 8, so position 10 is on page 10 / 8 = 1.
     */
    private final int onePageSize;
    private final int orientation;

    /**
     * Pixels scrolled from the start of page 0, kept within 0..getMaxOffset(); only the one on the
     * orientation's axis changes.
     */
    private int offsetX = 0;
    private int offsetY = 0;
    /**
     * Starts at -1 so the first update always reaches the listener, even when the count is 0.
     */
    private int pageCount = -1;
    private int pageIndex = -1;

    /**
     * Set only while attached; smoothScrollToPage does nothing without it.
     */
    private RecyclerView recyclerView;
    private PageListener pageListener;

    /**
     * @param rows        每页行数
     * @param columns     每页列数
     * @param orientation VERTICAL 或 HORIZONTAL
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(rows, 1);
        this.columns = Math.max(columns, 1);
        this.onePageSize = this.rows * this.columns;
        this.orientation = orientation;
    }

    public interface PageListener {
        /**
         * @param pageSize 总页数
         */
        void onPageSizeChanged(int pageSize);

        /**
         * @param pageIndex 当前页，从 0 开始
         */
        void onPageSelect(int pageIndex);
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getPageSize() {
        return orientation == HORIZONTAL ? getPageWidth() : getPageHeight();
    }

    private int getOffset() {
        return orientation == HORIZONTAL ? offsetX : offsetY;
    }

    /**
     * Pages rounded up: 10 items with 8 per page give (10 - 1) / 8 + 1 = 2, and no items give 0.
     */
    private int getTotalPageCount() {
        int itemCount = getItemCount();
        return itemCount == 0 ? 0 : (itemCount - 1) / onePageSize + 1;
    }

    /**
     * Offset at which the last page starts: 2 pages of 1000 px give 1000, and zero or one page
     * gives 0.
     */
    private int getMaxOffset() {
        return Math.max(0, (getTotalPageCount() - 1) * getPageSize());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets getViewForPosition below reuse the views already attached.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // Only the width is checked, in both orientations; with nothing to show, views are removed
        // and the page count is reported, but the page index is left as it was.
        if (itemCount == 0 || getPageWidth() <= 0) {
            removeAndRecycleAllViews(recycler);
            updatePageCount();
            return;
        }
        // Keeps the offset valid after items were removed.
        if (orientation == HORIZONTAL) {
            offsetX = Math.min(offsetX, getMaxOffset());
        } else {
            offsetY = Math.min(offsetY, getMaxOffset());
        }
        // Integer division: a 1001 px page with 4 columns gives 250 px cells and leaves one pixel
        // unused.
        int cellWidth = getPageWidth() / columns;
        int cellHeight = orientation == VERTICAL ? getPageHeight() / rows : 0;
        // Every item is attached and placed on each pass, and scrolling recycles none, so all
        // positions stay findable.
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureCell(child, cellWidth, cellHeight);
            if (cellHeight == 0) {
                // Horizontal pages take their row height from the first item.
                cellHeight = getDecoratedMeasuredHeight(child);
            }
            // Example with 2 rows × 4 columns: item 10 is on page 1 at index 2, which is row 0,
            // column 2.
            int page = i / onePageSize;
            int index = i % onePageSize;
            int row = index / columns;
            int column = index % columns;
            int left = getPaddingLeft() + column * cellWidth;
            int top = getPaddingTop() + row * cellHeight;
            // Pages are shifted by whole page sizes and then back by the offset, so item 10 in a
            // horizontal grid lands at paddingLeft + 2 * cellWidth + pageWidth - offsetX.
            if (orientation == HORIZONTAL) {
                left += page * getPageWidth() - offsetX;
            } else {
                top += page * getPageHeight() - offsetY;
            }
            layoutDecoratedWithMargins(child, left, top, left + getDecoratedMeasuredWidth(child),
                    top + getDecoratedMeasuredHeight(child));
        }
        // The count is reported before the index, so a listener knows the page total when it hears
        // the selected page.
        updatePageCount();
        updatePageIndex();
    }

    /**
     * The width is always the cell width minus decoration insets and margins, floored at 0. The
     * height is exact too when cellHeight is known; otherwise the item's own layout height is used
     * with no bound, which gives the row height of a horizontal grid.
     */
    private void measureCell(View child, int cellWidth, int cellHeight) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        int widthUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int heightUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(cellWidth - widthUsed, 0), View.MeasureSpec.EXACTLY);
        int heightSpec = cellHeight > 0
                ? View.MeasureSpec.makeMeasureSpec(Math.max(cellHeight - heightUsed, 0), View.MeasureSpec.EXACTLY)
                : getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, lp.height, true);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamped to 0..getMaxOffset(); returning less than dx tells RecyclerView the edge was
        // reached. Children are moved instead of laid out again, which works because all of them
        // stay attached.
        int newOffset = Math.max(0, Math.min(offsetX + dx, getMaxOffset()));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same clamping as the horizontal case, applied to offsetY.
        int newOffset = Math.max(0, Math.min(offsetY + dy, getMaxOffset()));
        int consumed = newOffset - offsetY;
        offsetY = newOffset;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The index is updated only at rest, so a drag across several pages reports just the page
        // it stops on.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updatePageIndex();
        }
    }

    private void updatePageCount() {
        int count = getTotalPageCount();
        if (count != pageCount) {
            pageCount = count;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(count);
            }
        }
    }

    private void updatePageIndex() {
        int pageSize = getPageSize();
        if (getItemCount() == 0 || pageSize <= 0) {
            return;
        }
        // Nearest page: an offset of 0.6 page sizes rounds to page 1.
        int index = Math.round(1f * getOffset() / pageSize);
        if (index != pageIndex) {
            pageIndex = index;
            if (pageListener != null) {
                pageListener.onPageSelect(index);
            }
        }
    }

    /**
     * 平滑滚动到指定页，超出范围时滚到首页或末页
     */
    public void smoothScrollToPage(int pageIndex) {
        if (recyclerView == null || getTotalPageCount() == 0) {
            return;
        }
        // Out-of-range pages are clamped: asking for page 5 of 2 scrolls to page 1, a distance of
        // pageSize - offset.
        int page = Math.max(0, Math.min(pageIndex, getTotalPageCount() - 1));
        int distance = page * getPageSize() - getOffset();
        if (orientation == HORIZONTAL) {
            recyclerView.smoothScrollBy(distance, 0);
        } else {
            recyclerView.smoothScrollBy(0, distance);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Start offset of the target's page; the signum gives -1, 0 or 1 on the scroll axis, so a
        // target on the page already at the start gives a zero vector.
        int target = targetPosition / onePageSize * getPageSize();
        int direction = Integer.signum(target - getOffset());
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /**
     * Distance (x, y) that brings the page of position to the start.
     */
    int[] getSnapOffset(int position) {
        // Example: position 9, 8 items per page, 1000 px pages and offset 600 give 1 * 1000 - 600
        // = 400.
        int distance = position / onePageSize * getPageSize() - getOffset();
        return orientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    /**
     * First view of the page nearest to the current offset.
     */
    View findSnapView() {
        int pageSize = getPageSize();
        if (getItemCount() == 0 || pageSize <= 0) {
            return null;
        }
        int page = Math.round(1f * getOffset() / pageSize);
        // The min keeps the position inside the adapter, and findViewByPosition can find it
        // because layout attaches every item.
        return findViewByPosition(Math.min(page * onePageSize, getItemCount() - 1));
    }

    /**
     * First position of the page after (forward) or before the one being scrolled through.
     */
    int findTargetPagePosition(boolean forward) {
        int pageSize = getPageSize();
        if (getItemCount() == 0 || pageSize <= 0) {
            return RecyclerView.NO_POSITION;
        }
        // Floor and ceil pick the next page in the fling direction: at 1.3 pages forward gives 2
        // and backward gives 1; at exactly 1.0 they give 2 and 0. The page is then clamped to the
        // existing pages and turned into its first position.
        float pages = 1f * getOffset() / pageSize;
        int page = forward ? (int) Math.floor(pages) + 1 : (int) Math.ceil(pages) - 1;
        page = Math.max(0, Math.min(page, getTotalPageCount() - 1));
        return page * onePageSize;
    }

    boolean isHorizontal() {
        return orientation == HORIZONTAL;
    }
}
