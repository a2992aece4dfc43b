/*
 * Static helpers for user feedback: short toasts, AlertDialogs in the PublicBDAlertDialog style, a
 * dialer launch, a centered icon-and-text result toast, and a loading dialog. The methods keep no
 * state and don't call one another. Each one builds and shows its UI at once, with two exceptions:
 * getAlertDialog hands back an unbuilt builder, and showLoadingDialog returns the shown dialog for
 * the caller to dismiss.
 */
package cn.welverex.basebiz.help;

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

import cn.welverex.basebiz.R;
import cn.welverex.commom.ui.dialog.LoadingDialog;

/**
 * 提示对话框
 */
public class TipManager {

    public static void showToast(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Has one 好的 button with a null listener, so tapping it only dismisses the dialog.
     */
    public static void showDialog(Context context, String title, String msg) {
        new AlertDialog.Builder(context, R.style.PublicBDAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("好的", null)
                .create()
                .show();
    }

    /**
     * Returns the styled builder unbuilt, for callers that need buttons or options the showDialog
     * overloads lack. Such callers must call create and show themselves.
     */
    public static AlertDialog.Builder getAlertDialog(Context context) {
        return new AlertDialog.Builder(context, R.style.PublicBDAlertDialog);
    }

    /**
     * Same as the String overload, except the message comes from a string resource id.
     */
    public static void showDialog(Context context, String title, int msgId) {
        new AlertDialog.Builder(context, R.style.PublicBDAlertDialog)
                .setTitle(title)
                .setMessage(msgId)
                .setPositiveButton("好的", null)
                .create()
                .show();
    }

    public static void showDialog(Context context, String title, String msg, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context, R.style.PublicBDAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("好的", onClickListener)
                .create()
                .show();
    }

    /**
     * Two-button form: 确定 runs onClickListener and 取消 runs onNegativeClickListener. Either
     * listener may be null, and that button then just dismisses the dialog.
     */
    public static void showDialog(Context context, String title, String msg,
                                  DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        new AlertDialog.Builder(context, R.style.PublicBDAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", onNegativeClickListener)
                .create()
                .show();
    }

    /**
     * The positive label comes from the caller. 取消 has no listener and only closes the dialog.
     */
    public static void showDialog(Context context, String title, String msg, String sureText, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context, R.style.PublicBDAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(sureText, onClickListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. Example:
     * phone "123" becomes the URI tel:123.
     */
    public static void callPhone(Context context, String phone) {
        Uri number = Uri.parse(String.format("tel:%s", phone));
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        context.startActivity(callIntent);
    }

    public static void payResultToast(Context context, boolean result, String msg) {
        Toast toast = new Toast(context);
        // Inflated with no parent because the toast itself hosts the view. The layout must contain
        // iv_result_icon and tv_result_msg.
        View view= LayoutInflater.from(context).inflate(R.layout.toast_pay_result,null);
        ImageView iv_result_icon= view.findViewById(R.id.iv_result_icon);
        TextView tv_result_msg= view.findViewById(R.id.tv_result_msg);
        tv_result_msg.setText(msg);
        // true shows the pay_success image and false shows the pay_failed image.
        if(result){
            iv_result_icon.setImageResource(R.mipmap.pay_success);
        }else {
            iv_result_icon.setImageResource(R.mipmap.pay_failed);
        }
        toast.setView(view);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Builds the same centered, long-duration toast as payResultToast, from the same layout and
     * images.
     */
    public static void statusToast(Context context, boolean result, String msg) {
        Toast toast = new Toast(context);
        View view= LayoutInflater.from(context).inflate(R.layout.toast_pay_result,null);
        ImageView iv_result_icon= view.findViewById(R.id.iv_result_icon);
        TextView tv_result_msg= view.findViewById(R.id.tv_result_msg);
        tv_result_msg.setText(msg);
        if(result){
            iv_result_icon.setImageResource(R.mipmap.pay_success);
        }else {
            iv_result_icon.setImageResource(R.mipmap.pay_failed);
        }
        toast.setView(view);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * The dialog is already showing when it is returned. The caller owns it and must dismiss it
     * when the work ends.
     */
    public static LoadingDialog showLoadingDialog(Context context, String msg) {
        LoadingDialog loadingDialog = new LoadingDialog(context, msg);
        loadingDialog.show();
        return loadingDialog;
    }
}
