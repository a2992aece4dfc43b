/*
 * Lists the stored push messages of one kind, chosen by the msgKinds extra that lunch sets.
 * initViews marks that kind as read and sets the title, then showMsg loads the messages from
 * PushMsgManager and switches the status layout between its empty and content states. The tv_right
 * button clears the kind after a confirmation dialog and reloads the list. A tapped item is routed
 * by its kind and type to an order, a coupon page, a banner target or a verification screen.
 */
package cn.welverex.basebiz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.adapter.MsgListAdapter;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.ui.activity.msg.VerifyVisitActivity;
import cn.welverex.basebiz.util.BannerUtil;
import cn.welverex.commom.entity.PushMessage;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.PushMsgManager;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.widget.StatusLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

@Route(path = "/basebiz/MsgListActivity")
public class MsgListActivity extends BaseActivity implements MsgListAdapter.OnItemClickListener {

    @BindView(R2.id.rv_msg_list)
    RecyclerView rvMsgList;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.sl_msgs)
    StatusLayout slMsgs;
    /**
     * Latest snapshot from PushMsgManager; both showMsg and the clear button refresh it.
     */
    private List<PushMessage> pushMessages;
    private MsgListAdapter msgAdapter;
    /**
     * Kind code from the intent, 0 when the extra is missing; it drives the title, loading,
     * clearing and the read flag.
     */
    private int msgKinds;

    /**
     * Starts this screen for one kind; initViews reads the value back under the same "msgKinds"
     * key.
     */
    public static void lunch(Context context, int msgKinds) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra("msgKinds", msgKinds);
        context.startActivity(intent);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        //设置状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initViews() {
        tvRight.setText(R.string.clear_message);
        // state 2: empty
        slMsgs.setContentViewResId(R.id.rv_msg_list)
                .setEmptyViewResId(R.id.rl_no_data)
                .initWithState(2);
        Intent intent = getIntent();
        if (intent != null) {
            msgKinds = intent.getIntExtra("msgKinds", 0);
            // Clears the new-message flag for this kind as soon as the screen opens, before any
            // list is shown.
            PushMsgManager.setHasNewMsg(msgKinds, false);
            // kinds: 1 system, 2 mall, 4 interaction
            switch (msgKinds) {
                case 1:
                    tvTitle.setText(R.string.sys_msg);
                    break;
                case 2:
                    tvTitle.setText(R.string.ec_msg);
                    break;
                case 4:
                    tvTitle.setText(R.string.interaction_msg);
                    break;
            }
            // The layout manager is set before showMsg runs, so any adapter it attaches has a
            // layout manager ready.
            rvMsgList.setLayoutManager(new LinearLayoutManager(this));
            showMsg();
        }
    }

    private void showMsg() {
        pushMessages = PushMsgManager.getMsgByKinds(msgKinds);
        // With no messages it shows the empty view and leaves any earlier adapter attached.
        // Otherwise each call builds a new adapter on the fresh list and registers this activity
        // for item clicks.
        if (pushMessages.size() < 1) {
            slMsgs.setState(StatusLayout.STATE_EMPTY);
        } else {
            slMsgs.setState(StatusLayout.STATE_CONTENT);
            msgAdapter = new MsgListAdapter(this, pushMessages);
            rvMsgList.setAdapter(msgAdapter);
            msgAdapter.setListener(this);
        }
    }

    @OnClick(R2.id.tv_right)
    protected void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            pushMessages = PushMsgManager.getMsgByKinds(msgKinds);
            // Nothing to clear, so it returns without opening the dialog.
            if (pushMessages.size() < 1) return;
            // Only the positive action clears this kind, then showMsg reloads and lands on the
            // empty state if the clear removed everything. The negative action does nothing.
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.clear_message_tip), (dialog, which) -> {
                PushMsgManager.clearMsgByKinds(msgKinds);
                showMsg();
            }, (dialog, which) -> {
            });
        }
    }

    @Override
    public void onClick(int position, PushMessage message) {
        // Kind 2 opens the order detail with the message's order id and isLunchPay set to false,
        // except type 44, which opens the coupon page. Kind 4 passes the message's banner form to
        // BannerUtil. For other kinds, type 16 opens user auth and type 17 opens visit
        // verification. Any other message does nothing.
        if (message.getKinds() == 2) {
            if (message.getType() != 44) {
                Utils.navigation(this, "/ec/OrderDetailActivity", "orderId", message.getOrderId(), "isLunchPay", false);
            } else {
                Utils.navigation(this, "/ec/GetCouponActivity");
            }
        } else if (message.getKinds() == 4) {
            BannerUtil.onBannerClick(this, message.toBannerInfo());
        } else if (message.getType() == 16) {
            UserAuthActivity.lunch(this, message);
        } else if (message.getType() == 17) {
            VerifyVisitActivity.lunch(this, message);
        }
    }
}
