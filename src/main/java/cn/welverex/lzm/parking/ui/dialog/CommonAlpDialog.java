/*
 * Shows a letter-picker dialog as a grid of the 26 letters A to Z. Picking a letter hands its
 * index and the letter to the listener and closes the dialog. The layout, adapter and grid are
 * built in onCreate, so they exist only once the dialog has been created. The window spans the
 * full screen width and 40% of the screen height, with its y offset set to half the screen height.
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
import cn.welverex.lzm.parking.adapter.AlpAdapter;

import java.util.Arrays;
import java.util.List;

public class CommonAlpDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * The grid position from onItemClick indexes this array directly, so the adapter must show the
     * letters in this same order.
     */
    private final String[] shortAlp = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private GridView gridview;
    private Context context;
    private AddressListener addressListener;
    private AlpAdapter alpAdapter;

    public CommonAlpDialog(Context context, AddressListener addressListener) {
        super(context, R.style.PublicCommonDialogStyle);
        this.addressListener = addressListener;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        // Arrays.asList wraps the array as a fixed-size list, so the adapter shows exactly these
        // 26 entries in array order.
        List<String> alps = Arrays.asList(shortAlp);
        View localView = LayoutInflater.from(this.context).inflate(R.layout.dialog_adress, null);

        setContentView(localView);

        this.gridview = ((GridView) localView.findViewById(R.id.share_gridview));
        this.alpAdapter = new AlpAdapter(this.context, alps, R.layout.item_grid_proview);
        this.gridview.setAdapter(this.alpAdapter);
        this.gridview.setOnItemClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ScreenUtil.getScreenSize(context).width;
        // For example, a 1920-pixel-high screen gives a height of 768 and a y of 960, with the
        // fraction truncated by the int cast.
        layoutParams.height = (int) (ScreenUtil.getScreenSize(context).height * 0.4);
        layoutParams.x = 0;
        layoutParams.y = (int) (ScreenUtil.getScreenSize(context).height * 0.5);

        dialogWindow.setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);


    }


    /**
     * Callback that receives the chosen grid position and its letter.
     */
    public interface AddressListener {
        void refreshActivity(int position, String abbreviation);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (addressListener != null) {
            // Position 2, for example, reports "C". Without a listener the dialog still dismisses.
            addressListener.refreshActivity(position,shortAlp[position]);
        }
        dismiss();
    }
}
