/*
 * Butter Knife binding for RentGoodsDetailActivity. The constructor assigns each bound field and
 * attaches a debouncing listener to four views, all of which forward to the activity's single
 * click method. References to those four views are kept so that unbind can remove their listeners
 * after nulling the fields. A binding supports exactly one unbind.
 */
package com.welverex.propertyservice.ui.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welverex.propertyservice.R;

public class RentGoodsDetailActivity_ViewBinding implements Unbinder {
    private RentGoodsDetailActivity target;

    /**
     * These hold the clickable views only so unbind can detach their listeners.
     */
    private View contractPhoneClickView;
    private View selectClickView;
    private View rulerDesClickView;
    private View submitClickView;

    @UiThread
    public RentGoodsDetailActivity_ViewBinding(RentGoodsDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RentGoodsDetailActivity_ViewBinding(RentGoodsDetailActivity target, View source) {
        this.target = target;

        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'mTvGoodsName'", TextView.class);
        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'mTvDeposit'", TextView.class);
        target.mTvReturnTimeValue = Utils.findRequiredViewAsType(source, R.id.tvReturnTimeValue, "field 'mTvReturnTimeValue'", TextView.class);
        target.mTvReceiveTimeValue = Utils.findRequiredViewAsType(source, R.id.tvReceiveTimeValue, "field 'mTvReceiveTimeValue'", TextView.class);
        target.mTvRenterValue = Utils.findRequiredViewAsType(source, R.id.tvRenterValue, "field 'mTvRenterValue'", TextView.class);
        View view;
        // The view is looked up once and then cast, because the same instance serves as both the
        // field and the listener host; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.tvContractPhoneValue, "field 'mTvContractPhoneValue' and method 'click'");
        target.mTvContractPhoneValue = Utils.castView(view, R.id.tvContractPhoneValue, "field 'mTvContractPhoneValue'", TextView.class);
        contractPhoneClickView = view;
        // Butter Knife's DebouncingOnClickListener swallows a click that follows another too
        // closely, so a quick double tap does not open the confirm page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same click method, which tells them apart by view
                // id.
                target.click(p0);
            }
        });
        target.mTvReceiveAddressValue = Utils.findRequiredViewAsType(source, R.id.tvReceiveAddressValue, "field 'mTvReceiveAddressValue'", TextView.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivSelect, "field 'mIvSelect' and method 'click'");
        target.mIvSelect = Utils.castView(view, R.id.ivSelect, "field 'mIvSelect'", ImageView.class);
        selectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRulerDes, "field 'mTvRulerDes' and method 'click'");
        target.mTvRulerDes = Utils.castView(view, R.id.tvRulerDes, "field 'mTvRulerDes'", TextView.class);
        rulerDesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'click'");
        target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mIvRuler = Utils.findRequiredViewAsType(source, R.id.ivRuler, "field 'mIvRuler'", ImageView.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RentGoodsDetailActivity target = this.target;
        // A second unbind throws instead of detaching listeners from views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGoodsName = null;
        target.mTvDeposit = null;
        target.mTvReturnTimeValue = null;
        target.mTvReceiveTimeValue = null;
        target.mTvRenterValue = null;
        target.mTvContractPhoneValue = null;
        target.mTvReceiveAddressValue = null;
        target.mIv = null;
        target.mIvSelect = null;
        target.mTvRulerDes = null;
        target.mTvSubmit = null;
        target.mIvRuler = null;
        target.tvRules = null;

        // Removing the listeners drops the anonymous classes that still hold the activity, and
        // then the view references themselves are cleared.
        contractPhoneClickView.setOnClickListener(null);
        contractPhoneClickView = null;
        selectClickView.setOnClickListener(null);
        selectClickView = null;
        rulerDesClickView.setOnClickListener(null);
        rulerDesClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
