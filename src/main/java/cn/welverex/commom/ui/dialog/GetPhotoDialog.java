/*
 * A bottom sheet that lets the user pick between camera and album, or cancel. Layout inflation and
 * click wiring happen in onCreate. A tap on either source dismisses the dialog and then reports
 * FROM_CAMERA or FROM_ALBUM through the optional listener. Cancel only dismisses.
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

import cn.welverex.sdk.R;

/**
 * 获取相册或拍照的弹框
 */
public class GetPhotoDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView tvFromCamera;
    private TextView tvFromAlbum;
    private TextView tvCancel;

    private OnItemSelectedListener itemSelectedListener;

    public GetPhotoDialog(Context context) {
        super(context, R.style.PublicCommonDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * This runs once from onCreate. The view fields are null before then.
     */
    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_get_photo, null);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        tvFromCamera = root.findViewById(R.id.tv_from_camera);
        tvFromAlbum = root.findViewById(R.id.tv_from_album);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvFromCamera.setOnClickListener(this);
        tvFromAlbum.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // The window is told to match its parent's width, rather than using a measured screen
            // width. Bottom gravity then pins it to the lower edge.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(attributes);
        }
    }

    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch dismisses first. The callback fires only if a listener has been set.
        if (id == R.id.tv_from_camera) {
            dismiss();
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(OnItemSelectedListener.FROM_CAMERA);
            }
        } else if (id == R.id.tv_from_album) {
            dismiss();
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(OnItemSelectedListener.FROM_ALBUM);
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
         * The result codes live on the listener interface: 1 for the camera row and 2 for the
         * album row.
         */
        int FROM_CAMERA = 1;
        int FROM_ALBUM = 2;

        /**
         * when any item is selected
         */
        void onItemSelected(int type);
    }

}
