/*
 * Supplies the RecyclerView plumbing for subclasses. onCreateViewHolder hands a LayoutInflater to
 * the abstract createViewHolder. The two-argument bind sets the row click listener, then calls the
 * abstract three-argument bind with the matching element of mDatas. mDatas is the caller's list
 * kept by reference, so its size is the item count, and outside changes appear after a notify.
 */
package cn.welverex.commom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：持有数据列表，绑定时把当前 item 传给三参数的 onBindViewHolder，
 * and reports taps on a row through OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseRecyclerViewHolder, T>
        extends RecyclerView.Adapter<VH> {

    /**
     * Protected, so subclasses read and change it directly; the constructor and setData never
     * leave it null.
     */
    protected List<T> mDatas;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference; null is treated as empty.
     */
    public BaseRecyclerAdapter(List<T> datas) {
        this.mDatas = datas != null ? datas : new ArrayList<>();
    }

    public abstract VH createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType);

    public abstract void onBindViewHolder(VH holder, int position, T itemData);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A new listener is set on every bind. It reads the holder's adapter position at click
        // time, so after inserts or removals it reports the row's present position. Clicks that
        // land while the row has NO_POSITION are ignored.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                // The view type is looked up again at the clicked position, so it matches the row
                // actually tapped.
                onItemClickListener.onItemClick(v, adapterPosition, getItemViewType(adapterPosition));
            }
        });
        onBindViewHolder(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getData() {
        return mDatas;
    }

    /**
     * Replaces the list (kept by reference) and redraws.
     */
    public void setData(List<T> datas) {
        this.mDatas = datas != null ? datas : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int viewType);
    }

    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }

        protected View findView(int id) {
            return itemView.findViewById(id);
        }
    }
}
