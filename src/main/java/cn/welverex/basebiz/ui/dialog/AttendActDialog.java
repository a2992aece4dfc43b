/*
 * Shows an activity's time range and address from an ActDetailBean in a dialog. All views are
 * filled once, in the constructor, right after ButterKnife binds them. If the address is empty,
 * both the address and its label are hidden. Tapping the close area dismisses the dialog.
 */
package cn.welverex.basebiz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.discovery.entity.ActDetailBean;
import cn.welverex.commom.util.TimeUtil;

public class AttendActDialog extends Dialog {

    /**
     * Takes the formatted start time first and the end time second, joined around a fixed
     * separator.
     */
    private static final String FORMAT_ACT_TIME = "%s 至 %s";
    
    @BindView(R2.id.tv_atc_time)
    TextView tvActTime;
    @BindView(R2.id.tv_act_address)
    TextView tvActAddr;
    @BindView(R2.id.tv_address_label)
    TextView tvAddrLabel;

    public AttendActDialog(@NonNull Context context, ActDetailBean act) {
        super(context, R.style.PublicCommonDialogStyle);

        setContentView(R.layout.attend_act_dialog);
        // Binding must come after setContentView, because the views are looked up in the dialog's
        // window and would not be found before the layout is set.
        ButterKnife.bind(this);

        // TextUtils.isEmpty treats null and "" alike, so a missing address hides the whole row
        // instead of showing an empty value.
        if (TextUtils.isEmpty(act.getAddress())) {
            tvAddrLabel.setVisibility(View.GONE);
            tvActAddr.setVisibility(View.GONE);
        } else {
            tvActAddr.setText(act.getAddress());
        }
        // Both ends go through the same TimeUtil formatting, so the two halves of the range look
        // alike.
        String startTime = TimeUtil.formatDate(act.getStartTime());
        String endTime = TimeUtil.formatDate(act.getEndTime());
        tvActTime.setText(String.format(FORMAT_ACT_TIME, startTime, endTime));
    }

    @OnClick(R2.id.ll_close)
    protected void onClick(View view) {
        dismiss();
    }
    
}
