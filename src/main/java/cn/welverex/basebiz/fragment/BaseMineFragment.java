/*
 * Renders the user's account page: nickname, avatar, default company with its certification state,
 * and dot badges for unpaid, unsent and unreceived orders, and routes taps on its rows to other
 * screens. onViewCreated looks up the views, makes this fragment their click listener and calls
 * init(), which fills the cached info and starts two requests. The company list goes through the
 * injected CompanyPresenter, whose onCompanyStatus callback rebuilds the company row. Order counts
 * come from a MiscService call whose result fills the badges. Later resumes repeat both requests,
 * and a RefreshAvatar event reloads the avatar.
 */
package cn.welverex.basebiz.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.di.company.DaggerCompanyComponent;
import cn.welverex.basebiz.event.RefreshAvatar;
import cn.welverex.basebiz.mvp.contract.CertificationCompanyContract;
import cn.welverex.basebiz.mvp.presenter.CompanyPresenter;
import cn.welverex.basebiz.ui.activity.CompanyIdentifyActivity;
import cn.welverex.basebiz.ui.activity.FeedBackActivity;
import cn.welverex.basebiz.ui.activity.SettingActivity;
import cn.welverex.basebiz.ui.activity.contact.ContactListActivity;
import cn.welverex.basebiz.ui.activity.mine.MyInfoActivity;
import cn.welverex.basebiz.widget.CircleImageView;
import cn.welverex.basebiz.widget.DotImageView;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.entity.OrderNumBean;
import cn.welverex.commom.mvp.model.api.MiscService;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.UserInfoHelp;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseMineFragment extends BaseFragment<CompanyPresenter> implements CertificationCompanyContract.View, View.OnClickListener {

    /**
     * Injected by BaseMineFragment_MembersInjector; getOrderNum hands it to its subscriber so
     * request errors go through the shared handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @BindView(R2.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R2.id.tv_account)
    TextView tvAccount;
    @BindView(R2.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R2.id.tv_authen_status)
    TextView tv_authen_status;
    @BindView(R2.id.iv_authen_status)
    ImageView iv_authen_status;
    @BindView(R2.id.dv_mine_unpaid)
    DotImageView dv_mine_unpaid;
    @BindView(R2.id.dv_mine_unsent)
    DotImageView dv_mine_unsent;
    @BindView(R2.id.dv_mine_unreceive)
    DotImageView dv_mine_unreceive;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Sets this fragment as listener on every id handled by click() except rl_mine_my_coupons,
     * then calls init() last because init() writes into the views found here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCompanyName = view.findViewById(R.id.tv_company_name);
        tvAccount = view.findViewById(R.id.tv_account);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tv_authen_status = view.findViewById(R.id.tv_authen_status);
        iv_authen_status = view.findViewById(R.id.iv_authen_status);
        dv_mine_unpaid = view.findViewById(R.id.dv_mine_unpaid);
        dv_mine_unsent = view.findViewById(R.id.dv_mine_unsent);
        dv_mine_unsent = view.findViewById(R.id.dv_mine_unsent);
        dv_mine_unreceive = view.findViewById(R.id.dv_mine_unreceive);
        view.findViewById(R.id.setting).setOnClickListener(this);
        view.findViewById(R.id.rl_my_order).setOnClickListener(this);
        view.findViewById(R.id.ll_wait_pay).setOnClickListener(this);
        view.findViewById(R.id.ll_wait_send).setOnClickListener(this);
        view.findViewById(R.id.ll_wait_receive).setOnClickListener(this);
        view.findViewById(R.id.ll_all).setOnClickListener(this);
        view.findViewById(R.id.rl_company_certification).setOnClickListener(this);
        view.findViewById(R.id.tv_company_name).setOnClickListener(this);
        view.findViewById(R.id.rl_feedback).setOnClickListener(this);
        view.findViewById(R.id.iv_avatar).setOnClickListener(this);
        view.findViewById(R.id.rl_contact).setOnClickListener(this);
        init();
    }

    @Override
    public void onApplyComplete(boolean success, String msg) {

    }

    /**
     * Called from onViewCreated. The company row is drawn from the preference cache first, so it
     * has text before the presenter's request returns; then the company and order-count requests
     * start.
     */
    protected void init() {
        ViewUtil.setTextView(tvAccount, UserInfoHelp.getInstance().getNickname());
        loadAvatar(false);
        setCompanyInfo();
        initUserCompany();
        getOrderNum();
    }

    /**
     * The nickname is reread on each resume so a changed value appears. While the inherited
     * isFirstOnCreate flag is set, the two requests are skipped because init() has just started
     * them; clearing the flag makes every later resume refetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        ViewUtil.setTextView(tvAccount, UserInfoHelp.getInstance().getNickname());
        if (!isFirstOnCreate) {
            getOrderNum();
            initUserCompany();
        }
        isFirstOnCreate = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R2.id.setting,
            R2.id.rl_my_order, R2.id.ll_wait_pay, R2.id.ll_wait_send, R2.id.ll_wait_receive, R2.id.ll_all,
            R2.id.rl_feedback,
            R2.id.tv_company_name,
            R2.id.iv_avatar,
            R2.id.rl_contact,
            R2.id.rl_mine_my_coupons,
            R2.id.rl_company_certification})
    protected void click(View view) {
        int i = view.getId();
        if (i == R.id.setting) {
            goActivity(SettingActivity.class, null);
        } else if (i == R.id.rl_my_order) {//我的订单：我的订单列表
            Utils.navigation(getContext(), "/ec/OrderListActivity", "type", -1);
        } else if (i == R.id.ll_wait_pay) {//待支付
            Utils.navigation(getContext(), "/ec/OrderListActivity", "type", 1);
        } else if (i == R.id.ll_wait_send) { //待发货
            Utils.navigation(getContext(), "/ec/OrderListActivity", "type", 2);
        } else if (i == R.id.rl_feedback) {//反馈意见
            goActivity(FeedBackActivity.class, null);
        } else if (i == R.id.ll_wait_receive) {//待收货
            Utils.navigation(getContext(), "/ec/OrderListActivity", "type", 3);
        } else if (i == R.id.ll_all) { //全部订单
            Utils.navigation(getContext(), "/ec/OrderListActivity", "type", -1);
        }
        /**
         * 企业认证
         * 加入企业
         */
        else if (i == R.id.rl_company_certification) {
            // Only this entry logs an analytics click; tapping the company name opens the same
            // screen without logging.
            UmengEventUtil.onClick(getActivity(), "company_verification_funtion");
            CompanyIdentifyActivity.lunch(getContext());
        } else if (i == R.id.tv_company_name) {
            CompanyIdentifyActivity.lunch(getContext());
        } else if (i == R.id.iv_avatar) {
            goActivity(MyInfoActivity.class, null);
        } else if (i == R.id.rl_contact) {
            gotoContactList();
        } else if (i == R.id.rl_mine_my_coupons) {
            Utils.navigation(getContext(), "/ec/MyCouponActivity");
        }
    }

    /**
     * On success the row is rebuilt from PreferenceMgr, not from the companies argument; on
     * failure it keeps its previous text.
     */
    @Override
    public void onCompanyStatus(boolean success, List<ItemCompany> companies, String msg) {
        if (success)
            setCompanyInfo();
    }

    /**
     * 设置公司信息
     */
    private void setCompanyInfo() {
        // Takes the first non-null company flagged default and stops. Example: cache [null, A not
        // default, B default, C default] shows B's name and "已认证". A null list, an empty list or
        // one with no default keeps the no_joined_company text and "未认证".
        List<ItemCompany> companies = PreferenceMgr.getCompanies();
        String companyName = ResUtil.str(R.string.no_joined_company);
        boolean hasJoined = false;    //是否加入了公司
        if (companies != null)
            for (ItemCompany itemCompany : companies) {
                if (itemCompany == null)
                    continue;
                if (itemCompany.isDefault()) {
                    companyName = itemCompany.getCompanyName();
                    hasJoined = true;
                    break;
                }
            }
        // The icon is toggled with the inverse of hasJoined, opposite to the certified text set
        // below.
        ViewUtil.showView(iv_authen_status, !hasJoined);
        if (hasJoined) {
            tv_authen_status.setText("已认证");
        } else {
            tv_authen_status.setText("未认证");
        }
        ViewUtil.setTextView(tvCompanyName, companyName);
    }

    @Override
    public void onCompanySearched(boolean success, List<ItemCompany> list, String msg) {

    }

    @Override
    public void onRequesting() {

    }

    /**
     * 用户公司信息
     */
    private void initUserCompany() {
        // Needs mPresenter, which setupFragmentComponent injects; the contract's onCompanyStatus
        // is the view callback for this result.
        mPresenter.getCompanies();
    }

    /**
     * Runs on the main thread because it touches ivAvatar, and only receives events while the
     * fragment is registered on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarChanged(RefreshAvatar event) {
        loadAvatar(true);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCompanyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {
        click(view);
    }


    protected void gotoContactList() {
        UmengEventUtil.onClick(getActivity(), "address_book_funtion");
        goActivity(ContactListActivity.class, null);
    }

    //加载头像
    protected void loadAvatar(boolean refresh) {
        // Loads the image keyed by the current user's phone into ivAvatar, passing the default
        // avatar drawable to ImgLoader.
        ImgLoader.loadAvatar(getContext(), R.mipmap.discovery_activities_default_avatar, UserInfoHelp.getInstance().getPhone(), ivAvatar);
    }

    //绑定订单数
    private void bindOrderNum(OrderNumBean bean) {
        dv_mine_unpaid.setTipsCount(bean.getUnpaidNum());
        dv_mine_unsent.setTipsCount(bean.getUnSentNum());
        dv_mine_unreceive.setTipsCount(bean.getUnReceivedNum());
    }

    //获取订单数
    protected void getOrderNum() {
        // The first subscribeOn(io) decides where the Retrofit call subscribes, since the one
        // nearest the source wins for it; the later subscribeOn(mainThread) only governs the
        // doOnSubscribe above it, so onRequesting runs on the main thread. Results are observed on
        // the main thread before touching badges, and bindToLifecycle disposes the request when
        // the lifecycle ends. Only onNext is overridden, so a failure leaves the badges as they
        // were.
        ArmsUtils.obtainAppComponentFromContext(getContext())
                .repositoryManager()
                .obtainRetrofitService(MiscService.class)
                .getOrderNum()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new LzmErrorHandleSubscriber<OrderNumBean>(mErrorHandler) {
                    @Override
                    public void onNext(OrderNumBean bean) {
                        bindOrderNum(bean);
                    }
                });
    }
}
