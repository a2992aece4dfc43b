/*
 * Screen for creating or editing one recipient address, opened for a result with an optional
 * ExpressRecipientBean. Given a bean, it fills the form and offers delete; without one, it starts
 * a new bean and hides the delete action. The area comes from a three-level picker backed by
 * AddressUtil, while name, phone and detail are read from the edit texts only on confirm. Confirm
 * validates the bean, stamps the time, saves it through ExpressAddressService and returns it as
 * the result extra. Delete asks for confirmation, removes the bean and finishes without setting a
 * result.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.db.ExpressAddressService;
import cn.welverex.commom.entity.ExpressRecipientBean;
import cn.welverex.commom.entity.ValidateResult;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.R2;
import cn.welverex.lzm.express.utils.AddressUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

/**
 * 选地址
 */
public class PostAddressActivity extends BaseActivity {
    /**
     * A request code for callers to pass into lunchForResult. The method itself accepts any code.
     */
    public static final int REQ_CODE_RECIPIENT = 1002;
    @BindView(R2.id.tv_right)
    TextView tv_right;
    @BindView(R2.id.edt_name)
    EditText edtName;
    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.edt_address_detail)
    EditText edtAddressDetail;
    @BindView(R2.id.tv_select_area)
    TextView tvSelectArea;
    private AddressUtil addressUtil;
    /**
     * The single bean shared by the picker callback, getData and delete. It is changed in place,
     * and that same object is saved and returned.
     */
    private ExpressRecipientBean recipientBean;

    /**
     * The extra key "ExpressRecipientBean" must match the key read in initViews and the key used
     * for the result in onConfirm. A null bean opens the screen in add mode.
     */
    public static void lunchForResult(Activity activity, ExpressRecipientBean recipientBean, int reqCode) {
        Intent intent = new Intent(activity, PostAddressActivity.class);
        intent.putExtra("ExpressRecipientBean", recipientBean);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_express_address);
        titleBar.setRightText(R.string.delete);
        ImmersionBar.with(this).titleBar(titleBar.getResId()).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.address_activity_post_address;
    }

    @Override
    protected void initViews() {
        // The bean arrives as a Serializable extra, so this activity edits a deserialized copy
        // rather than the caller's object.
        ExpressRecipientBean recipientBean = (ExpressRecipientBean) getIntent().getSerializableExtra("ExpressRecipientBean");

        if (recipientBean != null) {
            this.recipientBean = recipientBean;
            bindData();
        } else {
            // With no existing address there is nothing to delete, so the right-hand title action
            // is hidden.
            ViewUtil.showView(tv_right, false);
            this.recipientBean = new ExpressRecipientBean();
        }
        // The picker reads its three option lists from addressUtil, so this must be set up before
        // the area row can be used.
        addressUtil = new AddressUtil();
        addressUtil.initData(this);

    }

    @OnClick({R2.id.tv_right, R2.id.ll_select_area})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_select_area) {
            // Any failure while building or showing the picker is only printed, so the tap then
            // does nothing visible.
            try {
                showPickerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == R.id.tv_right) {
            TipManager.showDialog(this, "提示", "确定要删除该地址吗？", "删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The result is never set, so the caller receives the default RESULT_CANCELED
                    // with no data after a delete.
                    ExpressAddressService.remove(recipientBean);
                    finish();
                }
            });

        }
    }

    @OnClick({R2.id.btn_confirm})
    public void onConfirm(View view) {
        // The typed text is copied into the bean before validate, so validation sees the current
        // form. The area fields change only through the picker.
        getData();
        ValidateResult result = recipientBean.validate();
        if (!result.isSuccess()) {
            TipManager.showToast(this, result.getMsg());
            return;
        }
        if (recipientBean != null) {
            // The time is refreshed on every confirmed save, both for new addresses and for edits.
            recipientBean.setTimeStamp(System.currentTimeMillis());
            ExpressAddressService.save(recipientBean);
        }

        Intent intent = new Intent();
        intent.putExtra("ExpressRecipientBean", recipientBean);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void getData() {
        recipientBean.setName(edtName.getText().toString());
        recipientBean.setPhone(edtPhone.getText().toString());
        recipientBean.setAddressDetail(edtAddressDetail.getText().toString());
    }

    private void bindData(){
        edtName.setText(recipientBean.getName());
        edtPhone.setText(recipientBean.getPhone());
        edtAddressDetail.setText(recipientBean.getAddressDetail());
        tvSelectArea.setText(recipientBean.getArea());
    }

    /**
     * 显示城市选择器
     */
    private void showPickerView() {
        // The keyboard is closed first so it does not cover the picker.
        ViewUtil.closeKeyboard(edtPhone);
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = addressUtil.getSelect(options1, option2, options3);
                recipientBean.setArea(str);
                recipientBean.setReceiverProvince(addressUtil.getProvince(options1));
                recipientBean.setReceiverCity(addressUtil.getCity(options1, option2));
                recipientBean.setReceiverArea(addressUtil.getArea(options1, option2, options3));
                tvSelectArea.setText(str);
            }
        }).setTitleText("城市选择")//标题
                .setDividerColor(getResources().getColor(R.color.c8))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.c1))//设置选中项的颜色
                .setContentTextSize((int) getResources().getDimension(R.dimen.public_textsize8)).build();
        // The three lists are passed together, and the listener's indices point into them. For
        // example, options1 selects a province in the first list, and option2 then indexes that
        // province's cities.
        pvCustomOptions.setPicker(addressUtil.getOptions1Items(), addressUtil.getOptions2Items(), addressUtil.getOptions3Items());//三级选择器
        pvCustomOptions.show();
    }
}
