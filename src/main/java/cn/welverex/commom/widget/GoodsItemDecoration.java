package cn.welverex.commom.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.welverex.commom.util.DisplayUtil;

/**
 * 商品网格的间隔：列与列、行与行之间都留 5dp，左右两边各留 5dp。
 * Each column gets the same share of the horizontal gaps, so all cells keep the same width.
 */
public class GoodsItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GoodsItemDecoration(Context context) {
        this.space = DisplayUtil.dip2px(context, 5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        // With n columns there are n + 1 gaps; column i takes (n - i) / n of the gap on its left
        // and (i + 1) / n of the gap on its right.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
