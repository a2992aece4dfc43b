/*
 * Shows the message center as three category rows. Each row has a dot for new messages of that
 * category and opens MsgListActivity for it when tapped. The dot state comes from PushMsgManager
 * by category code and is read again each time the fragment resumes.
 */
package cn.welverex.basebiz.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.ui.activity.MsgListActivity;
import cn.welverex.basebiz.widget.DotImageView;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.PushMsgManager;
import cn.welverex.commom.util.ResUtil;

public class MsgCenterFragment extends BaseFragment {

    @BindView(R2.id.rl_sys_msg)
    RelativeLayout rlSysMsg;
    @BindView(R2.id.rl_business_msg)
    RelativeLayout rlBusinessMsg;
    @BindView(R2.id.rl_msg_act)
    RelativeLayout rl_msg_act;
    @BindView(R2.id.icon_sys_msg)
    DotImageView dIvSysMsg;
    @BindView(R2.id.icon_consult_msg)
    DotImageView dIvBusinessMsg;
    @BindView(R2.id.div_msg_act)
    DotImageView div_msg_act;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    /**
     * Takes no arguments and sets none, so it matches the plain constructor.
     */
    public static MsgCenterFragment newInstance(){
        MsgCenterFragment fragment = new MsgCenterFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_center;
    }

    /**
     * Also called from onResume, so it must stay repeatable; each call reads all three dots again
     * and sets the title again.
     */
    @Override
    protected void initViews() {
        // message types: 1 system, 2 mall, 4 interaction
        dIvSysMsg.setIsShow(PushMsgManager.getHasNewMsg(1));
        dIvBusinessMsg.setIsShow(PushMsgManager.getHasNewMsg(2));
        div_msg_act.setIsShow(PushMsgManager.getHasNewMsg(4));

        tvTitle.setText(ResUtil.str(R.string.title_activity_msg));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a list screen refreshes the dots.
        initViews();
    }

    @OnClick({R2.id.rl_sys_msg, R2.id.rl_msg_act, R2.id.rl_business_msg})
    public void click(View view) {
        // Ids other than the three rows do nothing.
        int i = view.getId();
        // The codes passed to the list must match those read in initViews: system 1, interaction 4,
        // mall 2.
        if (i == R.id.rl_sys_msg) {
            MsgListActivity.lunch(getActivity(), 1);

        } else if (i == R.id.rl_msg_act) {
            MsgListActivity.lunch(getActivity(), 4);

        } else if (i == R.id.rl_business_msg) {
            MsgListActivity.lunch(getActivity(), 2);

        }
    }
}
