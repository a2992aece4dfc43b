/*
 * Turns a list of address entries into list rows, where each row shows the entry's text and a
 * marker that is visible only when the entry reports itself selected. setData replaces the backing
 * list and triggers a redraw. getView reuses recycled rows through a holder kept in the view tag,
 * so the child views are looked up only once per inflated row.
 */
package com.welverex.myaddress.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.welverex.lzm.common.service.entity.IAddressInfo;

import com.welverex.myaddress.R;

import java.util.List;

public class AddressItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stays null until setData is called, and getCount treats null as an empty list.
     */
    private List<? extends IAddressInfo> iAddressInfos;
    private LayoutInflater inflater;

    public AddressItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<? extends IAddressInfo> iAddressInfos) {
        this.iAddressInfos = iAddressInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return iAddressInfos == null ? 0 : iAddressInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return iAddressInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id because the entries expose no id of their own here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so only a fresh row needs
        // inflating and its child views looked up.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_address_select, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_address_name);
            holder.tvIsSelected = convertView.findViewById(R.id.tv_is_selected);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        IAddressInfo iAddressInfo = iAddressInfos.get(position);
        holder.tvName.setText(iAddressInfo.getText());
        if (iAddressInfo.isSelected()) {
            holder.tvIsSelected.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row text does not shift
            // when the selection changes.
            holder.tvIsSelected.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvName, tvIsSelected;
    }
}
