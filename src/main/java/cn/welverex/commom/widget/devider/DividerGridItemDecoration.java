/*
 * Draws grid lines between RecyclerView items: a vertical line to the right of every column except
 * the last, and a horizontal line below every row except the last. getItemOffsets reserves the
 * line space and onDraw paints it, using the same column and row tests. Each item is counted as
 * one span, and its position in the adapter decides both its column and its row.
 */
package cn.welverex.commom.widget.devider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格分割线：item 之间画横线和竖线，最后一列不画右边线，最后一行不画底线。
 * The line is the theme's android:listDivider, or a 1px light grey line when the theme has none.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        // Reads listDivider from the context's theme; the TypedArray is recycled as soon as the
        // drawable has been taken.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable d = a.getDrawable(0);
        a.recycle();
        // A ColorDrawable has no intrinsic size and reports -1, so lineWidth and lineHeight turn
        // it into a 1px line.
        divider = d != null ? d : new ColorDrawable(Color.parseColor("#E5E5E5"));
    }

    private int lineWidth() {
        // Never less than 1px, so a line always takes space.
        return Math.max(divider.getIntrinsicWidth(), 1);
    }

    private int lineHeight() {
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        // Any other layout manager counts as a single column, so every item is in the last column
        // and no vertical lines are drawn.
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With spanCount 3, positions 2, 5 and 8 end a row.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int childCount) {
        // The size of the final row. With spanCount 3, 7 items leave 1 (position 6), 8 items leave
        // 2 (positions 6 and 7), and 9 items a full row of 3.
        int lastRowCount = childCount % spanCount == 0 ? spanCount : childCount % spanCount;
        return position >= childCount - lastRowCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item without an adapter position gets no offsets added.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // Uses the adapter's total count, so "last row" means the end of the whole data set and
        // not of the children currently on screen.
        int itemCount = state.getItemCount();
        int right = isLastColumn(position, spanCount) ? 0 : lineWidth();
        int bottom = isLastRow(position, spanCount, itemCount) ? 0 : lineHeight();
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(position, spanCount, itemCount)) {
                int left = child.getLeft() - lp.leftMargin;
                // Outside the last column the horizontal line runs on across the vertical line's
                // width, so the lines meet without a gap at the crossing.
                int right = child.getRight() + lp.rightMargin + (isLastColumn(position, spanCount) ? 0 : lineWidth());
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(left, top, right, top + lineHeight());
                divider.draw(c);
            }
            if (!isLastColumn(position, spanCount)) {
                int top = child.getTop() - lp.topMargin;
                int bottom = child.getBottom() + lp.bottomMargin;
                // The vertical line sits in the space that getItemOffsets reserved on the item's
                // right.
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, top, left + lineWidth(), bottom);
                divider.draw(c);
            }
        }
    }
}
