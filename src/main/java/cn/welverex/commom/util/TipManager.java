/*
 * Shows user feedback on Android: short toasts, centered custom toasts with a result icon, alert
 * dialogs in the PublicBDAlertDialog theme, a loading dialog, and a dialer launch. Each method is
 * static and builds and shows its widget at once, so callers need a Context able to show UI and
 * should call from the main thread. The showDialog overloads differ in which buttons they add and
 * whether a cancel callback is attached. A null click listener still lets its button close the
 * dialog. DialogDismissListener is the callback type used by the cancel-aware overload.
 */
package cn.welverex.commom.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.sdk.R;

/**
 * 对用户提示的的工具类，如Toast，Dialog等
 */

public class TipManager {
    /**
     * Short-duration system toast; no layout or gravity is changed.
     */
    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示带"好的"按钮的对话框，用于显示错误信息
     *
     * @param context 上下文
     * @param title   标题
     * @param message 信息内容
     */
    public static void showDialog(Context context, String title, String message) {
        // The only button is "好的" with a null listener, so clicking it just closes the dialog.
        new AlertDialog.Builder(context, R.style.PublicBDAlertDialog).setTitle(title).setMessage(message).setPositiveButton("好的", null).create().show();
    }
    /**
     * Returns a builder that has not been shown, with the shared theme already applied; the caller
     * adds buttons and calls create and show.
     */
    public static AlertDialog.Builder getAlertDialog(Context context){
        return new AlertDialog.Builder(context, R.style.PublicBDAlertDialog);
    }
    /**
     * Same as the String overload, but the builder resolves the message from a string resource id.
     */
    public static void showDialog(Context context, String title, int messageId) {
        new AlertDialog.Builder(context, R.style.PublicBDAlertDialog).setTitle(title).setMessage(messageId).setPositiveButton("好的", null).create().show();
    }
    /**
     * The layout is inflated without a parent and set on the created dialog before show, so it
     * appears as the dialog's content under the given title and the single button.
     */
    public static void showDialog(Context context, String title, String positive, int layoutId) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.PublicBDAlertDialog).setTitle(title)
                .setPositiveButton(positive, null).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layoutId, null);
        dialog.setView(v);
        dialog.show();
    }

    /**
     * The listener runs when "好的" is clicked, and the dialog then closes.
     */
    public static void showDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context, R.style.PublicBDAlertDialog).setTitle(title).setMessage(message).setPositiveButton("好的", listener).create().show();
    }

    /**
     * 确定取消对话框
     *
     * @param context          上下文
     * @param title            标题
     * @param message          信息内容
     * @param positiveListener 点击确定按钮的响应
     * @param negativeListener 点击取消按钮的响应
     */
    public static void showDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // "确定" and "取消" each take their own listener; passing null for either leaves that button
        // able only to close the dialog.
        new AlertDialog.Builder(context, R.style.PublicBDAlertDialog).setTitle(title).setMessage(message).setPositiveButton("确定", positiveListener).setNegativeButton("取消", negativeListener).create().show();
    }
    /**
     * 确定取消对话框
     * @param context           上下文
     * @param title             标题
     * @param message           信息内容
     * @param positive          确定按钮文字
     * @param positiveListener  点击确定按钮的响应
     */
    public static void showDialog(Context context, String title, String message, String positive, DialogInterface.OnClickListener positiveListener) {
        // The caller picks the positive button's text; "取消" always has a null listener here.
        new AlertDialog
                .Builder(context, R.style.PublicBDAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton("取消",null)
                .create()
                .show();
    }

    /**
     * 确定取消对话框<br>
     * DialogDismissListener取消对话框的回调
     *
     * @param context          上下文
     * @param title            标题
     * @param message          信息内容
     * @param positiveListener 点击确定按钮的响应
     * @param negativeListener 点击取消按钮的响应
     * @param onDismissListener 取消的回调
     */
    public static void showDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, final DialogDismissListener onDismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.PublicBDAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定",positiveListener)
                .setNegativeButton("取消", negativeListener);
        // Only the cancel path, such as the back key, reaches onDismissListener; clicking either
        // button dismisses the dialog without calling it. The listener is called without a null
        // check, so it must be non-null.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onDismissListener.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // Because touching outside no longer cancels, the back key is left as the user's way to
        // trigger the cancel callback.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Callback invoked from the cancel listener of the six-argument showDialog.
     */
    public interface DialogDismissListener {
        void dismiss();
    }

    /**
     * 拨打电话
     *
     * @param context
     * @param phone
     */
    public static void callPhone(Context context, String phone) {
        // Builds a tel: URI, so "123" becomes "tel:123".
        Uri uri = Uri.parse(String.format("tel:%s",phone));
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        context.startActivity(intent);
    }

    /**
     * Inflates toast_pay_result, sets the message, picks the success or failure icon from
     * isSuccess, and shows it centered for the long duration.
     */
    public static void payResultToast(Context context, boolean isSuccess, String msg) {
        Toast toast = new Toast(context);

        View view = LayoutInflater.from(context).inflate(R.layout.toast_pay_result, null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_result_icon);
        TextView tv = (TextView) view.findViewById(R.id.tv_result_msg);
        tv.setText(msg);
        if (isSuccess) {
            iv.setImageResource(R.mipmap.pay_success);
        } else {
            iv.setImageResource(R.mipmap.pay_failed);
        }

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Builds exactly the same view, icon choice, gravity and duration as payResultToast.
     */
    public static void statusToast(Context context, boolean isSuccess, String msg) {
        Toast toast = new Toast(context);

        View view = LayoutInflater.from(context).inflate(R.layout.toast_pay_result, null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_result_icon);
        TextView tv = (TextView) view.findViewById(R.id.tv_result_msg);
        tv.setText(msg);
        if (isSuccess) {
            iv.setImageResource(R.mipmap.pay_success);
        } else {
            iv.setImageResource(R.mipmap.pay_failed);
        }

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 显示加载提示dialog
     *
     * @param context 上下文
     * @param msg     提示文字
     */
    public static LoadingDialog showLoadingDialog(Context context, String msg) {
        // The dialog is shown before it is returned; the caller keeps the reference in order to
        // dismiss it.
        LoadingDialog loadingDialog = new LoadingDialog(context, msg);
        loadingDialog.show();
        return loadingDialog;
    }
    /**
     * Uses the toast_point_add_success layout with text only (no icon), centered, for the short
     * duration.
     */
    public static void pointAddToast(Context context, String msg){
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_point_add_success, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(msg);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

    }
}
