/*
 * Connects each of RentRecordDetailActivity's sixteen view fields to the layout view with the
 * matching id, and nulls them all on unbind. Lookups run in field order, so the first missing or
 * mistyped view stops the binding with an exception that names its field.
 */
package com.welverex.propertyservice.ui.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welverex.propertyservice.R;

public class RentRecordDetailActivity_ViewBinding implements Unbinder {
  private RentRecordDetailActivity target;

  @UiThread
  public RentRecordDetailActivity_ViewBinding(RentRecordDetailActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentRecordDetailActivity_ViewBinding(RentRecordDetailActivity target, View source) {
    this.target = target;

    // Each required lookup checks both that the id exists and that the view has the expected
    // class. The quoted field name is used only in the failure message.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mTvStatusDes = Utils.findRequiredViewAsType(source, R.id.tvStatusDes, "field 'mTvStatusDes'", TextView.class);
    target.mTvUserNameValue = Utils.findRequiredViewAsType(source, R.id.tvUserNameValue, "field 'mTvUserNameValue'", TextView.class);
    target.mTvRentNumValue = Utils.findRequiredViewAsType(source, R.id.tvRentNumValue, "field 'mTvRentNumValue'", TextView.class);
    target.mTvUserPhoneValue = Utils.findRequiredViewAsType(source, R.id.tvUserPhoneValue, "field 'mTvUserPhoneValue'", TextView.class);
    target.mTvUserCompanyValue = Utils.findRequiredViewAsType(source, R.id.tvUserCompanyValue, "field 'mTvUserCompanyValue'", TextView.class);
    target.mTvReservationValue = Utils.findRequiredViewAsType(source, R.id.tvReservationValue, "field 'mTvReservationValue'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'mTvGoodsName'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'mTvDeposit'", TextView.class);
    target.mTvRenterNameValue = Utils.findRequiredViewAsType(source, R.id.tvRenterNameValue, "field 'mTvRenterNameValue'", TextView.class);
    target.mTvReturnTimeValue = Utils.findRequiredViewAsType(source, R.id.tvReturnTimeValue, "field 'mTvReturnTimeValue'", TextView.class);
    target.mTvReceiveTimeValue = Utils.findRequiredViewAsType(source, R.id.tvReceiveTimeValue, "field 'mTvReceiveTimeValue'", TextView.class);
    target.mTvReceiveAddressValue = Utils.findRequiredViewAsType(source, R.id.tvReceiveAddressValue, "field 'mTvReceiveAddressValue'", TextView.class);
    target.mTvContractPhoneValue = Utils.findRequiredViewAsType(source, R.id.tvContractPhoneValue, "field 'mTvContractPhoneValue'", TextView.class);
    // The renter-info container is bound as a ConstraintLayout, so the layout must declare that
    // exact type for this id.
    target.mContainerRenterInfo = Utils.findRequiredViewAsType(source, R.id.containerRenterInfo, "field 'mContainerRenterInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentRecordDetailActivity target = this.target;
    // Unbinding twice throws, because the first call drops the reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call is caught by the check above
    // even though the fields are then nulled one by one.
    this.target = null;

    // After this point every bound field is null, so any view access later in the activity's life
    // would fail.
    target.mTvStatus = null;
    target.mTvStatusDes = null;
    target.mTvUserNameValue = null;
    target.mTvRentNumValue = null;
    target.mTvUserPhoneValue = null;
    target.mTvUserCompanyValue = null;
    target.mTvReservationValue = null;
    target.mIv = null;
    target.mTvGoodsName = null;
    target.mTvDeposit = null;
    target.mTvRenterNameValue = null;
    target.mTvReturnTimeValue = null;
    target.mTvReceiveTimeValue = null;
    target.mTvReceiveAddressValue = null;
    target.mTvContractPhoneValue = null;
    target.mContainerRenterInfo = null;
  }
}
