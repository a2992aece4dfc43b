/*
 * Shows a grid of one-character province abbreviations in the lower part of the screen and reports
 * the tapped one. onCreate builds the grid from a fixed array, sizes and places the window, and
 * enables cancelling by an outside touch. A tap passes the position and the matching array entry
 * to the listener, then closes the dialog. The listener may be null, in which case a tap only
 * dismisses.
 */
package cn.welverex.lzm.parking.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.lzm.parking.R;
import cn.welverex.lzm.parking.adapter.AddressAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Province picker for the first character of a car plate. The tapped index and province
 * abbreviation go to the listener, then the dialog closes.
 */
public class CommonAddressDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * 31 entries. The grid position indexes this array directly, so reordering it changes which
     * abbreviation each cell reports.
     */
    private final String[] shortProvince = new String[]{"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"};

    private GridView gridview;
    private Context context;
    private AddressListener addressListener;
    private AddressAdapter addressAdapter;

    public CommonAddressDialog(Context context, AddressListener addressListener) {
        super(context, R.style.PublicCommonDialogStyle);
        this.addressListener = addressListener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs from onCreate, i.e. the first time the dialog is shown, so the views and
        // window size are in place before it appears.
        init();
    }

    private void init() {
        // The grid position equals the array index, and onItemClick relies on that.
        List<String> provinces = Arrays.asList(shortProvince);
        // Inflated with a null parent, so the root's own layout params are dropped and the window
        // attributes set below decide the size.
        View localView = LayoutInflater.from(this.context).inflate(R.layout.dialog_adress, null);

        setContentView(localView);

        this.gridview = ((GridView) localView.findViewById(R.id.share_gridview));
        this.addressAdapter = new AddressAdapter(this.context, provinces, R.layout.item_grid_proview);
        this.gridview.setAdapter(this.addressAdapter);
        this.gridview.setOnItemClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full screen width and 40% of the height, placed in the lower half like CommonAlpDialog.
        layoutParams.width = ScreenUtil.getScreenSize(context).width;
        layoutParams.height = (int) (ScreenUtil.getScreenSize(context).height * 0.4);
        layoutParams.x = 0;
        // With a screen 2000 px high, the dialog is 800 px tall and y is 1000 px, an offset from
        // the window's gravity position.
        layoutParams.y = (int) (ScreenUtil.getScreenSize(context).height * 0.5);

        dialogWindow.setAttributes(layoutParams);

        // An outside touch cancels without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    public interface AddressListener {
        /**
         * position is the grid index, and abbreviation is the array entry at that index.
         */
        void refreshActivity(int position, String abbreviation);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (addressListener != null) {
            addressListener.refreshActivity(position, shortProvince[position]);
        }
        // Runs whether or not a listener exists, so every tap closes the dialog.
        dismiss();
    }
}
