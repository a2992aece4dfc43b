/*
 * Lets a subclass choose left and right vertical lines for each adapter position. getDivider is
 * asked once in getItemOffsets, to reserve the lines' widths beside the item, and again for every
 * attached child in onDraw, to paint the lines into that reserved space. A null Divider, or a side
 * that is null or not shown, adds no space and draws nothing.
 */
package cn.welverex.commom.widget.devider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 按位置定制分割线：子类在 getDivider 中返回每个 item 的 Divider，
 * the lines take space beside the item and are drawn in that space.
 */
public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(Context context) {
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param itemPosition item 在 adapter 中的位置
     * @return 该 item 的分割线，null 表示没有
     */
    public abstract Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position are treated as having no Divider.
        Divider divider = position == RecyclerView.NO_POSITION ? null : getDivider(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int left = divider.leftSideLine != null && divider.leftSideLine.isShown() ? divider.leftSideLine.widthPx : 0;
        int right = divider.rightSideLine != null && divider.rightSideLine.isShown() ? divider.rightSideLine.widthPx : 0;
        // Only the sides are offset; the lines take no vertical space.
        outRect.set(left, 0, right, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // getDivider is asked again here, so it must give the same answer it gave in
            // getItemOffsets, or the lines will not fill the reserved space.
            Divider divider = getDivider(position);
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childLeft = child.getLeft() - lp.leftMargin;
            int childRight = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            Divider.SideLine left = divider.leftSideLine;
            if (left != null && left.isShown()) {
                paint.setColor(left.color);
                // The left line fills the space just outside the item's left edge, shortened by
                // the two paddings; top 0, bottom 100, start 10 and end 20 give 10 to 80.
                c.drawRect(childLeft - left.widthPx, top + left.startPaddingPx, childLeft, bottom - left.endPaddingPx, paint);
            }
            Divider.SideLine right = divider.rightSideLine;
            if (right != null && right.isShown()) {
                paint.setColor(right.color);
                // The right line starts at the item's right edge, including its margin, and
                // extends widthPx into the reserved space.
                c.drawRect(childRight, top + right.startPaddingPx, childRight + right.widthPx, bottom - right.endPaddingPx, paint);
            }
        }
    }
}
