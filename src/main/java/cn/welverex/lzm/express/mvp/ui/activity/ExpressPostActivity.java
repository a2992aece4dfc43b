/*
 * Builds a parcel pickup order from a sender address, recipient, courier company, item type,
 * weight and payment mode, then submits it as a MakeOrderRequest through the presenter. The
 * sender, recipient and company come back from picker screens through onActivityResult, and the
 * sender can also arrive on the event bus. Whenever recipient, company, weight or payment mode
 * changes, the presenter is asked for a new freight estimate. Results return through the view
 * callbacks (updateExpressAuth, onEvaluate, updateExpressType, onMakeOrderResponse). Recipient and
 * company are written to preferences in onDestroy and read back in initViews, so the next visit
 * starts with the last choices.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.ExpressRecipientBean;
import cn.welverex.commom.net.DomainManager;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BrowserParam;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.R2;
import cn.welverex.lzm.express.di.component.DaggerExpressPostComponent;
import cn.welverex.lzm.express.mvp.contract.ExpressPostContact;
import cn.welverex.lzm.express.mvp.model.entity.ExpressCompanyBean;
import cn.welverex.lzm.express.mvp.model.entity.ExpressType;
import cn.welverex.lzm.express.mvp.model.entity.ExpressWeightBean;
import cn.welverex.lzm.express.mvp.model.entity.MakeOrderRequest;
import cn.welverex.lzm.express.mvp.presenter.ExpressPostPresenter;
import cn.welverex.lzm.express.mvp.ui.widget.ExpressDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/express/ExpressPostActivity")
public class ExpressPostActivity extends BaseActivity<ExpressPostPresenter> implements ExpressPostContact.View {
    @BindView(R2.id.iv_express_pay_now)
    View iv_express_pay_now;
    @BindView(R2.id.express_pay_now)
    View express_pay_now;
    @BindView(R2.id.express_pay_month)
    View express_pay_month;
    @BindView(R2.id.iv_express_pay_month)
    View iv_express_pay_month;
    @BindView(R2.id.tip_express_pay_month_tip)
    TextView tip_express_pay_month_tip;

    @BindView(R2.id.vi_express_service_agreement)
    View vi_express_service_agreement;
    @BindView(R2.id.content_view)
    ConstraintLayout contentView;
    @BindView(R2.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R2.id.tvUserAddr)
    TextView tvUserAddr;
    @BindView(R2.id.tv_backup_tip)
    TextView tv_backup_tip;
    @BindView(R2.id.edt_remark)
    EditText edtRemark;
    @BindView(R2.id.tvCompany)
    TextView tvCompany;
    @BindView(R2.id.tvObjectType)
    TextView tvObjectType;
    @BindView(R2.id.tvWeight)
    TextView tvWeight;
    @BindView(R2.id.tvCost)
    TextView tvCost;
    @BindView(R2.id.tvRecipientTip)
    TextView tvRecipientTip;
    @BindView(R2.id.tvRecipientUserinfo)
    TextView tvRecipientUserinfo;
    @BindView(R2.id.tvRecipientAddr)
    TextView tvRecipientAddr;
    @BindView(R2.id.btn_Confirm)
    View btnConfirm;
    /**
     * Its items depend on the courier company, so they are emptied and reloaded whenever the
     * company changes.
     */
    private ExpressDialog<ExpressType> expressTypeDialog;
    /**
     * Its items come once from the presenter's weight list; an entry whose weight is 0 opens a
     * dialog for a typed-in weight.
     */
    private ExpressDialog<ExpressWeightBean> weightDialog;

    private AddressInfo addressInfo;
    private ExpressCompanyBean companyBean;
    private ExpressRecipientBean recipientBean;
    /**
     * The weight used for estimates and orders; after a typed-in weight it is a copy with that
     * weight, not the list item itself.
     */
    private ExpressWeightBean weightBean;
    /**
     * 预估费用，单位：分
     */
    int anticipatedPrice;

    /**
     * Request codes for the company and recipient pickers; the sender address editor uses the
     * literal 273 instead.
     */
    private final int REQ_CODE_COMPANY = 1001;
    private final int REQ_CODE_RECIPIENT = 1002;
    /**
     * Stays false until updateExpressAuth reports otherwise, and while false paySelect refuses
     * monthly billing.
     */
    private boolean hasAuthorized=false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerExpressPostComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_express_post;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c9)
                .statusBarDarkFont(true)
                .init();
        //物品类型
        expressTypeDialog = new ExpressDialog<>(this);
        expressTypeDialog.setListener(type -> tvObjectType.setText(type.getItemType()));

        //物品重量
        weightDialog = new ExpressDialog<>(this);
        weightDialog.setListener(this::onWeightItemSelected);
        weightDialog.setTitle("选择物品重量");
        // The presenter must already be injected here, because the weight list is read from it
        // directly.
        weightDialog.setItems(mPresenter.getWeightList());
        weightDialog.setDefaultItem();
        // Seeds weightBean with the default entry, so confirming works without ever opening the
        // weight list.
        weightBean = weightDialog.getSelectItem();

        // Pay-now is never gated, so this always selects it, and it also requests a first estimate
        // while recipient and company may still be null.
        paySelect(true);
        // The agreement starts checked, so the confirm button starts enabled.
        vi_express_service_agreement.setSelected(true);
        //备注栏
        edtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Multi-line remarks are left aligned; a single line stays right aligned beside
                // its label.
                if (edtRemark.getLineCount() > 1) {
                    edtRemark.setGravity(Gravity.LEFT);
                } else {
                    edtRemark.setGravity(Gravity.RIGHT);
                }
                if (s == null) {
                    // Shows the count against 30, for example "12/30"; the limit itself is only
                    // checked in onConfirm.
                    tv_backup_tip.setText(String.format("%s/30", 0));
                } else {
                    tv_backup_tip.setText(String.format("%s/30", edtRemark.getText().toString().length()));
                }
            }
        });

        // Must run after both dialogs exist, because it resets the type dialog and reads the
        // weight dialog's selected item.
        loadLocalData();
        mPresenter.getAddressInfo();
        // The result reaches updateExpressAuth, which is what can unlock monthly billing.
        mPresenter.getExpressAuth();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every current choice as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //寄件地址编辑返回
            case 273:
                // 273 is the request code passed to navigation for the sender address editor in
                // onClick.
                onSelectUsrAddress(data);
                break;
            case REQ_CODE_COMPANY:
                onSelectCompany(data);
                break;
            case REQ_CODE_RECIPIENT:
                onSelectRecipient(data);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        weightDialog.onDestory();
        expressTypeDialog.onDestory();
        // Saving happens here, so a choice made in this screen survives only once the activity is
        // destroyed.
        saveLocalData();
        super.onDestroy();
    }

    @OnClick({R2.id.cl_express_sender, R2.id.cl_express_recipient, R2.id.ll_express_company
            , R2.id.ll_object_type, R2.id.ll_weight
            , R2.id.express_pay_now, R2.id.express_pay_month
            , R2.id.tip_express_pay_introduce, R2.id.tv_express_service_agreement
            , R2.id.vi_express_service_agreement
    })
    public void onClick(View view) {
        int id = view.getId();
        // The editor receives the current sender as JSON; Gson writes the text "null" when no
        // address is set yet.
        if (id == R.id.cl_express_sender) {
            //预留地址选择
            ARouter.getInstance()
                    .build("/address/EditAddressActivity")
                    .withString("address", new Gson().toJson(addressInfo))
                    .navigation(this, 273);
        } else if (id == R.id.ll_weight) {
            weightDialog.show(contentView);
        } else if (id == R.id.ll_object_type) {
            clickExpressType();
        } else if (id == R.id.tv_express_service_agreement) {
            ARouter.getInstance().build("/web/BrowserModule")
                    .withSerializable("param", BrowserParam.getInstance()
                            .setTitle("代寄件用户服务协议")
                            .setUrl("http://pages.example/clause/express-clause.html")
                            .setShowHead(true))
                    .navigation();
        } else if (id == R.id.vi_express_service_agreement) {
            // The confirm button follows the agreement box, so an order can only be placed while
            // it is checked.
            vi_express_service_agreement.setSelected(!vi_express_service_agreement.isSelected());
            btnConfirm.setEnabled(vi_express_service_agreement.isSelected());
        } else if (id == R.id.cl_express_recipient) {
            // The picker returns its choice as the "ExpressRecipientBean" extra, read by
            // onSelectRecipient.
            AddressManageActivity.lunchForResult(this, REQ_CODE_RECIPIENT);
        } else if (id == R.id.ll_express_company) {
            startActivityForResult(new Intent(this, ExpressCompanyActivity.class), REQ_CODE_COMPANY);
        } else if (id == R.id.tip_express_pay_introduce) {
            // The page address is built from whatever domain DomainManager currently holds.
            String url = DomainManager.getDomain() + "as/express.html";
            ARouter.getInstance().build("/web/BrowserModule")
                    .withSerializable("param", BrowserParam.getInstance()
                            .setTitle("付款方式介绍")
                            .setUrl(url)
                            .setShowHead(true))
                    .navigation();
        } else if (id == R.id.express_pay_now) {
            paySelect(true);
        } else if (id == R.id.express_pay_month) {
            // This may be refused, leaving pay-now selected, when monthly billing is not
            // authorized.
            paySelect(false);
        }
    }

    @OnClick(R2.id.btn_Confirm)
    public void onConfirm(View view) {
        // Checks run in form order, and the first missing field shows its dialog and stops the
        // submit.
        if (addressInfo == null) {
            TipManager.showDialog(this,
                    ResUtil.str(R.string.dialog_tip_title),
                    "请选择寄件地址");
            return;
        }
        if (recipientBean == null) {
            TipManager.showDialog(this,
                    ResUtil.str(R.string.dialog_tip_title),
                    "请填写收件地址");
            return;
        }
        if (companyBean == null) {
            TipManager.showDialog(this,
                    ResUtil.str(R.string.dialog_tip_title),
                    "请选择快递公司");
            return;
        }
        // Only the label text of the item type is kept, so the TextView itself is what gets
        // checked and sent.
        if (TextUtils.isEmpty(tvObjectType.getText())) {
            TipManager.showDialog(this,
                    ResUtil.str(R.string.dialog_tip_title),
                    "请选择物品类型");
            return;
        }
        if (weightBean == null) {
            TipManager.showDialog(this,
                    ResUtil.str(R.string.dialog_tip_title),
                    "请选择重量");
            return;
        }
        //备注30字限制
        String remark = edtRemark.getText().toString();
        // The same 30-character limit the counter shows; for example, 31 characters gives a toast
        // and no order.
        if (!TextUtils.isEmpty(remark) && remark.length() > 30) {
            TipManager.showToast(this, "备注字数限制30以内");
            return;
        }
        //拼接参数
        MakeOrderRequest request = new MakeOrderRequest();
        //寄件地址
        request.setSenderName(addressInfo.getUserName());
        request.setSenderAddress(addressInfo.getAddress());
        request.setSenderContact(addressInfo.getUserTel());
        //快递公司
        {
            request.setExpressCompanyCode(companyBean.getExpressCompanyCode());
            request.setExpressCompanyName(companyBean.getExpressCompanyName());
            request.setExpressCompanyLogo(companyBean.getExpressCompanyLogo());
        }
        {
            request.setReceiverName(recipientBean.getName());
            request.setReceiverContact(recipientBean.getPhone());
            {
                request.setReceiverProvince(recipientBean.getReceiverProvince());
                request.setReceiverCity(recipientBean.getReceiverCity());
                request.setReceiverArea(recipientBean.getReceiverArea());
            }
            request.setReceiverAddress(recipientBean.getAddress());
        }
        //物品类型、备注
        request.setItemType(tvObjectType.getText().toString());
        request.setRemark(remark);
        //重量、价格
        request.setAnticipatedWeight(weightBean.getWeight());
        // The price is in fen from the last successful estimate, 0 if none ever succeeded, and the
        // order type below is 1 for pay now or 2 for monthly.
        request.setAnticipatedPrice(anticipatedPrice);
        //支付方式
        request.setOrderType(express_pay_now.isSelected() ? 1 : 2);

        // Disabled to stop a second submit until onMakeOrderResponse enables it again.
        btnConfirm.setEnabled(false);
        mPresenter.makeOrder(request);
    }

    /**
     * An address with an empty user name is ignored, so it cannot replace a valid sender.
     */
    @Subscriber(tag = "app/address//info")
    public void onMessageEvent(AddressInfo info) {
        if (info == null || TextUtils.isEmpty(info.getUserName())) {
            return;
        }
        this.addressInfo = info;
        bindUserInfoData();
    }

    @Override
    public void updateExpressAuth(boolean hasAuthorized, String tip) {
        this.hasAuthorized=hasAuthorized;
        // The monthly tip text is replaced only for an authorized user with a non-empty tip;
        // otherwise the layout text stays.
        if(hasAuthorized&&!TextUtils.isEmpty(tip)){
            tip_express_pay_month_tip.setText(tip);
        }
    }

    /** 下单结果 **/
    @Override
    public void onMakeOrderResponse(boolean success, String message) {
        // Enabled again on both outcomes, so a failed order can be retried.
        btnConfirm.setEnabled(true);
        if (success) {
            TipManager.showToast(this, "下单成功，请等待快递员上门取件");
            // On success the order list opens at index 0 and this form closes.
            ExpressListActivity.lunch(this,0);
            finish();
        } else {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), message);
        }
    }

    /** 预估费用 **/
    @Override
    public void onEvaluate(boolean success, int anticipatedPrice, String message) {
        // Stored only on success, so a failed estimate never replaces the price that the next
        // order will carry.
        if (success) {
            this.anticipatedPrice = anticipatedPrice;
            // The price is stored in fen and shown in yuan; for example, 1250 becomes
            // "运费预估：12.50元".
            tvCost.setText(String.format("运费预估：%.2f元", anticipatedPrice / 100f));
        } else {
            tvCost.setText("运费预估：--元");
        }
    }

    /** 物品类型 **/
    @Override
    public void updateExpressType(List<ExpressType> list) {
        // Picks the default entry so the list has a selection as soon as it loads.
        expressTypeDialog.setItems(list);
        expressTypeDialog.setDefaultItem();
    }

    private void clickExpressType() {
        // Types are fetched only when the list is empty, and the dialog opens at once and fills
        // when updateExpressType arrives.
        if (expressTypeDialog.isEmpty()) {
            mPresenter.getExpressType(companyBean);
        }
        expressTypeDialog.show(contentView);
    }

    /** 选择收件人 **/
    private void onSelectRecipient(Intent data) {
        // A missing extra leaves recipientBean null, and bindRecipientData then shows the hint
        // instead of details.
        this.recipientBean = (ExpressRecipientBean) data.getSerializableExtra("ExpressRecipientBean");
        bindRecipientData();
    }

    private void bindRecipientData() {
        if (recipientBean == null) {
            ViewUtil.showView(tvRecipientTip, true);
        } else {
            ViewUtil.showView(tvRecipientTip, false);
            tvRecipientUserinfo.setText(String.format("%s  %s", recipientBean.getName(), recipientBean.getPhone()));
            tvRecipientAddr.setText(recipientBean.getAddress());
            // A new recipient changes the freight, so the estimate is requested again here.
            mPresenter.evaluate(recipientBean, weightDialog.getSelectItem(), companyBean,express_pay_now.isSelected()?1:2);
        }
    }

    /** 选择寄件人地址 **/
    private void onSelectUsrAddress(Intent data) {
        this.addressInfo = (AddressInfo) data.getSerializableExtra("address");
        bindUserInfoData();
    }

    private void bindUserInfoData() {
        // The sender line is hidden while no address is set.
        ViewUtil.showView(tvUserInfo, addressInfo != null);
        if (addressInfo == null) return;
        tvUserInfo.setText(String.format("%s  %s"
                , addressInfo.getUserName()
                , addressInfo.getUserTel()));
        tvUserAddr.setText(addressInfo.getAddress());
    }

    /** 选择物流公司 **/
    private void onSelectCompany(Intent data) {
        ExpressCompanyBean bean = (ExpressCompanyBean) data.getSerializableExtra("ExpressCompanyBean");
        // Types are reset and reloaded only when equals says the company changed; picking the same
        // company again keeps the loaded list.
        if (companyBean == null || !companyBean.equals(bean)) {
            expressTypeDialog.resetItems();
            mPresenter.getExpressType(bean);
        }
        this.companyBean = bean;

        tvCompany.setText(companyBean.getExpressCompanyName());
        // A new company changes the freight, so the estimate is requested again.
        mPresenter.evaluate(recipientBean, weightBean, companyBean,express_pay_now.isSelected()?1:2);
    }

    /////////////////////////////////////////////////////////////////////////////////////
    //                                                                                 //
    //                             本地数据实现                                       //
    //                                                                                 //
    /////////////////////////////////////////////////////////////////////////////////////
    private void saveLocalData() {
        if (recipientBean != null) {
            // Each bean is saved as JSON under its own key, and a null bean leaves the saved value
            // as it was.
            PreferenceMgr.put("express_20030", new Gson().toJson(recipientBean));
        }
        if (companyBean != null) {
            PreferenceMgr.put("express_20031", new Gson().toJson(companyBean));
        }
    }

    private void loadLocalData() {
        // The company is restored before the recipient, so the estimate in bindRecipientData
        // already includes it.
        String company = (String) PreferenceMgr.get("express_20031", "");
        if (!TextUtils.isEmpty(company)) {
            this.companyBean = new Gson().fromJson(company,ExpressCompanyBean.class);
            if(this.companyBean!=null){
                tvCompany.setText(companyBean.getExpressCompanyName());
                expressTypeDialog.resetItems();
                mPresenter.getExpressType(companyBean);
            }
        }

        String recipientJson = (String) PreferenceMgr.get("express_20030", "");
        if (!TextUtils.isEmpty(recipientJson)) {
            this.recipientBean = new Gson().fromJson(recipientJson, ExpressRecipientBean.class);
        }
        // Called even with no saved recipient, so the hint is shown.
        bindRecipientData();
    }

    //重量选择
    private void onWeightItemSelected(ExpressWeightBean bean) {
        // Weight 0 marks the entry for a typed-in weight rather than a fixed one.
        if (bean.getWeight() == 0) {
            EditText editText = new EditText(this);
            editText.setHint(R.string.dialog_express_weight_hint);
            editText.setSingleLine(true);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            int padding = (int) getResources().getDimension(R.dimen.public_distance_16);
            editText.setPadding(padding, padding, padding, padding);

            AlertDialog dialog = TipManager.getAlertDialog(this)
                    .setTitle(R.string.dialog_title_express_weight)
                    .setView(editText)
                    .setPositiveButton(R.string.dialog_confirm, (dialog1, which) -> {
                        //点击确定
                        String str = editText.getText().toString();
                        int inputWeight;
                        try {
                            // Empty input becomes 0, and non-numeric or out-of-int-range text
                            // throws and also becomes 0; for example, "15" gives 15 and "abc"
                            // gives 0.
                            inputWeight = Integer.valueOf(TextUtils.isEmpty(str) ? "0" : str);
                        } catch (NumberFormatException e) {
                            inputWeight = 0;
                        }
                        if (inputWeight <= 0) {
                            TipManager.showToast(this, "寄件重量需大于0");
                            // The button still closes the dialog, so a rejected input leaves the
                            // earlier weight in place.
                            return;
                        }
                        // A copy is changed, so the shared list item keeps weight 0 and stays the
                        // typed-in entry.
                        this.weightBean = ExpressWeightBean.copy(bean);
                        weightBean.setWeight(inputWeight);
                        tvWeight.setText(String.format("%d KG", inputWeight));
                        mPresenter.evaluate(recipientBean, weightBean, companyBean,express_pay_now.isSelected()?1:2);
                    })
                    .create();
            // Runs on confirm and on cancel alike, so a cancelled input puts the list selection
            // back on the earlier weight.
            dialog.setOnDismissListener(currentDialog -> {
                //弹窗消失时，同步重量列表的选中项
                if (weightDialog != null) {
                    weightDialog.setSelectItem(weightBean);
                }
            });
            dialog.show();
        } else {
            this.weightBean = bean;
            tvWeight.setText(bean.toString());
            mPresenter.evaluate(recipientBean, weightBean, companyBean,express_pay_now.isSelected()?1:2);
        }
    }

    private void paySelect(boolean isPayNow) {
        // Monthly billing without authorization only shows a notice, and the current selection and
        // estimate stay as they were.
        if(!isPayNow&&!hasAuthorized){
            //当前状态是非企业用户且选择的是月结
            TipManager.showDialog(this
                    ,"您的企业暂未开通企业月结"
                    ,"知道了"
                    ,R.layout.dialog_express_pay_type_tip);
            return;
        }
        express_pay_now.setSelected(isPayNow);
        ViewUtil.showView(iv_express_pay_now, isPayNow);

        express_pay_month.setSelected(!isPayNow);
        ViewUtil.showView(iv_express_pay_month, !isPayNow);
        // The estimate is requested again with order type 1 for pay now or 2 for monthly.
        mPresenter.evaluate(recipientBean, weightBean, companyBean,express_pay_now.isSelected()?1:2);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
