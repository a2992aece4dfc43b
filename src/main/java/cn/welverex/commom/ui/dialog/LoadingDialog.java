/*
 * A loading indicator with a message, wrapped around a plain Dialog rather than extending one. The
 * constructor inflates the view, sets the text and builds the dialog. show starts the LoadingView
 * animation after showing, and close stops it before dismissing. By default, back cancels the
 * dialog but an outside touch does not.
 */
package cn.welverex.commom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welverex.commom.widget.LoadingView;
import cn.welverex.sdk.R;

public class LoadingDialog {
    Dialog mLoadingDialog;
    LoadingView mLoadingView;
    View view;

    public LoadingDialog(Context context, String text) {
        view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
        mLoadingView = (LoadingView) view.findViewById(R.id.lv_circularring);
        TextView loadingText = (TextView) view.findViewById(R.id.loading_text);
        loadingText.setText(text);
        mLoadingDialog = new Dialog(context, R.style.public_loading_dialog);
        // Only the dialog_view LinearLayout found inside the inflated view is used as content,
        // sized to match its parent.
        mLoadingDialog.setContentView(layout,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * This toggles whether the back key can cancel the dialog, starting from the true value set in
     * the constructor.
     */
    public void setCancel(boolean isCancele){
        mLoadingDialog.setCancelable(isCancele);
    }

    public void setText(String text) {
        if (mLoadingDialog == null) {
            return;
        }
        // A null text is ignored and the current message stays. Any failure while updating the
        // label is swallowed.
        if (text == null) {
            return;
        }
        try {
            TextView loadingText = (TextView) view.findViewById(R.id.loading_text);
            loadingText.setText(text);
        } catch (Exception ignored) {
        }
    }

    public void show() {
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.show();
                // The animation starts only after show returns. If show throws, the exception is
                // swallowed and no animation runs.
                mLoadingView.startAnim();
            } catch (Exception ignored) {
            }
        }
    }

    public void close() {
        if (mLoadingDialog != null) {
            // This stops the animation before dismissing, so the spinner does not keep running on
            // a hidden dialog.
            mLoadingView.stopAnim();
            mLoadingDialog.dismiss();
        }
    }
}
