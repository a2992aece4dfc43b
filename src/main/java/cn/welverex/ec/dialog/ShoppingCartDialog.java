/*
 * Shows one shop's cart as a full-width dialog anchored to the bottom of the screen, where the
 * user can select items, change quantities, delete items and start checkout. The constructor
 * inflates and binds the views, sizes the window, injects the presenter and then calls initData.
 * initData builds the list adapter and asks the presenter for a preview of the items
 * ShopCartManager holds for the shop. The answer arrives in onShoppingCartPreview, which fills
 * mList and recomputes the totals. Row taps go through mOnGoodsChangeListener to the two
 * total-recomputing methods, and dismiss reports isChange to the outside listener.
 */
package cn.welverex.ec.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welverex.commom.entity.ShopCartItem;
import cn.welverex.commom.entity.ec.ShopInfoEntity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.widget.LzmShoppingCartBtn;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.di.shopping.cart.DaggerShoppingCartComponent;
import cn.welverex.ec.entity.GoodsInfoSimpleEntity;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.entity.ShopCartPreviewEntity;
import cn.welverex.ec.entity.ShopCartSimpleEntity;
import cn.welverex.ec.entity.ShopCartSimplePreviewEntity;
import cn.welverex.ec.entity.ShoppingCartOrderEntity;
import cn.welverex.ec.mvp.contract.ShoppingCartContract;
import cn.welverex.ec.mvp.presenter.ShoppingCartPresenter;
import cn.welverex.ec.mvp.view.GoodsBalanceActivity;
import cn.welverex.ec.util.ShopCartManager;

import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the contract view so that the injected presenter can deliver the preview result back
 * through onShoppingCartPreview.
 */
public class ShoppingCartDialog extends Dialog implements ShoppingCartContract.View {

    private static final String TAG = "ShoppingCartDialog";
    @BindView(R2.id.iv_shopping_cart)
    ImageView mIvShoppingCart;
    @BindView(R2.id.tv_shopping_cart)
    TextView mTvShoppingCart;
    @BindView(R2.id.tv_shopping_cart_num)
    TextView mTvShoppingCartNum;
    @BindView(R2.id.iv_shop_all_selector)
    ImageView mIvShopAllSelector;
    @BindView(R2.id.rcv_goods)
    RecyclerView mRcvGoods;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;
    @BindView(R2.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R2.id.tv_total_discount_price)
    TextView mTvTotalDiscountPrice;
    @BindView(R2.id.tv_deliver_price)
    TextView mTvDeliverPrice;
    @BindView(R2.id.tv_original_price)
    TextView mTvOriginPrice;
    @BindView(R2.id.tv_pay_for)
    TextView mTvPayFor;

    /**
     * Internal channel from row callbacks back to the dialog, created in initData; the type
     * constant it receives picks which totals method runs.
     */
    OnGoodsChangeListener mOnGoodsChangeListener;
    public OnGoodsInfoChangeListener mOnGoodsInfoChangeListener;

    private Context mContext;
    private ShopInfoEntity mShopInfoEntity;
    /**
     * The adapter is built on this list, and the code treats mList and mAdapter.getDatas() as the
     * same items, so changes made here appear after a notify call.
     */
    private List<ShopCartItem> mList = new ArrayList<>();
    private CommonAdapter<ShopCartItem> mAdapter;
    /**
     * Starts true and is rewritten by the row selector loop, by the all-selector toggle and by the
     * totals methods, which can only set it to false.
     */
    boolean isAllSelected = true;
    /**
     * Set once any quantity change or deletion happens and never reset; dismiss passes it to
     * OnGoodsInfoChangeListener.
     */
    boolean isChange = false;

    @Inject
    ShoppingCartPresenter mShoppingCartPresenter;

    public void setOnGoodsInfoChangeListener(OnGoodsInfoChangeListener onGoodsInfoChangeListener) {
        mOnGoodsInfoChangeListener = onGoodsInfoChangeListener;
    }


