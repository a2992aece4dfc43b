/*
 * A bottom-anchored call-choice dialog with two options and a cancel row. Its views are inflated
 * and wired in onCreate, so they exist only once the dialog is created (normally on first show). A
 * tap on either option dismisses the dialog and then reports SHOP_CONTRACT or CUSTOM_SERVICE to
 * the optional listener. Cancel only dismisses.
 */
package cn.welverex.commom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.sdk.R;

/**
 * 拨打电话的弹框
 */
public class CallDialog extends Dialog implements View.OnClickListener {

    /**
     * Codes handed to onItemSelected: 10 when tv_custom_service is tapped, 20 when
     * tv_shop_contract is tapped.
     */
    public static final int CUSTOM_SERVICE = 10;
    public static final int SHOP_CONTRACT = 20;

    private Context context;

    private TextView tvShopContract;
    private TextView tvCustomService;
    private TextView tvCancel;

    private OnItemSelectedListener itemSelectedListener;

    public CallDialog(Context context) {
        super(context, R.style.PublicCommonDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are created here rather than in the constructor, so the view fields stay null
        // until onCreate runs.
        init();
    }

    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call, null);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        tvShopContract = root.findViewById(R.id.tv_shop_contract);
        tvCustomService = root.findViewById(R.id.tv_custom_service);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvShopContract.setOnClickListener(this);
        tvCustomService.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // The width is the screen width measured by ScreenUtil. With bottom gravity, the panel
            // spans the full width along the bottom edge.
            attributes.width = ScreenUtil.getScreenSize(context).width;
            attributes.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(attributes);
        }
    }

    /**
     * The listener is read only at click time, so it may be set before or after the dialog is
     * shown.
     */
    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_shop_contract) {
            // Dismissing comes before the callback, so the listener runs with the dialog already
            // closing. With no listener, the tap only dismisses.
            dismiss();
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(SHOP_CONTRACT);
            }
        } else if (id == R.id.tv_custom_service) {
            dismiss();
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(CUSTOM_SERVICE);
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * listener for the selected item
     */
    public interface OnItemSelectedListener {
        /**
         * when any item is selected
         */
        void onItemSelected(int type);
    }

}
