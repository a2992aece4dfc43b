/*
 * Shows a paged list of coupons from "ec/v1/promotion/coupons" and lets the user claim or use each
 * one. Paging, loading and parsing come from BaseListActivity, which uses getUrl and getClassType
 * to fetch and decode ListResponse<Coupon>. getAdapter renders each coupon and wires its button.
 * Claiming goes through the injected CouponPresenter, which reports back through onGetCoupons; on
 * success that marks the coupon claimed and redraws the list. setupActivityComponent must run
 * before any claim, because it fills couponPresenter.
 */
package cn.welverex.ec.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.di.coupon.DaggerCouponComponent;
import cn.welverex.ec.entity.Coupon;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Type;

import javax.inject.Inject;

/**
 * ARouter path under which other screens can open this activity.
 */
@Route(path = "/ec/GetCouponActivity")
public class GetCouponActivity extends BaseListActivity implements CouponContract.View {

    /**
     * Filled by the Dagger component in setupActivityComponent; it stays null until then.
     */
    @Inject
    protected CouponPresenter couponPresenter;
    /**
     * Kept so onGetCoupons can refresh the rows after a claim.
     */
    private CommonAdapter<Coupon> adapter;

    @Override
    public RecyclerView.Adapter getAdapter() {

        // Built over the list returned by getItems() from the base class, so loaded pages appear
        // without a separate copy.
        adapter = new CommonAdapter<Coupon>(this, R.layout.item_get_coupon, getItems()) {
            @Override
            protected void convert(ViewHolder holder, Coupon coupon, int position) {
                // Type 11 shows a currency mark and the amount divided by 100, e.g. 1550 → 15.5f.
                // Type 21 shows a discount mark and the percent divided by 10, e.g. 85 → 8.5f. Any
                // other type changes neither mark nor value.
                if (coupon.getType() == 11) {
                    //满减卷
                    ViewUtil.showView(holder.getView(R.id.tv_mark_discount), false);
                    ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), true);
                    // The cast to float comes before dividing; integer division would turn 1550
                    // into 15.
                    holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot((float) coupon.getDiscountAmount() / 100));
                } else if (coupon.getType() == 21) {
                    //折扣卷
                    ViewUtil.showView(holder.getView(R.id.tv_mark_discount), true);
                    ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), false);
                    holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot((float) coupon.getDiscountPercent() / 10));
                }

                holder.setText(R.id.tv_coupon_validity, String.format("有效期：%s 至 %s", StringUtil.couponDate(coupon.getStartTime()), StringUtil.couponDate(coupon.getEndTime())));
                holder.setText(R.id.tv_coupon_type, coupon.getCouponNameDesc());
                holder.setText(R.id.tv_coupon_range, coupon.getUseRangeDesc());
                // The shop-name line is hidden when couponDesc is null or empty.
                ViewUtil.showView(holder.getView(R.id.tv_coupon_shop_name), !TextUtils.isEmpty(coupon.getCouponDesc()));
                holder.setText(R.id.tv_coupon_shop_name, coupon.getCouponDesc());
                holder.setText(R.id.tv_coupon_condition, coupon.getThresholdDesc());

                Button button = (Button) holder.getView(R.id.btn_get_coupon);
                ImageView iv_already = (ImageView) holder.getView(R.id.iv_already_get_coupon);
                // For an unclaimed coupon (isGet 0), isEmpty 0 enables claiming and isEmpty 1
                // disables the button as out of stock. For a claimed one (isGet 1) the button says
                // go-to-use and the claimed badge shows. Other values leave the button as it was.
                if (coupon.getIsGet() == 0) {
                    iv_already.setVisibility(View.GONE);
                    switch (coupon.getIsEmpty()) {
                        case 0:
                            button.setText(getString(R.string.get_coupon));
                            button.setEnabled(true);
                            break;
                        case 1:
                            button.setText(getString(R.string.coupon_empty));
                            button.setEnabled(false);
                            break;
                    }
                } else if (coupon.getIsGet() == 1) {
                    button.setText(getString(R.string.go_to_use));
                    button.setEnabled(true);
                    iv_already.setVisibility(View.VISIBLE);
                }
                // Re-registered on every bind, so the lambda always acts on the coupon now shown
                // in this row.
                holder.setOnClickListener(R.id.btn_get_coupon, v -> {
                    if (coupon.getIsGet() == 0) {
                        // Claim request; the outcome arrives asynchronously in onGetCoupons.
                        couponPresenter.getCoupon(coupon);
                    } else if (coupon.getIsGet() == 1) {
                        //立即使用
                        if (coupon.getApplyRange() == 1) {
                            // Coupons with applyRange 1 send the user to the main screen with
                            // goHome set. Otherwise jumpType 2 opens a hall shop and 4 opens a
                            // mall shop, both by shopId; other jump types do nothing.
                            Utils.navigation(GetCouponActivity.this, "/common/MainActivity", "goHome", true);
                        } else {
                            switch (coupon.getJumpType()) {
                                case 2:
                                    ShopHallDetailActivity.lunch(GetCouponActivity.this, 0, coupon.getShopId());
                                    break;
                                case 4:
                                    ShopMallDetailActivity.lunch(GetCouponActivity.this, 0, coupon.getShopId());
                                    break;
                            }
                        }
                    }
                });
            }
        };
        return adapter;
    }

    @Override
    public void onGetCoupons(boolean isGetSuccess, Coupon coupon, int position) {
        if (isGetSuccess) {
            // Setting isGet to 1 makes the next bind show go-to-use, and notifyDataSetChanged
            // rebinds all rows. A failed claim changes nothing here.
            coupon.setIsGet(1);
            adapter.notifyDataSetChanged();
            QMUITipDialog tipDialog;
            tipDialog = new QMUITipDialog.Builder(this)
                    .setTipWord(getString(R.string.get_success))
                    .setIconType(0)
                    .create();
            tipDialog.show();
            // The tip is dismissed 1500 ms later via a message posted on the title bar view.
            topBar.postDelayed(tipDialog::dismiss, 1500);

        }
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar bar = new TitleBar(R.id.topbar);
        bar.setTitle(R.string.coupon_center);
        bar.setHasReturn(true);
        return bar;
    }

    @Override
    protected Type getClassType() {
        // The anonymous TypeToken subclass keeps the generic type ListResponse<Coupon> at runtime,
        // so the base class can decode pages with Gson.
        return new TypeToken<ListResponse<Coupon>>() {
        }.getType();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The base setup runs first. The builder then registers this activity as both the coupon
        // view and the list view, and injects couponPresenter.
        super.setupActivityComponent(appComponent);
        DaggerCouponComponent
                .builder()
                .appComponent(appComponent)
                .getCouponsView(this)
                .baseListView(this)
                .build()
                .inject(this);
    }

    @Override
    protected String getUrl(int page) {
        // The same path is returned for every page number.
        return "ec/v1/promotion/coupons";
    }
}
