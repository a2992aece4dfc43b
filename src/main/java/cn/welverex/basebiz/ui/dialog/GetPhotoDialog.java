/*
 * Shows a dialog anchored at the bottom of the screen with camera, album and cancel choices. The
 * layout and click wiring are built in onCreate, so the view fields stay null until the dialog is
 * first shown. A camera or album tap dismisses the dialog, then reports FROM_CAMERA or FROM_ALBUM
 * to the listener set through setItemSelectedListener. Cancel only dismisses. If no listener is
 * set, every choice just closes the dialog.
 */
package cn.welverex.basebiz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.app.AppLifecyclesImpl;

/**
 * 获取图片的dialog
 */

public class GetPhotoDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tvFromCamera;
    private TextView tvFromAlbum;
    private TextView tvCancel;

    /**
     * May be null. It is checked on each click, and it can be set at any time before the user
     * chooses.
     */
    private OnItemSelectedListener itemSelectedListener;

    public GetPhotoDialog(Context context) {
        super(context, R.style.PublicCommonDialogStyle);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built here rather than in the constructor, so they exist only once the
        // dialog is created.
        init();
    }

    private void init() {
        // With a null parent, the root's layout attributes from the XML are not applied. The
        // window attributes below set the width and position instead.
        View mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_get_photo, null);
        setContentView(mContentView);

        // Tapping outside closes the dialog without calling the listener, the same as Cancel.
        setCanceledOnTouchOutside(true);

        // 初始化view组件
        tvFromCamera = (TextView) mContentView.findViewById(R.id.tv_from_camera);
        tvFromAlbum = (TextView) mContentView.findViewById(R.id.tv_from_album);
        tvCancel = (TextView) mContentView.findViewById(R.id.tv_cancel);

        // 为控件添加监听事件
        tvFromCamera.setOnClickListener(this);
        tvFromAlbum.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width comes from AppLifecyclesImpl.SCREEN_W, and gravity pins the dialog to the
            // bottom edge.
            params.width = AppLifecyclesImpl.SCREEN_W;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_from_camera) {
            // The dialog is dismissed before the callback, so it is already closed when the
            // listener reacts, for example by opening the camera.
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
     * 回调接口，用于处理dialog中item选中事件，由使用者获得实现
     */
    public interface OnItemSelectedListener {
        int FROM_CAMERA = 1;  // 从相机获取
        int FROM_ALBUM = 2;   // 从相册获取

        /**
         * Receives FROM_CAMERA (1) or FROM_ALBUM (2). Cancel never reaches this method.
         */
        void onItemSelected(int type);
    }
}
