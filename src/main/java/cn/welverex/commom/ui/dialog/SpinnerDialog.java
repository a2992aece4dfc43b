/*
 * Dialog listing car plate numbers through TextAdapter, with the list supplied through
 * refreshData. Picking an item is handled entirely by the listener given to setItemClickListener.
 * The only click listener set here is on tvInputSelf, and it just dismisses.
 */
package cn.welverex.commom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.welverex.commom.adapter.TextAdapter;
import cn.welverex.commom.entity.CarPlateNumber;
import cn.welverex.sdk.R;

import java.util.List;

/**
 * 下拉选择车牌号dialog
 */
public class SpinnerDialog extends Dialog implements View.OnClickListener {

    private TextAdapter adapter;
    private ListView lvList;
    private TextView tvInputSelf;

    public SpinnerDialog(Context context) {
        super(context);
        setContentView(R.layout.popup_list_combo_layout);
        adapter = new TextAdapter(context);
        lvList = findViewById(R.id.lv_popup_window);
        tvInputSelf = findViewById(R.id.tv_input_self);
        tvInputSelf.setOnClickListener(this);
        lvList.setAdapter(adapter);

    }
    /**
     * Hands the list to the adapter, then notifies so the ListView redraws.
     */
    public void refreshData(List<CarPlateNumber> list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        lvList.setOnItemClickListener(listener);
    }

    /**
     * Registered only on tvInputSelf, so every call comes from that view.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

}
