/*
 * Fills a list-style widget with strings, writing each one into the short_province text view of
 * the given row layout. convert reads the text by position from the same list that was handed to
 * the base adapter.
 */
package cn.welverex.lzm.parking.adapter;

import android.content.Context;

import cn.welverex.lzm.parking.R;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AddressAdapter extends CommonAdapter<String> {
    private List<String> provinces;

    public AddressAdapter(Context context, List<String> provinces, int layoutId) {
        super(context, layoutId, provinces);
        this.provinces = provinces;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.short_province, provinces.get(position));
    }
}
