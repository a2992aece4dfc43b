/*
 * Base for ListView adapters whose subclasses only fill in one row. getView passes convertView,
 * the parent and layoutId to ViewHolder.get, hands the holder and the row's item to convert, and
 * returns the holder's view. The list is held by reference and must not be null, because getCount
 * calls size on it.
 */
package cn.welverex.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.welverex.commom.util.ToastUtils;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;

    private int layoutId;

    public CommonAdapter(Context context, List<T> mDatas, int layoutId) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder = ViewHolder.get(mContext, convertView, viewGroup, layoutId,
                position);
        convert(holder, getItem(position));

        return holder.getConvertView();
    }

    /**
     * Runs for every row shown, including reused ones, so it must set every view it depends on.
     */
    public abstract void convert(ViewHolder helper, T item);

    public List<T> getmDatas() {
        return mDatas;
    }

    protected void tip(String tip) {
        ToastUtils.showToast(mContext, tip);
    }

}