    public ShoppingCartDialog(@NonNull Context context, ShopInfoEntity shopInfoEntity) {
        super(context, R.style.my_dialog_style);
        this.mContext = context;
        this.mShopInfoEntity = shopInfoEntity;
        // The content view must be set before ButterKnife.bind, because binding looks up the
        // annotated view ids in it.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_shopping_cart, null));
        ButterKnife.bind(this);
        setLayout();

        // Injection has to finish before initData, because initData skips the preview request when
        // mShoppingCartPresenter is still null.
        DaggerShoppingCartComponent.builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(mContext))
                .view(this)
                .build()
                .inject(this);
        initData();
    }

    private void initData() {
        // change_select refreshes the all-selector icon and then the full cart info; change_num
        // only recomputes the prices and the count badge.
        mOnGoodsChangeListener = type -> {
            if (OnGoodsChangeListener.change_select == type) {
                mIvShopAllSelector.setSelected(isAllSelected);
                onShoppingCartInfo();
            } else if (OnGoodsChangeListener.change_num == type) {
                onChangeGoodsNum();
            }
        };

        mAdapter = new CommonAdapter<ShopCartItem>(mContext, R.layout.item_shopping_cart_goods_layout, mList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(ViewHolder holder, ShopCartItem item, final int position) {
                ImageView imageView = holder.getView(R.id.iv_goods);
                ImgLoader.load(imageView, item.getCoverImg());
                holder.getConvertView().setOnClickListener(v ->
                        Utils.navigation(mContext, "/ec/GoodsItemDetailActivity", "goodsId", item.getGoodsId(), "from", item.getShopType()));
                holder.setText(R.id.tv_goods_name, item.getGoodsName()).setText(R.id.tv_goods_des, item.getGoodsSpecsDesc());
                TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
                TextView tvGoodsStatus = holder.getView(R.id.tv_goods_status);
                TextView tvOriginPrice = holder.getView(R.id.tv_goods_original_price);
                // The sale price is drawn struck through and the discount price sits beside it,
                // with the leading currency sign shrunk to 30px by the span over character 0..1.
                tvOriginPrice.setText("¥" + StringUtil.toYuan(item.getSalePrice()));
                tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                TextView tvDiscountPrice = holder.getView(R.id.tv_goods_discount_price);
                SpannableString mString = new SpannableString("¥" + StringUtil.toYuan(item.getDiscountPrice()));
                mString.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDiscountPrice.setText(mString);
                ImageView ivSelector = holder.getView(R.id.iv_goods_selector);
                // The row is shown as selected only for status 2 items, so selected items with any
                // other status still appear unchecked.
                ivSelector.setSelected((item.getStatus() == 2 && item.isSelected()));
                ivSelector.setOnClickListener(v -> {
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(position);
                    // Scans the purchasable items (status 2 with stock above zero) and stops at
                    // the first unselected one. For example, with selected, unselected, selected,
                    // isAllSelected ends false after the second item. With no purchasable items it
                    // keeps its previous value.
                    for (ShopCartItem cart : getDatas()) {
                        if (cart.getStatus() == 2 && cart.getStock() > 0) {
                            isAllSelected = cart.isSelected();
                            if (!isAllSelected) {
                                break;
                            }
                        }
                    }
                    if (mOnGoodsChangeListener != null) {
                        mOnGoodsChangeListener.onChangeType(OnGoodsChangeListener.change_select);
                    }
                });

                TextView tvLaveStock = holder.getView(R.id.tv_lave_stock_limit);
                // A limitNum of 0 means only stock is shown. Otherwise the smaller of limit and
                // stock wins: limit 5 with stock 3 shows the stock of 3, while limit 2 with stock
                // 10 shows the per-person limit of 2.
                tvLaveStock.setText(item.getLimitNum() == 0 ? "剩余库存" + item.getStock() : (item.getLimitNum() > item.getStock() ? "剩余库存" + item.getStock() : "每人限购" + item.getLimitNum()));
                LzmShoppingCartBtn cartBtn = holder.getView(R.id.lzm_shopping_cart_btn);
                // The button's maximum follows the same rule as the label: stock when limitNum is
                // 0, otherwise min(limitNum, stock).
                cartBtn.setGoodsNum(item.getGoodsNum(), item.getLimitNum() == 0 ? item.getStock() : (item.getLimitNum() > item.getStock() ? item.getStock() : item.getLimitNum()));
                // Updates the in-memory count, redraws this row, recomputes the totals, then saves
                // the new count in ShopCartManager under the goodsId and skuId pair.
                cartBtn.setOnClickCurrentNumListener((currentNum, maxNum) -> {
                    if (!isChange) {
                        isChange = true;
                    }
                    item.setGoodsNum(currentNum);
                    notifyItemChanged(position);
                    if (mOnGoodsChangeListener != null) {
                        mOnGoodsChangeListener.onChangeType(OnGoodsChangeListener.change_num);
                    }
                    ShopCartManager.putShopCartItemGoodsNum(item.getGoodsId(), item.getSkuId(), currentNum);
                });

                // Only status 2 shows the quantity button and the stock text in color c4. Every
                // other status is grey (c6) and shows a label instead, and unknown statuses reuse
                // the status 3 label.
                switch (item.getStatus()) {
                    case 1:
                        tvGoodsName.setTextColor(mContext.getResources().getColor(R.color.c6));
                        tvDiscountPrice.setTextColor(mContext.getResources().getColor(R.color.c6));
                        cartBtn.setVisibility(View.GONE);
                        tvLaveStock.setVisibility(View.GONE);
                        tvGoodsStatus.setVisibility(View.VISIBLE);
                        tvGoodsStatus.setText("待上架");
                        break;
                    case 2:
                        tvGoodsName.setTextColor(mContext.getResources().getColor(R.color.c4));
                        tvDiscountPrice.setTextColor(mContext.getResources().getColor(R.color.c4));
                        cartBtn.setVisibility(View.VISIBLE);
                        tvLaveStock.setVisibility(View.VISIBLE);
                        tvGoodsStatus.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvGoodsName.setTextColor(mContext.getResources().getColor(R.color.c6));
                        tvDiscountPrice.setTextColor(mContext.getResources().getColor(R.color.c6));
                        cartBtn.setVisibility(View.GONE);
                        tvLaveStock.setVisibility(View.GONE);
                        tvGoodsStatus.setVisibility(View.VISIBLE);
                        tvGoodsStatus.setText("已下架");
                        break;
                    case 4:
                        tvGoodsName.setTextColor(mContext.getResources().getColor(R.color.c6));
                        tvDiscountPrice.setTextColor(mContext.getResources().getColor(R.color.c6));
                        cartBtn.setVisibility(View.GONE);
                        tvLaveStock.setVisibility(View.GONE);
                        tvGoodsStatus.setVisibility(View.VISIBLE);
                        tvGoodsStatus.setText("库存不足");
                        break;
                    default:
                        tvGoodsName.setTextColor(mContext.getResources().getColor(R.color.c6));
                        tvDiscountPrice.setTextColor(mContext.getResources().getColor(R.color.c6));
                        cartBtn.setVisibility(View.GONE);
                        tvLaveStock.setVisibility(View.GONE);
                        tvGoodsStatus.setVisibility(View.VISIBLE);
                        tvGoodsStatus.setText("已下架");
                        break;
                }
            }
        };

        // A plain tap is handled by the convert view's own listener. A long press opens the delete
        // confirmation and returns true to consume the event.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                onDeleteDialog(position);
                return true;
            }
        });


        // Turning off change animations stops each notifyItemChanged from a quantity or selector
        // tap from cross-fading the row.
        if (mRcvGoods.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRcvGoods.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRcvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mRcvGoods.setAdapter(mAdapter);

        // The list stays empty until the preview returns. No request is sent when there is no shop
        // info, no stored items for the shop, or no presenter. The request wraps a single shop
        // whose goods list copies goodsId, skuId and count from each stored item.
        mList.clear();
        if (mShopInfoEntity != null) {
            List<ShopCartItem> tempList = ShopCartManager.findByShop(mShopInfoEntity.getShopId());
            if (tempList.size() > 0) {
                if (mShoppingCartPresenter != null) {
                    ShopCartSimpleEntity shopCartSimpleEntity = new ShopCartSimpleEntity();
                    shopCartSimpleEntity.setShopId(mShopInfoEntity.getShopId());
                    List<ShopCartSimpleEntity> shopCartList = new ArrayList<>();

                    List<GoodsInfoSimpleEntity> goodsList = new ArrayList<>();
                    for (ShopCartItem item : tempList) {
                        GoodsInfoSimpleEntity goodsInfoEntity = new GoodsInfoSimpleEntity();
                        goodsInfoEntity.setGoodsId(item.getGoodsId());
                        goodsInfoEntity.setSkuId(item.getSkuId());
                        goodsInfoEntity.setGoodsNum(item.getGoodsNum());
                        goodsList.add(goodsInfoEntity);
                    }
                    shopCartSimpleEntity.setGoodsList(goodsList);
                    shopCartList.add(shopCartSimpleEntity);
                    ShopCartSimplePreviewEntity shopCartPreviewEntity = new ShopCartSimplePreviewEntity();
                    shopCartPreviewEntity.setShopCarts(shopCartList);
                    mShoppingCartPresenter.loadShopCartPreview(shopCartPreviewEntity);
                }
            }
        }
    }

    /**
     * 计算购物车信息
     */
    @SuppressLint("SetTextI18n")
    private void onShoppingCartInfo() {
        // Does nothing when shop info is missing or the list is empty, so after the last deletion
        // the totals keep their old values.
        if (mShopInfoEntity != null && mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0) {
            mTvShopName.setText(mShopInfoEntity.getShopName());
            float discountTotal = 0;
            float originTotal = 0;
            float startExpressAmount = mShopInfoEntity.getStartExpressAmount();
            float deliveryFee = mShopInfoEntity.getDeliveryFee();
            // The totals add price × count over selected status 2 items only. For example, two
            // selected rows of 100×2 and 50×1 give 250, and an unselected row adds nothing.
            for (ShopCartItem item : mList) {
                if (item.isSelected() && item.getStatus() == 2) {
                    originTotal += item.getSalePrice() * item.getGoodsNum();
                    discountTotal += item.getDiscountPrice() * item.getGoodsNum();
                }
                if (item.getStatus() == 2) {
                    if (!item.isSelected()) {
                        isAllSelected = false;
                    }
                }
            }
            int size = mList.size();
            // Below the shop's starting amount, the pay button is disabled and shows the
            // difference. For example, a start amount of 2000 and a total of 1500 pass 500 to
            // StringUtil.toYuan.
            if (startExpressAmount > discountTotal) {
                mTvPayFor.setEnabled(false);
                mTvPayFor.setText("差" + StringUtil.toYuan(startExpressAmount - discountTotal) + "元起送");
            } else {
                mTvPayFor.setEnabled(true);
                mTvPayFor.setText("去结算");
            }
            SpannableString mString = new SpannableString("¥" + StringUtil.toYuan(discountTotal));
            mString.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTotalDiscountPrice.setText(mString);
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTvOriginPrice.setText("¥" + StringUtil.toYuan(originTotal));
            mTvDeliverPrice.setText("另需要配送费" + StringUtil.toYuan(deliveryFee) + "元");
            // The badge counts every row, whether selected or not. It is hidden at 0 and shows
            // "99+" from 100 rows upward.
            mTvShoppingCartNum.setVisibility(size <= 0 ? View.GONE : View.VISIBLE);
            mTvShoppingCartNum.setText(size < 100 ? String.valueOf(size) : "99+");

            mIvShopAllSelector.setSelected(isAllSelected);
        }
    }

    @SuppressLint("SetTextI18n")
    private void onChangeGoodsNum() {
        float discountTotal = 0;
        float originTotal = 0;
        float startExpressAmount = mShopInfoEntity.getStartExpressAmount();
        int size = 0;
        for (ShopCartItem item : mAdapter.getDatas()) {
            if (item.getStatus() == 2 && !item.isSelected()) {
                isAllSelected = false;
            }
            if (item.isSelected() && item.getStatus() == 2) {
                originTotal += item.getSalePrice() * item.getGoodsNum();
                discountTotal += item.getDiscountPrice() * item.getGoodsNum();
            }
            // The size is assigned inside the loop, so an empty list leaves it at 0 and hides the
            // badge.
            size = mAdapter.getDatas().size();
        }

        if (startExpressAmount > discountTotal) {
            mTvPayFor.setEnabled(false);
            mTvPayFor.setText("差" + StringUtil.toYuan(startExpressAmount - discountTotal) + "元起送");
        } else {
            mTvPayFor.setEnabled(true);
            mTvPayFor.setText("去结算");
        }
        SpannableString mString = new SpannableString("¥" + StringUtil.toYuan(discountTotal));
        mString.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTotalDiscountPrice.setText(mString);
        mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOriginPrice.setText("¥" + StringUtil.toYuan(originTotal));

        mTvShoppingCartNum.setVisibility(size <= 0 ? View.GONE : View.VISIBLE);
        mTvShoppingCartNum.setText(size < 100 ? String.valueOf(size) : "99+");
    }

    /**
     * 删除商品dialog
     */
    private void onDeleteDialog(int position) {
        // The position comes from the long-pressed row. The item is removed from ShopCartManager
        // first, then from the list, and notifyDataSetChanged rebinds every row so later rows
        // capture their new positions.
        AlertDialog ad = new AlertDialog.Builder(mContext, R.style.my_alert_dialog_style).create();

        ad.setButton(DialogInterface.BUTTON_POSITIVE, "删除", (dialog, which) -> {
            if (!isChange) {
                isChange = true;
            }
            ShopCartManager.removeShopCartItem(mAdapter.getDatas().get(position));
            mAdapter.getDatas().remove(position);
            mAdapter.notifyDataSetChanged();
            onShoppingCartInfo();
            dialog.dismiss();
            // Closes the cart once the last item is gone, since onShoppingCartInfo would skip an
            // empty list.
            if (mAdapter.getDatas().size() == 0) {
                dismiss();
            }
        });
        ad.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> {
            dialog.dismiss();
        });
        ad.setCancelable(true);
        ad.setMessage("是否删除商品?");
        ad.show();

        // The buttons are created when the dialog is shown, so their color can only be set after
        // show().
        if (ad.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.colorOriginal));
        }
    }

    @OnClick({R2.id.iv_close, R2.id.iv_shopping_cart, R2.id.tv_shopping_cart, R2.id.iv_shop_all_selector, R2.id.tv_pay_for})
    protected void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_close
                || i == R.id.iv_shopping_cart
                || i == R.id.tv_shopping_cart) {
            dismiss();
        } else if (i == R.id.iv_shop_all_selector) {
            // Toggles the flag and applies it to every status 2 row. Rows with other statuses keep
            // their selection, and totals skip them anyway.
            isAllSelected = !isAllSelected;
            mIvShopAllSelector.setSelected(isAllSelected);
            for (ShopCartItem cart : mAdapter.getDatas()) {
                if (cart.getStatus() == 2) {
                    cart.setSelected(isAllSelected);
                }
            }
            mAdapter.notifyDataSetChanged();
            onShoppingCartInfo();
        } else if (i == R.id.tv_pay_for) {
            // Only selected status 2 items with stock above zero go into the order. If none
            // qualify, the tap does nothing. The list was created as an ArrayList, so the cast for
            // lunch holds.
            List<OrderDetail> orderDetails = new ArrayList<>();
            for (ShopCartItem item : mList) {
                if (item.isSelected() && item.getStatus() == 2 && item.getStock() > 0) {
                    OrderDetail orderDetail = new OrderDetail();
                    orderDetail.setGoodsId(item.getGoodsId());
                    orderDetail.setSkuId(item.getSkuId());
                    orderDetail.setGoodsNum(item.getGoodsNum());
                    orderDetails.add(orderDetail);
                }
            }
            if (orderDetails.size() <= 0) {
                return;
            }
            GoodsBalanceActivity.lunch(mContext, (ArrayList<OrderDetail>) orderDetails);
            // Dismissing here also fires OnGoodsInfoChangeListener with the current isChange.
            dismiss();
        }
    }

    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            // The window fills the screen, but the 140dp top padding on the decor view leaves the
            // content starting below it. Gravity and animation make it slide in from the bottom
            // with the keyboard hidden.
            window.getDecorView().setPadding(0, DensityUtil.dp2px(140), 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_dialog);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onShoppingCartPreview(boolean ok, ShopCartPreviewEntity shopCartPreviewEntity, String msg) {
        // On failure, msg is shown as a toast and the list is left untouched. On success with no
        // shop carts, nothing happens.
        if (ok) {
            if (shopCartPreviewEntity.getShopCarts().size() > 0) {
                mList.clear();
                // Only the first shop in the response is used, matching the single-shop request
                // from initData.
                ShoppingCartOrderEntity cartOrderEntity = shopCartPreviewEntity.getShopCarts().get(0);
                mList.addAll(cartOrderEntity.getGoodsList());
                for (ShopCartItem item : mList) {
                    // Status 2 items with stock are preselected. Those without stock are switched
                    // to status 4, which gives them the label rendering and excludes them from
                    // totals and checkout.
                    if (item.getStatus() == 2) {
                        if (item.getStock() > 0) {
                            item.setSelected(true);
                        } else {
                            item.setStatus(4);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                onShoppingCartInfo();
            }
        } else {
            TipManager.showToast(mContext, msg);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Runs on every dismissal, from the close icons, checkout or the last deletion, so the
     * listener always learns whether quantities or items changed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mOnGoodsInfoChangeListener != null) {
            mOnGoodsInfoChangeListener.onChange(isChange);
        }
    }

    /**
     * change_select and change_num are the only values the initData listener acts on.
     */
    interface OnGoodsChangeListener {
        int change_select = 1;
        int change_num = 2;

        void onChangeType(int type);
    }


    public interface OnGoodsInfoChangeListener {
        void onChange(boolean isChange);
    }
}
