/*
 * Gives every RecyclerView item the same space around it, split so that two neighbouring items
 * always add up to space.
 */
package cn.welverex.commom.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 等距间隔：每个 item 四周各留 space / 2 像素，相邻 item 之间即为 space。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param space 间隔（px）
     */
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        // An odd space splits unevenly: 5 gives 2 on the left and top and 3 on the right and
        // bottom, which still adds up to 5 between neighbours.
        outRect.set(half, half, space - half, space - half);
    }
}
