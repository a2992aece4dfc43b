/*
 * Binds MsgCenterFragment's seven fields to the layout and sends taps on the three category rows
 * to click through debouncing listeners. There is no superclass binding, so unbind clears only
 * what this constructor set: the fields first, then each row's listener. After that the binding is
 * spent, and another unbind throws IllegalStateException.
 */
package cn.welverex.basebiz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.widget.DotImageView;

public class MsgCenterFragment_ViewBinding implements Unbinder {

    private MsgCenterFragment target;
    /**
     * One per clickable row, kept so unbind can detach its listener.
     */
    private View view5e7, view327, view4bc;

    @UiThread
    public MsgCenterFragment_ViewBinding(final MsgCenterFragment target, View source) {
        this.target = target;

        View view;
        // Each row is looked up once and used both as a field, where castView checks that it is a
        // RelativeLayout, and as a click source.
        view = Utils.findRequiredView(source, R.id.rl_sys_msg, "field 'rlSysMsg' and method 'click'");
        target.rlSysMsg = Utils.castView(view, R.id.rl_sys_msg, "field 'rlSysMsg'", RelativeLayout.class);
        view5e7 = view;
        // Debouncing drops a tap that arrives before the previous one is handled, so a fast double
        // tap opens only one list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_business_msg, "field 'rlBusinessMsg' and method 'click'");
        target.rlBusinessMsg = Utils.castView(view, R.id.rl_business_msg, "field 'rlBusinessMsg'", RelativeLayout.class);
        view327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_msg_act, "field 'rl_msg_act' and method 'click'");
        target.rl_msg_act = Utils.castView(view, R.id.rl_msg_act, "field 'rl_msg_act'", RelativeLayout.class);
        view4bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The dots and the title are bound by type only, with no listeners. A missing id or a
        // wrong type throws while binding.
        target.dIvSysMsg = Utils.findRequiredViewAsType(source, R.id.icon_sys_msg, "field 'dIvSysMsg'", DotImageView.class);
        target.dIvBusinessMsg = Utils.findRequiredViewAsType(source, R.id.icon_consult_msg, "field 'dIvBusinessMsg'", DotImageView.class);
        target.div_msg_act = Utils.findRequiredViewAsType(source, R.id.div_msg_act, "field 'div_msg_act'", DotImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MsgCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled first, so the fragment holds no views once unbind returns.
        target.rlSysMsg = null;
        target.rlBusinessMsg = null;
        target.rl_msg_act = null;
        target.dIvSysMsg = null;
        target.dIvBusinessMsg = null;
        target.div_msg_act = null;
        target.tvTitle = null;

        view5e7.setOnClickListener(null);
        view5e7 = null;
        view327.setOnClickListener(null);
        view327 = null;
        view4bc.setOnClickListener(null);
        view4bc = null;
    }
}
