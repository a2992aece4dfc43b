/*
 * Connects MineFragment's ButterKnife fields and click handler to the inflated layout, after the
 * superclass binds BaseMineFragment's views. The message icon and four rows each get a debouncing
 * listener that forwards to onLzmClick, which tells them apart by view id. unbind undoes this in
 * reverse: it nulls the fragment's fields, detaches each listener, then unbinds the superclass. A
 * second unbind call throws.
 */
package cn.welverex.basebiz.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.widget.DotImageView;

public class MineFragment_ViewBinding extends BaseMineFragment_ViewBinding {
    private MineFragment target;

    /**
     * One field for each clickable id, kept only so unbind can remove its listener.
     */
    private View view4d0, view5f0, view238, view24f, view31d;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the text names the
        // field and method in that error. iv_msg is both a field and a click source, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onLzmClick'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", DotImageView.class);
        view4d0 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLzmClick(p0);
            }
        });
        // The labels are fields only, with no listener, so no view is kept for unbind.
        target.tvIdentityStatusNo = Utils.findRequiredViewAsType(source, R.id.tv_identity_status_no, "field 'tvIdentityStatusNo'", TextView.class);
        target.tvIdentityStatusYes = Utils.findRequiredViewAsType(source, R.id.tv_identity_status_yes, "field 'tvIdentityStatusYes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine_myacts, "method 'onLzmClick'");
        view5f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLzmClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_company_service, "method 'onLzmClick'");
        view238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLzmClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_identity_authen, "method 'onLzmClick'");
        view24f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLzmClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_visitor_invite, "method 'onLzmClick'");
        view31d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLzmClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A null target means unbind has already run; the second call fails here instead of
        // touching views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMsg = null;
        target.tvIdentityStatusNo = null;
        target.tvIdentityStatusYes = null;

        // Removing the listeners stops these views from still pointing back to the fragment.
        view4d0.setOnClickListener(null);
        view4d0 = null;
        view5f0.setOnClickListener(null);
        view5f0 = null;
        view238.setOnClickListener(null);
        view238 = null;
        view24f.setOnClickListener(null);
        view24f = null;
        view31d.setOnClickListener(null);
        view31d = null;

        // The superclass is cleared last, the reverse of the constructor, which bound it first.
        super.unbind();
    }
}
