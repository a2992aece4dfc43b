/*
 * Bottom-anchored picker dialog that shows a list of strings in a RecyclerView laid out by
 * PickerLayoutManager and reports the chosen one. The layout manager's selection callback keeps
 * mPosition current. The confirm button passes the string at that index, together with the index,
 * to OnSimpleSelectorListener. The title is filled after construction through setDialogTitle.
 */
package cn.welverex.commom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welverex.commom.widget.manager.PickerLayoutManager;
import cn.welverex.sdk.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @Description 下拉列表
 */
public class SimpleDialog extends Dialog {
    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private RecyclerView mRcvSimple;
    /**
     * Held by reference and shared with the adapter, so the caller's list backs both the display
     * and the confirm lookup.
     */
    private List<String> mList;
    private PickerLayoutManager mLayoutManager;
    private CommonAdapter mAdapter;
    /**
     * Starts at 0 to match the initial scroll to the first item, and only the selection callback
     * changes it.
     */
    private int mPosition = 0;
    public OnSimpleSelectorListener mOnSimpleSelectorListener;

    public interface OnSimpleSelectorListener {
        void onSimpleSelected(String value, int position);
    }

    public void setOnSimpleSelectorListener(OnSimpleSelectorListener onSimpleSelectorListener) {
        this.mOnSimpleSelectorListener = onSimpleSelectorListener;
    }

    public SimpleDialog(@NonNull Context context, List<String> list) {
        super(context, R.style.my_dialog_style);
        this.mContext = context;
        this.mList = list;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_layout, null);
        setContentView(view);
        setLayout();
        initView();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mRcvSimple = findViewById(R.id.rcv_simple);
        mLayoutManager = new PickerLayoutManager(mContext, mRcvSimple, 1,
                false, 5, 0.4f, true);
        mRcvSimple.setLayoutManager(mLayoutManager);
        mAdapter = new CommonAdapter<String>(mContext, R.layout.item_dialog_simple, mList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv, s);
            }
        };
        mLayoutManager.setOnSelectedViewListener((view, position) -> mPosition = position);
        mRcvSimple.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Posted so the scroll runs after the RecyclerView is attached and laid out.
        mRcvSimple.post(() -> mLayoutManager.scrollToPosition(0));
        mTvCancel.setOnClickListener(view -> dismiss());
        // With no listener set, confirm neither reports nor dismisses. With a listener, a null
        // list or an out-of-range position skips the callback but still closes; with three items
        // and mPosition 2 it reports the third item and 2.
        mTvConfirm.setOnClickListener(view -> {
            if (mOnSimpleSelectorListener != null) {
                if (mList != null && mList.size() > mPosition) {
                    mOnSimpleSelectorListener.onSimpleSelected(mList.get(mPosition), mPosition);
                }
                dismiss();
            }
        });
    }

    /**
     * 设置dialog布局
     */
    private void setLayout() {
        Window window = this.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_dialog);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * The title view is looked up in the constructor, so this works any time after construction.
     */
    public void setDialogTitle(String title) {
        if (null != mTvTitle) {
            mTvTitle.setText(title);
        }
    }
}
