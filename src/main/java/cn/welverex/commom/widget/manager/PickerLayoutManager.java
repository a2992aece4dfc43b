package cn.welverex.commom.widget.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 滚轮选择器的布局管理器：一次显示 itemCount 个 item，滚动停下时居中的 item 即为选中项。
 * Items shrink (and fade, with isAlpha) towards the edges, down to scale at the far ends. The
 * list is padded by half a window at both ends so that the first and last items can be centred;
 * scrollToPosition(0) therefore selects the first item.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final RecyclerView recyclerView;
    private final int orientation;
    private final int itemCount;
    private final float scale;
    private final boolean isAlpha;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int itemWidth;
    private int itemHeight;
    private OnSelectedViewListener onSelectedViewListener;

    /**
     * @param recyclerView  使用该布局管理器的 RecyclerView
     * @param orientation   VERTICAL / HORIZONTAL
     * @param reverseLayout 是否反向
     * @param itemCount     可见的 item 数量，宜为奇数
     * @param scale         两端 item 的缩放比例
     * @param isAlpha       两端 item 是否同时变淡
     */
    public PickerLayoutManager(Context context, RecyclerView recyclerView, int orientation, boolean reverseLayout,
                               int itemCount, float scale, boolean isAlpha) {
        super(context, orientation, reverseLayout);
        this.recyclerView = recyclerView;
        this.orientation = orientation;
        this.itemCount = itemCount;
        this.scale = scale;
        this.isAlpha = isAlpha;
    }

    public interface OnSelectedViewListener {
        void onSelectedView(View view, int position);
    }

    public void setOnSelectedViewListener(OnSelectedViewListener onSelectedViewListener) {
        this.onSelectedViewListener = onSelectedViewListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    /**
     * The size is set here from the first item, so RecyclerView's auto-measure is not used.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (itemCount <= 0 || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // All items are taken to be the size of the first one.
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        itemHeight = getDecoratedMeasuredHeight(first);
        recycler.recycleView(first);

        int half = itemCount / 2;
        if (orientation == VERTICAL) {
            int padding = itemHeight * half;
            updatePadding(0, padding, 0, padding);
            int width = chooseSize(widthSpec, itemWidth + getPaddingLeft() + getPaddingRight(), getMinimumWidth());
            setMeasuredDimension(width, itemHeight * itemCount);
        } else {
            int padding = itemWidth * half;
            updatePadding(padding, 0, padding, 0);
            int height = chooseSize(heightSpec, itemHeight + getPaddingTop() + getPaddingBottom(), getMinimumHeight());
            setMeasuredDimension(itemWidth * itemCount, height);
        }
    }

    private void updatePadding(int left, int top, int right, int bottom) {
        if (recyclerView.getPaddingLeft() != left || recyclerView.getPaddingTop() != top
                || recyclerView.getPaddingRight() != right || recyclerView.getPaddingBottom() != bottom) {
            recyclerView.setPadding(left, top, right, bottom);
        }
        recyclerView.setClipToPadding(false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    /**
     * Scales each child by its distance from the centre: 1 at the centre, scale at half the window
     * away or further.
     */
    private void transformChildren() {
        float center = orientation == VERTICAL ? getHeight() / 2f : getWidth() / 2f;
        float range = orientation == VERTICAL ? itemHeight * (itemCount / 2f) : itemWidth * (itemCount / 2f);
        if (range <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = orientation == VERTICAL
                    ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                    : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float fraction = Math.min(1f, Math.abs(childCenter - center) / range);
            float factor = 1f - (1f - scale) * fraction;
            child.setScaleX(factor);
            child.setScaleY(factor);
            if (isAlpha) {
                child.setAlpha(factor);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onSelectedViewListener != null) {
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null) {
                onSelectedViewListener.onSelectedView(snapView, getPosition(snapView));
            }
        }
    }
}
