/*
 * A RecyclerView that replaces the default measured size whenever the parent does not fix a
 * dimension. An unfixed width becomes the full screen width. An unfixed height becomes the total
 * content height reported by its FlowLayoutManager plus top and bottom padding.
 */
package cn.welverex.ec.widget.flow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The size chosen by the superclass is kept only as a side effect; setMeasuredDimension
        // below overwrites it.
        super.onMeasure(widthSpec, heightSpec);
        // Any layout manager other than FlowLayoutManager or null makes this cast throw
        // ClassCastException.
        FlowLayoutManager layoutManager = (FlowLayoutManager) getLayoutManager();
        int widthSpecMode = MeasureSpec.getMode(widthSpec);
        int widthSpecSize = MeasureSpec.getSize(widthSpec);

        int heightSpecMode = MeasureSpec.getMode(heightSpec);
        int heightSpecSize = MeasureSpec.getSize(heightSpec);
        int width = widthSpecSize;
        int height = heightSpecSize;
        // For AT_MOST or UNSPECIFIED, the parent's size limit is dropped and the display width in
        // pixels is used instead.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            width = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        // For example, AT_MOST 500 with a total height of 800 and padding of 10 and 10 gives 820,
        // ignoring the limit. Without a layout manager, the spec size is kept.
        if (heightSpecMode != MeasureSpec.EXACTLY && layoutManager != null) {
            height = layoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }
}
