/*
 * Butter Knife binding for RentConfirmActivity. The constructor finds each required view by id
 * under the root and assigns it, cast, to the matching activity field. unbind nulls those fields
 * again and may run only once per binding. Click handling is not wired here, because the activity
 * registers its listeners itself in initViews.
 */
package com.welverex.propertyservice.ui.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welverex.propertyservice.R;

public class RentConfirmActivity_ViewBinding implements Unbinder {
    private RentConfirmActivity target;

    @UiThread
    public RentConfirmActivity_ViewBinding(RentConfirmActivity target) {
        // The window's decor view is used as the search root, so every bound id must exist
        // somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentConfirmActivity_ViewBinding(RentConfirmActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // puts the quoted field description into the error.
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", Group.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'mTvGoodsName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
        target.mContainerGoodsInfo = Utils.findRequiredViewAsType(source, R.id.containerGoodsInfo, "field 'mContainerGoodsInfo'", ConstraintLayout.class);
        target.mTvReservationNum = Utils.findRequiredViewAsType(source, R.id.tvReservationNum, "field 'mTvReservationNum'", TextView.class);
        target.mContainerRentNum = Utils.findRequiredViewAsType(source, R.id.containerRentNum, "field 'mContainerRentNum'", ConstraintLayout.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'mTvConfirm'", TextView.class);
        target.mLlConfirm = Utils.findRequiredViewAsType(source, R.id.llConfirm, "field 'mLlConfirm'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RentConfirmActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.mGroup = null;
        target.mIv = null;
        target.mTvGoodsName = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mContainerGoodsInfo = null;
        target.mTvReservationNum = null;
        target.mContainerRentNum = null;
        target.mTvConfirm = null;
        target.mLlConfirm = null;
    }
}
