/*
 * Adds payment to the room booking flow. When the base class passes in a new order id, that id is
 * stored and a pay dialog opens. Picking a pay option sends the id and the option position to the
 * presenter, and cancelling refreshes the pay button state.
 */
package com.welverex.meetingroom.mvp.ui;

import cn.welverex.commom.ui.dialog.PayDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/meeting_room/ReserveRoomActivity")
public class ReserveRoomActivity extends BaseReserveRoomActivity {

    private PayDialog payDialog;
    /**
     * Written in payOrderInfo and read later inside the dialog's selection callback.
     */
    private volatile int mOrderId;

    @Override
    protected void initViews() {
        payDialog = new PayDialog(this, "meetingRoom");
        payDialog.setItemSelectedListener(position -> mPresenter.payOrderV2(mOrderId, position));
        payDialog.setOnCancelListener(arg0 -> updatePayBottonStatus());
        super.initViews();
    }

    @Override
    protected void payOrderInfo(int orderId) {
        mOrderId = orderId;
        payDialog.show();
    }

}
