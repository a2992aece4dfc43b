/*
 * Runs the "mine" page, which shows whether the user's identity is verified and whether a new
 * message is waiting, and sends taps to the message center, activities, customer service, identity
 * and visitor invitation screens. IdentifyPresenter fetches the verification info and hands it
 * back through onGetAuthenInfo, which stores it in authenBean and switches the two status labels.
 * The onCreated flag lets the first onResume skip a second fetch. The message dot is reread from
 * PushMsgManager on resume, on becoming visible and on "getui" EventBus events.
 */
package cn.welverex.basebiz.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.bean.BaseEvent;
import cn.welverex.basebiz.event.DotChangedEvt;
import cn.welverex.basebiz.mvp.presenter.IdentifyPresenter;
import cn.welverex.basebiz.mvp.view.IdentifyView;
import cn.welverex.basebiz.ui.activity.MsgCenterActivity;
import cn.welverex.basebiz.ui.activity.identify.IdentifyAuthenActivity;
import cn.welverex.basebiz.ui.activity.identify.IdentifyUnauthenActivity;
import cn.welverex.basebiz.widget.DotImageView;
import cn.welverex.commom.entity.IdentifyAuthenBean;
import cn.welverex.commom.net.UrlManager;
import cn.welverex.commom.util.BrowserModule;
import cn.welverex.commom.util.PushMsgManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.UserInfoHelp;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMineFragment implements IdentifyView {

    /**
     * Dot shown when PushMsgManager reports a new message; tapping it opens the message center.
     */
    @BindView(R2.id.iv_msg)
    DotImageView ivMsg;
    @BindView(R2.id.tv_identity_status_no)
    TextView tvIdentityStatusNo;
    @BindView(R2.id.tv_identity_status_yes)
    TextView tvIdentityStatusYes;

    private IdentifyPresenter identifyPresenter;
    /**
     * Last successfully fetched verification info; it is null until a fetch succeeds, and a failed
     * fetch leaves it unchanged.
     */
    IdentifyAuthenBean authenBean;
    /**
     * Set true in onActivityCreated and cleared by the next onResume, so that resume does not
     * repeat the fetch just started.
     */
    private boolean onCreated = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here and released in onDestroyView.
        identifyPresenter = new IdentifyPresenter(this, getContext());
        identifyPresenter.getAuthenInfo();

        onCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on first display, onActivityCreated fetches and onResume skips. On a later
        // return to this page, onCreated is false, so it fetches again unless the user is already
        // verified.
        if (!onCreated) {
            if (null == authenBean || !authenBean.isAuthenticated()) {
                identifyPresenter.getAuthenInfo();
            }
            // The avatar is reloaded only when this fragment is the visible page.
            if (getUserVisibleHint()) loadAvatar(true);
        }
        onCreated = false;

        // Runs on every resume, including the first.
        ivMsg.setIsShow(PushMsgManager.getHasNewMsg());
        EventBus.getDefault().post(new DotChangedEvt());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call setUserVisibleHint before the views are bound, so ivMsg can still be
        // null; the refresh is then left to onResume.
        if(isVisibleToUser && ivMsg != null){
            ivMsg.setIsShow(PushMsgManager.getHasNewMsg());
            EventBus.getDefault().post(new DotChangedEvt());

            getOrderNum();
        }
    }

    @Override
    public void onDestroyView() {
        identifyPresenter.onDestroy();
        super.onDestroyView();
    }

    @OnClick({R2.id.iv_msg, R2.id.rl_mine_myacts, R2.id.rl_company_service, R2.id.rl_identity_authen, R2.id.rl_visitor_invite})
    public void onLzmClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_msg) goActivity(MsgCenterActivity.class, null);
        else if (i == R.id.rl_mine_myacts) Utils.navigation(getContext(), "/discovery/MineActsActivity");
        else if (i == R.id.rl_company_service) {
            BrowserModule.lunch(UrlManager.domain() + "cs/?token=" + UserInfoHelp.getInstance().getToken(), null, false);
        } else if (i == R.id.rl_identity_authen) { // 身份认证（未认证跳到未认证模块）
            UmengEventUtil.onClick(getActivity(), "id_card_verification_funtion");

            // A null bean, meaning not fetched yet or the fetch failed, leads to the unverified
            // screen.
            if (null != authenBean && authenBean.isAuthenticated())
                goActivity(IdentifyAuthenActivity.class, null);
            else goActivity(IdentifyUnauthenActivity.class, null);
        } else if (i == R.id.rl_visitor_invite) {
            Utils.navigation(getContext(), "/basebiz/VisitorInviteActivity");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event.getAction().equals("getui")) {
            // The onDestroyView flag comes from the base class and stops the update once the view
            // is torn down, when unbind has nulled ivMsg.
            if (!onDestroyView) ivMsg.setIsShow(PushMsgManager.getHasNewMsg());
        }
    }

    @Override
    public <T> void onGetAuthenInfo(boolean isSuccess, T t) {
        // A failed fetch is ignored, so the labels keep their previous state.
        if (isSuccess) {
            authenBean = (IdentifyAuthenBean) t;
            updateAuthenStatus();
        }
    }

    private void updateAuthenStatus() {
        // Despite its name, isAuthen is true when the user is not verified. Example: a null bean
        // gives true, so the "no" label gets true and the "yes" label gets false.
        boolean isAuthen = null == this.authenBean || !this.authenBean.isAuthenticated();

        ViewUtil.showView(tvIdentityStatusNo, isAuthen);
        ViewUtil.showView(tvIdentityStatusYes, !isAuthen);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
