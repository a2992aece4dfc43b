/*
 * Snaps a PagerGridLayoutManager to page starts: the manager supplies the view of the nearest
 * page, the distance that brings a view's page to the start, and the page to fling to. Any other
 * layout manager gets no snap.
 */
package cn.welverex.commom.widget.pagerlayoutmanager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * 配合 PagerGridLayoutManager 的分页吸附：滑动停止时对齐到最近一页，快速滑动时翻到前一页或后一页。
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            // The distance comes from the target view's page, not from the view itself, so any
            // view on a page snaps to that page's start.
            return ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
        }
        return new int[]{0, 0};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // Positive velocity on the scroll axis means forward; zero counts as backward.
        boolean forward = manager.isHorizontal() ? velocityX > 0 : velocityY > 0;
        return manager.findTargetPagePosition(forward);
    }
}
