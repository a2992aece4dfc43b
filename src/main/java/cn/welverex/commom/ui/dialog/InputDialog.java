/*
 * A centered dialog for editing an integer that starts at currentNum. The layout and listeners are
 * set up in the constructor, so the dialog is ready right after construction. On confirm, the
 * typed text is parsed and clamped to the range 1..maxNum before it is passed to the listener.
 * Cancel only hides the keyboard and dismisses.
 */
package cn.welverex.commom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.welverex.commom.util.ViewUtil;
import cn.welverex.sdk.R;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 自定义输入对话框
 *
 */
public class InputDialog extends Dialog {

    private TextView mTvCancel;
    private TextView mTvConfirm;
    private EditText mEt;
    private Context mContext;
    /**
     * This holds the starting value and is overwritten by each confirmed parse. It is what the
     * listener receives when the field is empty.
     */
    private int mCurrentNum;
    private int mMaxNum;
    private OnInputContentListener mOnInputContentListener;

    /**
     * 构造函数
     *
     * @param context    上下文
     * @param currentNum 当前输入的值
     * @param maxNum     允许输入的最大值
     */
    public InputDialog(@NonNull Context context, int currentNum, int maxNum) {
        super(context, R.style.my_dialog_style);
        mContext = context;
        mCurrentNum = currentNum;
        mMaxNum = maxNum;
        // Unlike the dialogs built in onCreate, the content is set in the constructor, so
        // findViewById in initView works immediately.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        setContentView(dialogView);
        setLayout();
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mEt = findViewById(R.id.et);

        mEt.setText(String.valueOf(mCurrentNum));

        mTvCancel.setOnClickListener(view -> {
            ViewUtil.closeKeyboard(mEt);
            dismiss();
        });
        mTvConfirm.setOnClickListener(view -> {
            // Without a listener, confirm skips parsing and simply closes the keyboard and the
            // dialog.
            if (mOnInputContentListener != null) {
                // An empty field leaves mCurrentNum at its last value. Otherwise the value is
                // clamped. With maxNum 10, an input of "15" becomes 10 and "0" becomes 1.
                if (!TextUtils.isEmpty(mEt.getText().toString())) {
                    // 输入值合法性校验
                    mCurrentNum = Integer.parseInt(mEt.getText().toString());
                    if (mCurrentNum < 1) {
                        mCurrentNum = 1;
                    } else if (mCurrentNum > mMaxNum) {
                        mCurrentNum = mMaxNum;
                    }
                }
                mOnInputContentListener.onInputContent(mCurrentNum);
            }
            ViewUtil.closeKeyboard(mEt);
            dismiss();
        });

        // The keyboard is requested for the field while the dialog is being built.
        ViewUtil.showSystemKeyboard(mEt);
    }

    /**
     * 设置布局
     */
    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            // There is 40dp of horizontal padding on the decor view. With MATCH_PARENT width, the
            // dialog keeps that gap from each screen edge.
            window.getDecorView().setPadding(DensityUtil.dp2px(40), 0, DensityUtil.dp2px(40), 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);// 设置对话框大小
            window.setGravity(Gravity.CENTER);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public void setOnInputContentListener(OnInputContentListener onInputContentListener) {
        mOnInputContentListener = onInputContentListener;
    }

    /**
     * 输入内容回调接口
     */
    public interface OnInputContentListener {
        /**
         * 输入内容回调
         *
         * @param inputValue 处理后的输入值
         */
        void onInputContent(int inputValue);
    }

}
