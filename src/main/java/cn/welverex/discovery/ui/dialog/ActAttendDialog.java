/*
 * Builds a centered, read-only dialog that shows an activity's time range and, when one is given,
 * its address, plus a button that closes it. The constructor inflates the layout, sizes the
 * window, wires the close button and then fills the fields.
 */
package cn.welverex.discovery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welverex.commom.util.TimeUtil;
import cn.welverex.lzm.discovery.R;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ActAttendDialog extends Dialog {

    /**
     * Both times are formatted by TimeUtil.formatDate and joined with 至; the address is optional.
     */
    public ActAttendDialog(@NonNull Context context, long startTime, long endTime, String actAddress) {
        super(context, R.style.my_dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_act_attend, null);
        setContentView(view);

        setLayout();
        findViewById(R.id.tv_know).setOnClickListener(v -> {
            if (isShowing()) dismiss();
        });

        ((TextView) findViewById(R.id.tv_act_time_value)).setText(String.format("%s 至 %s", TimeUtil.formatDate(startTime), TimeUtil.formatDate(endTime)));
        TextView tvActAddressValue = findViewById(R.id.tv_act_address_value);
        Group groupActAddress = findViewById(R.id.group_act_address);
        // TextUtils.isEmpty is true for both null and "", so either hides the whole address group
        // instead of showing an empty row.
        if (TextUtils.isEmpty(actAddress)) {
            groupActAddress.setVisibility(View.GONE);
        } else {
            groupActAddress.setVisibility(View.VISIBLE);
            tvActAddressValue.setText(actAddress);
        }
    }

    /**
     * Does nothing if the dialog has no window.
     */
    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            // Width is MATCH_PARENT, so 48dp of decor padding on each side leaves the content the
            // screen width minus 96dp; a 360dp-wide screen gives a 264dp-wide dialog.
            window.getDecorView().setPadding(DensityUtil.dp2px(48), 0, DensityUtil.dp2px(48), 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
}
