/*
 * Lists floor names from a FloorItem list in a RecyclerView, with each row inflated from item_pop.
 * A click reports the row's position through OnItemClickListener. The position travels through the
 * view tag: onBindViewHolder stores the bound index, and the listener attached once in
 * onCreateViewHolder reads it back at click time. A row is shown selected when its index equals
 * seclectPosition.
 */
package com.welverex.entrancecontrol.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.basebiz.R;

import com.welverex.entrancecontrol.entity.FloorItem;

import java.util.List;

public class FloorItemAdapter extends RecyclerView.Adapter<FloorItemAdapter.PopItemAdapterViewHolder> {
    /**
     * A single field on the adapter that every new view holder overwrites. It therefore refers
     * only to the image view of the most recently created row.
     */
    public ImageView img_g;
    private List<FloorItem> data;
    Context context;

    /**
     * Takes a raw List whose elements are read as FloorItem. A null list is allowed and gives zero
     * rows.
     */
    public FloorItemAdapter(List data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public PopItemAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pop, viewGroup, false);
        PopItemAdapterViewHolder holder = new PopItemAdapterViewHolder(itemView);

        // The listener is attached once per item view. Because it reads the tag at click time, a
        // recycled view reports the position it is currently bound to, not the one it was created
        // for.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The int cast relies on onBindViewHolder having already stored an Integer
                    // tag, which happens before the row is shown.
                    mOnItemClickListener.onItemClick(view, (int) view.getTag());
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PopItemAdapterViewHolder viewHolder, int i) {
        // Set on every bind, so a recycled view does not keep the selected state of the row it
        // showed before.
        viewHolder.itemView.setSelected(this.seclectPosition == i);
        viewHolder.tv_pop_num.setText(data.get(i).getFloorName());
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private int seclectPosition;

    public class PopItemAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_pop_num;

        public PopItemAdapterViewHolder(View itemView) {
            super(itemView);
            tv_pop_num = itemView.findViewById(R.id.tv_pop_num);
            // Writes into the adapter's shared img_g field, not into a field of this holder.
            img_g = itemView.findViewById(R.id.img_g);
        }
    }

    /**
     * While this is null, clicks on rows are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
