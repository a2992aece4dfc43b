/*
 * Shows a full-width bottom dialog where the user picks one value per goods attribute and a
 * quantity, then adds the goods to the cart or goes to checkout. The constructor inflates and
 * binds the views, sizes the window, injects the presenter and calls initData, which asks for the
 * goods format with no chosen values. Each successful result reaches onGoodsFormat, which replaces
 * the attribute list, redraws the header and builds or reconciles mValues, the chosen value id per
 * attribute, where 0 means none. Picking a value updates mValues. Once every slot is nonzero, the
 * format is reloaded for that combination, and mFormatPending holds back the cart and buy buttons
 * until the reload succeeds.
 */
package cn.welverex.ec.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.LzmShoppingCartBtn;
import cn.welverex.commom.widget.RoundRectImageView;
import cn.welverex.ec.R;
import cn.welverex.ec.di.DaggerGoodsDetailComponent;
import cn.welverex.ec.entity.Coupon;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.contract.GoodsDetailContract;
import cn.welverex.ec.mvp.presenter.GoodsDetailPresenter;
import cn.welverex.ec.mvp.view.GoodsBalanceActivity;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.ec.widget.flow.FlowLayoutManager;
import cn.welverex.ec.widget.flow.NestedRecyclerView;
import cn.welverex.ec.widget.flow.SpaceItemDecoration;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.AttributeDetailEntity;
import cn.welverex.lzm.common.service.entity.ec.AttributeValueEntity;
import cn.welverex.lzm.common.service.entity.ec.GoodsDetail;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements both view contracts so that one injected component can deliver its callbacks here; of
 * the contract callbacks, only onGoodsFormat does any work.
 */
public class SelectFormatDialog extends Dialog implements GoodsDetailContract.View, CouponContract.View {

	/**
	 * Set by the injection in the constructor, which runs after view binding and before initData,
	 * so initData can already use it.
	 */
	@Inject
	GoodsDetailPresenter mGoodsDetailPresenter;

	@BindView(R.id.iv_goods)
	RoundRectImageView     mIvGoods;
	@BindView(R.id.tv_goods_name)
	TextView               mTvGoodsName;
	@BindView(R.id.tv_goods_price)
	TextView               mTvGoodsPrice;
	@BindView(R.id.tv_origin_price)
	TextView               mTvOriginPrice;
	@BindView(R.id.tv_goods_stock_limit)
	TextView               mTvGoodsStockLimit;
	@BindView(R.id.rcv_goods_attribute)
	RecyclerView           mRcvGoodsAttribute;
	@BindView(R.id.iv_close)
	ImageView              mIvClose;
	@BindView(R.id.tv_add_shopping_cart)
	TextView               mTvAddShoppingCart;
	@BindView(R.id.tv_add_shopping_cart_2)
	TextView               mTvAddShoppingCart2;
	@BindView(R.id.tv_buy_now)
	TextView               mTvBuyNow;
	@BindView(R.id.tv_buy_now_2)
	TextView               mTvBuyNow2;
	@BindView(R.id.cut_line_bottom_view)
	View                   mCutLineBottomView;
	@BindView(R.id.lzm_shopping_cart_btn)
	LzmShoppingCartBtn mLzmShoppingCartBtn;

	/**
	 * Attribute groups shown in the outer list; the adapter holds this same list object, so
	 * onGoodsFormat clears and refills it in place rather than replacing it.
	 */
	private List<AttributeDetailEntity> mList                           = new ArrayList<>();
	private CommonAdapter               mAdapter;
	private OnSelectorListener          mOnSelectorListener;
	/**
	 * Chosen value id per attribute position, 0 meaning unchosen; null until the first successful
	 * format result sizes it to the attribute count.
	 */
	private List<Integer>               mValues;
	private Context                     mContext;
	private GoodsInfoEntity             mGoodsInfoEntity;
	private int                         mShopType;
	private String                      mShopName;
	private int                         mBtnType;                                  //0 默认按钮形式 1 仅显示加入购物车 2 仅显示立即购买
	private float                       mDeliveryFee;                              // 配送费
	private float                       mStartExpressAmount;                       // 起送价
	public  OnAddShoppingCartListener   mOnAddShoppingCartListener;
	private static final String TAG = SelectFormatDialog.class.getSimpleName();

