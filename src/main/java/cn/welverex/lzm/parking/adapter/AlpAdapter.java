/*
 * Fills a list-style widget with strings from the list it is given, writing each one into the
 * row's short_province text view, the same view id that AddressAdapter fills.
 */
package cn.welverex.lzm.parking.adapter;

import android.content.Context;

import cn.welverex.lzm.parking.R;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AlpAdapter extends CommonAdapter<String> {
    private List<String> alps;

    public AlpAdapter(Context context, List<String> alps, int layoutId) {
        super(context, layoutId, alps);
        this.alps = alps;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.short_province, alps.get(position));
    }
}
