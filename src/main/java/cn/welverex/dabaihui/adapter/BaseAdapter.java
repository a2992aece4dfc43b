/*
 * Generic abstract adapter that adds no behaviour to BaseQuickAdapter; each constructor passes its
 * layout id, its item list or both straight to the superclass.
 */
package cn.welverex.dabaihui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<ITEM, VH extends BaseViewHolder> extends BaseQuickAdapter<ITEM,VH> {


    public BaseAdapter(int layoutResId, @Nullable List<ITEM> data) {
        super(layoutResId, data);
    }

    public BaseAdapter(@Nullable List<ITEM> data) {
        super(data);
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }
}
