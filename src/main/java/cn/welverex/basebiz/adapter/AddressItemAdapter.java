/*
 * Shows address entries in a ListView, one row per IAddressInfo, with its text and a marker that
 * appears only when the entry reports itself as selected. setData swaps in a new list reference
 * and asks the list to redraw. Rows are recycled through a ViewHolder kept as the row's tag, so
 * the findViewById lookups run only when a row is first inflated.
 */
package cn.welverex.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.welverex.basebiz.R;
import cn.welverex.lzm.common.service.entity.IAddressInfo;

import java.util.List;

public class AddressItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<? extends IAddressInfo> iAddressInfos;

    public AddressItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<? extends IAddressInfo> iAddressInfos) {
        this.iAddressInfos = iAddressInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until setData is called the list is null, so the count is zero and getView and getItem
        // are never asked for a row.
        return iAddressInfos == null ? 0 : iAddressInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return iAddressInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_address_select, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_address_name);
            holder.tvIsSelected = convertView.findViewById(R.id.tv_is_selected);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder from the branch above, so the two text
            // views are reused rather than looked up again.
            holder = (ViewHolder) convertView.getTag();
        }
        IAddressInfo a = iAddressInfos.get(position);
        holder.tvName.setText(a.getText());
        // INVISIBLE rather than GONE keeps the marker's space, so the row text does not shift when
        // the selection changes.
        if (a.isSelected()) {
            holder.tvIsSelected.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsSelected.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvIsSelected;
    }
}