	/**
	 * Whether the quantity control accepts taps; it is set true for single-spec goods, or once
	 * every attribute has a chosen value.
	 */
	private boolean mIsClickEnable = false;
	private int     mCurrentNum    = 0;
	/**
	 * Set when a request with chosen values is sent; onGoodsFormat clears it only on a successful
	 * result.
	 */
	private boolean mFormatPending = false;
	/**
	 * Read once from the entity passed to the constructor; later format results replace
	 * mGoodsInfoEntity but not this flag.
	 */
	private boolean isHasMultiSpecs;

	/**
	 * entity must be non-null, since isHasMultiSpecs is read from it before any check. Views must
	 * be bound before setLayout and injection, and the presenter must be injected before initData
	 * sends the first request.
	 */
	public SelectFormatDialog(@NonNull Context context, GoodsInfoEntity entity, int shopType, String shopName, int btnType) {
		super(context, R.style.my_dialog_style);
		mContext = context;
		mGoodsInfoEntity = entity;
		isHasMultiSpecs = entity.isHasMultiSpecs();
		mShopType = shopType;
		mShopName = shopName;
		mBtnType = btnType;
		setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_select_format, null));
		ButterKnife.bind(this);
		setLayout();
		DaggerGoodsDetailComponent.builder()
				.appComponent(ArmsUtils.obtainAppComponentFromContext(mContext))
				.view(this)
				.couponView(this)
				.build()
				.inject(SelectFormatDialog.this);
		initData();
	}

	/**
	 * Read only by onEnablePayFor; if this is never called, both stay 0 and the minimum-order
	 * check passes for any non-negative price.
	 */
	public void setDeliveryFeeStartExpressAmount(float deliveryFee, float startExpressAmount) {
		mDeliveryFee = deliveryFee;
		mStartExpressAmount = startExpressAmount;
	}

	public void setOnAddShoppingCartListener(OnAddShoppingCartListener onAddShoppingCartListener) {
		mOnAddShoppingCartListener = onAddShoppingCartListener;
	}

	@SuppressLint("SetTextI18n")
	private void initData() {
		if (mGoodsInfoEntity != null) {
			mCutLineBottomView.setVisibility(mGoodsInfoEntity.isHasMultiSpecs() ? View.VISIBLE : View.GONE);
			// The first request sends no chosen values; its successful result fills the attribute
			// list in onGoodsFormat.
			mGoodsDetailPresenter.loadGoodsFormat(mGoodsInfoEntity.getGoodsId(), null);
		}

		// Types 1 and 2 each show a single wide button; any other value shows the default add and
		// buy pair. INVISIBLE rather than GONE keeps the space of the hidden buttons in the
		// layout.
		if (mBtnType == 1) {
			mTvAddShoppingCart.setVisibility(View.INVISIBLE);
			mTvAddShoppingCart2.setVisibility(View.VISIBLE);
			mTvBuyNow.setVisibility(View.INVISIBLE);
			mTvBuyNow2.setVisibility(View.INVISIBLE);
		} else if (mBtnType == 2) {
			mTvAddShoppingCart.setVisibility(View.INVISIBLE);
			mTvAddShoppingCart2.setVisibility(View.INVISIBLE);
			mTvBuyNow.setVisibility(View.INVISIBLE);
			mTvBuyNow2.setVisibility(View.VISIBLE);
		} else {
			mTvAddShoppingCart.setVisibility(View.VISIBLE);
			mTvAddShoppingCart2.setVisibility(View.INVISIBLE);
			mTvBuyNow.setVisibility(View.VISIBLE);
			mTvBuyNow2.setVisibility(View.INVISIBLE);
		}

		mRcvGoodsAttribute.setLayoutManager(new LinearLayoutManager(mContext));
		mRcvGoodsAttribute.setNestedScrollingEnabled(false);
		// Outer adapter with one row per attribute; each row holds a nested flow list of that
		// attribute's values.
		mAdapter = new CommonAdapter<AttributeDetailEntity>(mContext, R.layout.item_goods_attribute_layout, mList) {
			@Override
			protected void convert(ViewHolder holder, AttributeDetailEntity entity, int position) {
				holder.setText(R.id.tv_attribute_name, entity.getAttributeName());
				final NestedRecyclerView attributeDetail = holder.getView(R.id.rcv_attribute_detail);
				List<AttributeValueEntity> list = entity.getAttributeValues();
				CommonAdapter<AttributeValueEntity> adapter =
						new CommonAdapter<AttributeValueEntity>(mContext, R.layout.item_goods_attribute_detail_layout, list) {
							@Override
							protected void convert(ViewHolder holder, AttributeValueEntity entity, int position) {
								TextView mTextView = holder.getView(R.id.tv_attribute_value);
								mTextView.setText(entity.getAttributeValue());
								mTextView.setSelected(entity.isSelected());
								mTextView.setTextColor(entity.isSelected() ?
								                       mContext.getResources().getColor(R.color.colorOriginal) :
								                       mContext.getResources().getColor(R.color.c4));
							}
						};
				// Tapping a selected value clears it; tapping any other value clears the whole
				// group first and then selects it, so a group never has more than one selected
				// value.
				adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int index) {
						if (entity.getAttributeValues().get(index).isSelected()) {
							entity.getAttributeValues().get(index).setSelected(false);
							notifyItemChanged(index);
						} else {
							for (AttributeValueEntity value : entity.getAttributeValues()) {
								value.setSelected(false);
							}
							entity.getAttributeValues().get(index).setSelected(true);
						}
						// Rebinds every attribute row, which rebuilds each nested adapter and so
						// redraws the new selection colours.
						notifyDataSetChanged();
						// position is the attribute row and index the value within it; the
						// listener turns the pair into a value id in mValues.
						if (mOnSelectorListener != null) {
							mOnSelectorListener.onSelected(position, index, entity.getAttributeValues().get(index).isSelected());
						}
					}

					@Override
					public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
						return false;
					}
				});
				FlowLayoutManager manager = new FlowLayoutManager();
				// The tag marks a row that already has its 5dp spacing decoration, so a recycled
				// row is not given a second gap.
				if (holder.getConvertView().getTag() == null) {
					attributeDetail.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5)));
					holder.getConvertView().setTag("item");
				}
				attributeDetail.setLayoutManager(manager);
				attributeDetail.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		};
		mRcvGoodsAttribute.setAdapter(mAdapter);

		// Quantity changes on the cart button are copied into mCurrentNum, which the action
		// buttons check and onEnablePayFor uses.
		mLzmShoppingCartBtn.setOnClickCurrentNumListener((currentNum, stock) -> {
			mCurrentNum = currentNum;
			mLzmShoppingCartBtn.setGoodsCurrentNum(mCurrentNum);
		});

		// Stores the tapped value's id at the attribute's slot, or 0 when it is deselected. The
		// format is reloaded and the quantity control enabled only when no slot is 0; for example,
		// with two attributes and mValues [12, 0] the control stays disabled until the second
		// attribute gets an id.
		mOnSelectorListener = (attributePosition, attributeDetailPosition, isSelected) -> {
			mValues.set(attributePosition,
			            isSelected ? ((AttributeDetailEntity) mAdapter.getDatas().get(attributePosition)).getAttributeValues().get(attributeDetailPosition).getValueId() : 0);
			if (onSelectedGoodsAttribute() && mGoodsDetailPresenter != null) {
				mFormatPending = true;
				mGoodsDetailPresenter.loadGoodsFormat(mGoodsInfoEntity.getGoodsId(), mValues);
				mIsClickEnable = true;
			} else {
				mIsClickEnable = false;
			}
			mLzmShoppingCartBtn.setClickEnable(mIsClickEnable);
		};
		initGoodsInfo();
	}

	/**
	 * 已选中的商品属性
	 */
	private boolean onSelectedGoodsAttribute() {
		// A null mValues (no format result yet) and any 0 slot both count as incomplete; an empty
		// list, for goods with no attributes, counts as complete.
		if (mValues != null) {
			for (Integer value : mValues) {
				Log.i(TAG, " value = " + value);
				if (value == 0) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@SuppressLint("SetTextI18n")
	private void initGoodsInfo() {
		if (mGoodsInfoEntity == null) {
			return;
		}
		ImgLoader.load(mIvGoods, mGoodsInfoEntity.getCoverImg());
		mTvGoodsName.setText(mGoodsInfoEntity.getGoodsName());
		// The span over index 0 to 1 sizes only the currency sign, to 40px.
		SpannableString discountsPrice = new SpannableString("¥" + StringUtil.toYuan(mGoodsInfoEntity.getDiscountPrice()));
		discountsPrice.setSpan(new AbsoluteSizeSpan(40), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvGoodsPrice.setText(discountsPrice);
		// The strike-through flag is OR-ed in so that the paint's other flags are kept.
		mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		ViewUtil.setTextPrice(mTvOriginPrice, mGoodsInfoEntity.getSalePrice(), true);
		mTvGoodsStockLimit.setText(String.format("库存%s件", mGoodsInfoEntity.getStock()) + " " + (mGoodsInfoEntity.getLimitNum() != 0 ?
				String.format("每人限购%s件", mGoodsInfoEntity.getLimitNum()) : ""));
		// Quantity starts at 1 when the goods are in stock and at 0 otherwise, and a quantity of 0
		// blocks both action buttons.
		if (mGoodsInfoEntity.getStock() > 0) {
			mCurrentNum = 1;
		} else if (mGoodsInfoEntity.getStock() <= 0) {
			mCurrentNum = 0;
		}
		// Single-spec goods need no selection, so the quantity control is enabled at once;
		// multi-spec goods keep whatever the selection logic last set.
		if (!isHasMultiSpecs) {
			mIsClickEnable = true;
		}
		// The maximum is the smaller of the per-person limit and the stock when a limit is set,
		// otherwise the stock; for example, limit 3 with stock 10 gives 3, and limit 0 with stock
		// 10 gives 10.
		mLzmShoppingCartBtn.setGoodsNum(mCurrentNum, mGoodsInfoEntity.getLimitNum() != 0 ?
		                                             mGoodsInfoEntity.getLimitNum() <= mGoodsInfoEntity.getStock() ?
		                                             mGoodsInfoEntity.getLimitNum() : mGoodsInfoEntity.getStock() : mGoodsInfoEntity.getStock(), mIsClickEnable);
	}

	@OnClick({R.id.iv_close, R.id.tv_add_shopping_cart, R.id.tv_add_shopping_cart_2, R.id.tv_buy_now, R.id.tv_buy_now_2})
	protected void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_close: {
				this.dismiss();
			}
			break;
			case R.id.tv_add_shopping_cart:
			case R.id.tv_add_shopping_cart_2: {
				// Adding requires every attribute chosen, a nonzero quantity and the format for the
				// chosen values to have loaded; the dialog closes only when ShopCartManager accepts
				// the item.
				if (!onSelectedGoodsAttribute()) {
					TipManager.showToast(mContext, "请选择商品属性");
					return;
				} else if (mCurrentNum == 0) {
					TipManager.showToast(mContext, "请选择商品数量");
					return;
				} else if (mFormatPending) {
					TipManager.showToast(mContext, "请稍候");
					return;
				}
				// A false return from addShoppingCart is reported as a full cart; on success the
				// listener is always called with true before the dialog closes.
				if (ShopCartManager.addShoppingCart(mGoodsInfoEntity, mCurrentNum, mShopName)) {
					TipManager.showToast(mContext, "加入购物车成功");
					if (mOnAddShoppingCartListener != null) {
						mOnAddShoppingCartListener.onAddListener(true);
					}
					dismiss();
				} else {
					TipManager.showToast(mContext, "购物车已达上限");
				}
			}
			break;
			case R.id.tv_buy_now:
			case R.id.tv_buy_now_2: {
				// Buying requires a nonzero quantity and the format for the chosen values to have loaded.
				if (!onSelectedGoodsAttribute()) {
					TipManager.showToast(mContext, "请选择商品属性");
				} else if (mCurrentNum == 0) {
					TipManager.showToast(mContext, "请选择商品数量");
				} else if (mFormatPending) {
					TipManager.showToast(mContext, "请稍候");
				} else {
					onEnablePayFor();
				}
			}
			break;
		}
	}

	/**
	 * 可支付
	 */
	private void onEnablePayFor() {
		// The fallback to 1 is only defensive, because onClick already rejects a quantity of 0
		// before calling this.
		int number = mCurrentNum > 0 ? mCurrentNum : 1;
		// dif is the amount still missing to reach the minimum order; for example, minimum 2000,
		// price 800 and quantity 2 give 400, so a toast is shown instead of checkout.
		float dif = mStartExpressAmount - mGoodsInfoEntity.getDiscountPrice() * number;
		if (dif > 0) {
			TipManager.showToast(mContext, String.format("还差￥%s起送", StringUtil.toYuan(dif)));
		} else {
			// Checkout gets a single order line whose sku id comes from the latest format result,
			// which is why buying waits for mFormatPending to clear.
			ArrayList<OrderDetail> orderDetails = new ArrayList<>();
			OrderDetail orderDetail = new OrderDetail();
			orderDetail.setGoodsId(mGoodsInfoEntity.getGoodsId());
			orderDetail.setSkuId(mGoodsInfoEntity.getSkuId());
			orderDetail.setGoodsNum(number);
			orderDetails.add(orderDetail);
			GoodsBalanceActivity.lunch(mContext, orderDetails, true);
			dismiss();
		}
	}

	/**
	 * Full-screen window anchored to the bottom; the 130dp top padding on the decor view leaves
	 * the upper part of the screen uncovered.
	 */
	private void setLayout() {
		final Window window = getWindow();
		if (window != null) {
			final View decorView = window.getDecorView();
			decorView.setPadding(0, DensityUtil.dp2px(130), 0, 0);
			final WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
			window.setGravity(Gravity.BOTTOM);
			//设置弹出动画
			window.setWindowAnimations(R.style.Animation_Bottom_dialog);
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	@Override
	public void onGoodsFormat(boolean isSuccess, GoodsInfoEntity goodsInfoEntity, String errorMsg) {
		if (isSuccess) {
			mGoodsInfoEntity = goodsInfoEntity;
			mFormatPending = false;
			mList.clear();
			mList.addAll(goodsInfoEntity.getAttributeNames());
			mAdapter.notifyDataSetChanged();
			initGoodsInfo();
			if (mValues == null) {
				int size = mList.size();
				mValues = new ArrayList<>();
				for (int i = 0; i < size; i++) {
					mValues.add(0);
				}
			} else {
				if (mValues.size() == mList.size()) {
					for (int j = 0; j < mValues.size(); j++) {
						boolean selected = false;
						// Values before the match are set unselected and the match is set
						// selected; the loop stops there, so values after the match keep the
						// selection flags the new data came with.
						for (AttributeValueEntity entity : mList.get(j).getAttributeValues()) {
							if (entity.getValueId() == mValues.get(j)) {
								selected = true;
							}
							entity.setSelected(selected);
							if (selected) {
								break;
							}
						}
						if (!selected) {
							mValues.set(j, 0);
							// 有不通用的商品属性
							mIsClickEnable = false;
						}
					}
				} else {
					mValues.clear();
					for (int j = 0; j < mList.size(); j++) {
						mValues.add(0);
						// 有不通用的商品属性
						mIsClickEnable = false;
					}
				}
			}
			// Applied after initGoodsInfo, which has just reset the count and may have enabled the
			// control for single-spec goods.
			mLzmShoppingCartBtn.setClickEnable(mIsClickEnable);
		}
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMessage(@NonNull String message) {

	}

	@Override
	public void launchActivity(@NonNull Intent intent) {

	}

	@Override
	public void killMyself() {

	}

	/**
	 * Carries clicks from the nested value lists to the dialog; initData sets the only
	 * implementation.
	 */
	private interface OnSelectorListener {
		void onSelected(int attributePosition, int attributeDetailPosition, boolean isSelected);
	}

	@Override
	public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	public void onShopCoupons(boolean success, List<Coupon> data) {

	}

	@Override
	public void onPromotionCoupons(boolean success, ListResponse<Coupon> data) {

	}

	@Override
	public void onHasCoupons(boolean success, boolean data) {

	}

	@Override
	public void onGetCoupons(boolean success, Coupon data, int errorType) {

	}

	@Override
	public void onResult(boolean success, GoodsDetail data, String extraInfo) {

	}

	/**
	 * Called only after a successful cart add, and always with true.
	 */
	public interface OnAddShoppingCartListener {
		void onAddListener(boolean hasVisibleAnim);
	}

	@Override
	public void onRequesting() {

	}

}
