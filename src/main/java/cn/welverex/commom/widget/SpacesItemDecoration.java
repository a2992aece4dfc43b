/*
 * Leaves a gap of space pixels below every item and fills it with a solid colour. getItemOffsets
 * reserves the gap, and onDraw paints it for each child that is currently attached.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔：每个 item 下方留 space 像素，并用 colorRes 的颜色填充。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param space    间隔（px）
     * @param colorRes 间隔颜色的资源 id
     */
    public SpacesItemDecoration(Context context, int space, int colorRes) {
        this.space = space;
        paint.setStyle(Paint.Style.FILL);
        // The colour resource is resolved once, so a later theme change is not picked up.
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, so the last item also gets a gap below it.
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the bottom margin and includes translationY, so it moves with
            // the item during animations.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            // Drawn in onDraw, beneath the item views, and wide enough to cover the item's side
            // margins.
            c.drawRect(child.getLeft() - lp.leftMargin, top, child.getRight() + lp.rightMargin, top + space, paint);
        }
    }
}
