/*
 * Feeds a list widget with CarPlateNumber rows, each shown as getShowStr() in the platform's
 * simple_list_item_1 layout. The data list is kept by reference, and each item's id is just its
 * position.
 */
package cn.welverex.commom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.welverex.commom.entity.CarPlateNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌号下拉列表的适配器：每行一个车牌号文字
 */
public class TextAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<CarPlateNumber> data = new ArrayList<>();

    public TextAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The caller notifies after setting; null shows an empty list.
     */
    public void setData(List<CarPlateNumber> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CarPlateNumber getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses the recycled row when one is given and inflates only for new rows. The cast
            // below relies on simple_list_item_1 being a single TextView.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView tv = (TextView) convertView;
        tv.setText(getItem(position).getShowStr());
        return convertView;
    }
}
