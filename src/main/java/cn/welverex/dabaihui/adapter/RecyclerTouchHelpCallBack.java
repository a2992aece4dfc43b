package cn.welverex.dabaihui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * ItemTouchHelper callback for reordering (long-press drag) and swipe-removing items. Nothing moves
 * until edit mode is switched on with {@link #setEdit(boolean)}; the actual work is passed to the
 * {@link OnHelperCallBack}.
 */
public class RecyclerTouchHelpCallBack extends ItemTouchHelper.Callback {

    private final OnHelperCallBack mCallBack;
    private boolean mEdit = false;

    public RecyclerTouchHelpCallBack(OnHelperCallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setEdit(boolean edit) {
        this.mEdit = edit;
    }

    /**
     * Moves one item of {@code data} from {@code fromPosition} to {@code toPosition}, shifting the
     * items between, and tells the adapter.
     */
    public <T> void itemMove(RecyclerView.Adapter adapter, List<T> data, int fromPosition, int toPosition) {
        if (data == null || fromPosition < 0 || toPosition < 0
                || fromPosition >= data.size() || toPosition >= data.size()) {
            return;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // In a grid items are dragged in all four directions and cannot be swiped away.
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        if (mCallBack != null) {
            mCallBack.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (mCallBack != null) {
            mCallBack.remove(viewHolder, direction, viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null && mCallBack != null) {
            mCallBack.onSelectedChanged(viewHolder, actionState);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (mCallBack != null) {
            mCallBack.clearView(recyclerView, viewHolder);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mEdit;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mEdit;
    }

    public interface OnHelperCallBack {
        /**
         * An item is dragged from {@code fromPosition} over {@code toPosition}.
         */
        void onMove(int fromPosition, int toPosition);

        /**
         * Drag or swipe of {@code viewHolder} has started.
         */
        void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

        /**
         * The drag or swipe of {@code viewHolder} is over.
         */
        void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /**
         * The item at {@code position} was swiped away in {@code direction}.
         */
        void remove(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
