/*
 * Shows the privacy and user-agreement dialog and sends clicks on its five text views to a single
 * listener supplied by the caller. onVerify locks the submit label and starts a six-second
 * countdown. Each tick rewrites the label with the seconds left. The finish callback restores the
 * label and enables it again. dismiss closes the dialog and also cancels any countdown, so the
 * timer stops writing to the views once the dialog is gone.
 */
package cn.welverex.dabaihui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import cn.welverex.dabaihui.R;

/**
 * 说明：协议提示对话框
 */

public class PrivateDialog {

    Context context;
    private Dialog mDialog;

    private final long TIME_COUNT_SEND_VERIFICATION_CODE = 6 * 1000;
    private TimeCounter timeCounter;
    private TextView tvSubmitTxt;
    private TextView tvPolicy;
    private TextView tvProtocol;
    private TextView tvAgree;
    private TextView tvRefuse;

    public PrivateDialog(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        // mDialog is always null in a new instance, so this branch runs on every construction. It
        // has to run before the listener lines below, because initView is what fills the text view
        // fields they use.
        if (mDialog == null) {
            mDialog = new Dialog(context);
            View view = View.inflate(context, R.layout.dialog_protocol_agree_layout, null);
            initView(view);
            mDialog.setContentView(view);
        }

        // All five views share this one listener, so the caller receives every click from the
        // dialog in one place.
        tvSubmitTxt.setOnClickListener(onClickListener);
        tvPolicy.setOnClickListener(onClickListener);
        tvProtocol.setOnClickListener(onClickListener);
        tvAgree.setOnClickListener(onClickListener);
        tvRefuse.setOnClickListener(onClickListener);
    }

    /**
     * 实例化部分view
     */
    private void initView(View view) {
        tvSubmitTxt = view.findViewById(R.id.tvSubmitTxt);
        tvPolicy = view.findViewById(R.id.tvPolicy);
        tvProtocol = view.findViewById(R.id.tvProtocol);
        tvAgree = view.findViewById(R.id.tvAgree);
        tvRefuse = view.findViewById(R.id.tvRefuse);
    }

    /**
     * The submit label stays disabled until the timer's tick or finish enables it again. The timer
     * is kept in a field so that dismiss can cancel it.
     */
    public void onVerify() {
        tvSubmitTxt.setEnabled(false);
        // The countdown runs for 6000 ms in total and ticks once every 1000 ms.
        timeCounter = new TimeCounter(TIME_COUNT_SEND_VERIFICATION_CODE, 1000);
        timeCounter.start();
    }


    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (timeCounter != null) {
            timeCounter.cancel();
        }
    }

    public void setCancelable(boolean bol) {
        mDialog.setCancelable(bol);
    }

    class TimeCounter extends CountDownTimer {
        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the value. For example, 5400 ms left gives s = 5 and the
            // label reads "(5S)". Anything under 1000 ms gives 0, which restores the label before
            // onFinish runs.
            long s = millisUntilFinished / 1000;
            if (s < 1) {
                tvSubmitTxt.setText("同意并继续");
                tvSubmitTxt.setEnabled(true);
                tvSubmitTxt.setTextColor(context.getResources().getColor(R.color.c4));
            } else {
                tvSubmitTxt.setText("同意并继续" + "(" + s + "S)");
                tvSubmitTxt.setTextColor(context.getResources().getColor(R.color.c6));
            }
        }

        @Override
        public void onFinish() {
            // This sets the same final state as the s < 1 branch, so the label ends enabled even
            // if no tick lands under one second.
            tvSubmitTxt.setText("同意并继续");
            tvSubmitTxt.setEnabled(true);
            tvSubmitTxt.setTextColor(context.getResources().getColor(R.color.c4));
        }
    }
}
