/*
 * Shows one goods item's detail page. It reads the goods id, shop id, entry code and cover URL
 * from the launching Intent and asks the injected presenter for the detail. When onResult reports
 * success, it fills the banner, price, stock, shop and detail-image views, then requests that
 * shop's coupons, which return through onShopCoupons. The +/- controls, the cart badge and the
 * spec dialog read and write cart lines through ShopCartManager, keyed by mShopId and
 * mGoodsInfoEntity, so they do nothing until a successful detail has set mGoodsDetail. onResume
 * re-syncs the cart views and starts a timer that onPause reports as a viewing-time event.
 */
package cn.welverex.ec.mvp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.FastClickValue;
import cn.welverex.commom.entity.ShopCartItem;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.ShareDialog;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.Kanner;
import cn.welverex.ec.R;
import cn.welverex.ec.di.DaggerGoodsDetailComponent;
import cn.welverex.ec.dialog.GetCouponDialog;
import cn.welverex.ec.dialog.SelectFormatDialog;
import cn.welverex.ec.entity.Coupon;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.contract.GoodsDetailContract;
import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.ec.mvp.presenter.GoodsDetailPresenter;
import cn.welverex.ec.util.ImageUrlUtil;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.ec.util.ShopCartUtil;
import cn.welverex.lzm.common.service.entity.ec.GoodsDetail;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * @desc 商品详情页
 */
@Route(path = "/ec/GoodsItemDetailActivity")
public class GoodsItemDetailActivity extends BaseActivity<GoodsDetailPresenter>
        implements GoodsDetailContract.View, ShopCartUtil.DataListener, CouponContract.View {

    /**
     * Injected through DaggerGoodsDetailComponent with this activity as the coupon view; onResult
     * calls shopCoupons on it and the list returns to onShopCoupons.
     */
    @Inject
    CouponPresenter couponPresenter;

    /**
     * 店铺显示的商品跳转到商品详情
     */
    public static final int FROM_HALL_SHOP = 0x222;

    /**
     * 商城显示的商品跳转到商品详情
     */
    public static final int FROM_MALL_SHOP = 0x111;

    /**
     * Entry code under which the shop button opens ShopHallDetailActivity; like FROM_HALL_SHOP, it
     * also shows the express-time rows.
     */
    public static final int FROM_OUT_OF_HALL = 0x444;

    /**
     * Entry code under which the shop button opens ShopMallDetailActivity.
     */
    public static final int FROM_OUT_OF_MALL = 0x333;

    /**
     * Used both as the request code in lunchForResult and as the result code set in finish(), so
     * the caller sees resultCode == REQ_CODE on every close.
     */
    public static final int REQ_CODE = 0x123;

    /**
     * Filled in onResult with the shop's total goods count as "共N个商品".
     */
    @BindView(R.id.tv_goods_detail_goods_num)
    TextView tv_goods_detail_goods_num;
    /**
     * The +/- quantity bar; onResult shows it only for goods without multiple specs.
     */
    @BindView(R.id.ll_operate)
    LinearLayout mLlOperate;

    @BindView(R.id.kanner)
    Kanner kanner;
    @BindView(R.id.rl_kanner)
    RelativeLayout rlKanner;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sl_item_detail)
    NestedScrollView slItemDetail;
    @BindView(R.id.title_bar)
    View titleBar;
    @BindView(R.id.rc_imgs)
    RecyclerView rc_imgs;
    /**
     * 店铺名
     */
    @BindView(R.id.tv_goods_detail_shop)
    TextView tv_goods_detail_shop;
    /**
     * 减少商品数量
     */
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    /**
     * 当前选中商品的数量
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * 增加商品的数量
     */
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * 店铺信息的图标
     */
    @BindView(R.id.iv_goods_detail_shop)
    ImageView iv_goods_detail_shop;
    /**
     * 商品名称
     */
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * 价格
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * 原价
     */
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    /**
     * 已售出多少商品的信息
     */
    @BindView(R.id.tv_sold_out_num)
    TextView tvSoldOutNum;
    /**
     * 图文详情
     */
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    /**
     * 配送时间
     */
    @BindView(R.id.tv_express_time)
    TextView tvExpressTime;
    /**
     * 配送时间显示标签
     */
    @BindView(R.id.tv_express_time_label)
    TextView tvExpressTimeLabel;

    /**
     * Shown or hidden together with the express-time label and value, only for hall entry codes.
     */
    @BindView(R.id.view_devider_2)
    View devider2;
    /**
     * Shows "已售罄" when stock is 0, otherwise the stock or the per-person limit.
     */
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    /**
     * 标识
     */
    @BindView(R.id.tv_label)
    TextView tvLabel;
    /**
     * 购物车数量
     */
    @BindView(R.id.tv_shopping_cart_num)
    TextView mTvShoppingCartNum;
    /**
     * 选择规格
     */
    @BindView(R.id.tv_select_format)
    TextView mTvSelectFormat;
    /**
     * 规格数量
     */
    @BindView(R.id.tv_format_num)
    TextView mTvFormatNum;
    /**
     * 购物车
     */
    @BindView(R.id.tv_shopping_cart)
    TextView mTvShoppingCart;
    /**
     * 加入购物车
     */
    @BindView(R.id.tv_add_shopping_cart)
    TextView mTvAddShoppingCart;
    /**
     * 立即购买
     */
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    /**
     * 暂停营业
     */
    @BindView(R.id.tv_stop_business)
    TextView mTvStopBusiness;
    /**
     * 进店逛逛
     */
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    /**
     * 购物车图标
     */
    @BindView(R.id.iv_shopping_cart)
    ImageView mIvShoppingCart;
    /**
     * 关闭详情页
     */
    @BindView(R.id.fl_finish)
    FrameLayout flFinish;
    /**
     * 减少数量布局
     */
    @BindView(R.id.fl_reduce)
    FrameLayout flReduce;
    /**
     * 添加数量布局
     */
    @BindView(R.id.fl_add)
    FrameLayout flAdd;

    //商品 ID
    private int mGoodsId;
    /**
     * 店铺 ID
     */
    private int mShopId;
    /**
     * 店铺类型
     */
    private int mShopType;
    /**
     * 商品信息
     */
    private GoodsInfoEntity mGoodsInfoEntity;
    /**
     * 商品详细信息
     */
    GoodsDetail mGoodsDetail;


    /**
     * 启动页面的类型
     */
    private int from;
    /**
     * 购物车的变动工具类
     */
    private ShopCartUtil shopCartUtil;

    /**
     * 统计时长
     */
    private long startTime;
    /**
     * 显示优惠券详情
     */
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    /**
     * Recreated on every non-empty coupon response; the GetCouponDialog dismiss listeners call
     * notifyDataSetChanged on it so rows rebind from the coupon list.
     */
    CommonAdapter<Coupon> couponAdapter;
    private LayoutInflater layoutInflater;
    /**
     * 商品在原页面的图片路径
     */
    private String originalUrl;
    /**
     * One instance is passed to ViewUtil.isFastClick with a 1000 ms window for both the
     * add-to-cart and buy-now taps.
     */
    private FastClickValue fastClickValue = new FastClickValue();

    /**
     * Passes the shop id under the key "mShopId" and starts for result with REQ_CODE; finish()
     * answers with the same code.
     */
    public static void lunchForResult(Activity activity, int id, String url, int shopId, int from) {
        Intent intent = new Intent(activity, GoodsItemDetailActivity.class);
        intent.putExtra("goodsId", id);
        intent.putExtra("mShopId", shopId);
        intent.putExtra("from", from);
        intent.putExtra("originalUrl", url);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    /**
     * Passes no shop id, so initViews reads 0 into mShopId until onResult replaces it with the
     * detail's shop id.
     */
    public static void lunch(Context context, int id, String url, int from) {
        Intent intent = new Intent(context, GoodsItemDetailActivity.class);
        intent.putExtra("goodsId", id);
        intent.putExtra("from", from);
        intent.putExtra("originalUrl", url);
        context.startActivity(intent);
    }

    /**
     * The bar starts fully transparent (initViews sets alpha 0) and fades in with scrolling;
     * ImmersionBar makes the status bar transparent with light icons, so the page draws beneath
     * it.
     */
    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setRightIcon(R.mipmap.title_bar_share_black_icon);

        ImmersionBar.with(this).titleBar(R.id.title_bar).transparentStatusBar().statusBarDarkFont(false).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_goods_item_detail;
    }

    @Override
    protected void initViews() {
        layoutInflater = LayoutInflater.from(this);
        titleBar.setAlpha(0f);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, which matches none of the FROM_ constants; the shop
            // button then chooses by goods type instead.
            mGoodsId = intent.getIntExtra("goodsId", 0);
            mShopId = intent.getIntExtra("mShopId", 0);
            from = intent.getIntExtra("from", 0);
            originalUrl = intent.getStringExtra("originalUrl");
            // The detail arrives asynchronously in onResult, which fills every data-bound view;
            // until then, clicks that need mGoodsDetail are ignored.
            if (mPresenter != null) {
                mPresenter.getGoodsDetail(mGoodsId);
            }
            // Only these two entry codes send a detail-view event; any other code sends none.
            if (from == FROM_MALL_SHOP) {
                // 商城商品详情
                UmengEventUtil.onViewClick(this, "shop_goods_detail", mGoodsId);
            } else if (from == FROM_HALL_SHOP) {
                UmengEventUtil.onViewClick(this, "mall_goods_detail", mGoodsId);
            }
        }
        // Makes the banner square: its height is set to the screen width, e.g. 1080 px wide gives
        // 1080 px high.
        ViewGroup.LayoutParams layoutParams = rlKanner.getLayoutParams();
        layoutParams.height = ViewUtil.getScreenWidth(this);
        rlKanner.setLayoutParams(layoutParams);
        // The status bar is transparent and content draws under it, so the floating close and
        // share buttons are pushed down by its height to stay tappable.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) flFinish.getLayoutParams();
        closeParams.setMargins(closeParams.leftMargin,
                closeParams.topMargin + statusBarHeight,
                closeParams.rightMargin,
                closeParams.bottomMargin);
        flFinish.setLayoutParams(closeParams);
        RelativeLayout.LayoutParams shareParams = (RelativeLayout.LayoutParams) mShareIv.getLayoutParams();
        shareParams.setMargins(shareParams.leftMargin,
                shareParams.topMargin + statusBarHeight,
                shareParams.rightMargin,
                shareParams.bottomMargin);
        mShareIv.setLayoutParams(shareParams);
        // Title-bar alpha is scrollY / getMaxScrollAmount(). With a maximum of 800, scrollY 400
        // gives alpha 0.5 and still light status icons; anything past 400 switches to dark icons.
        // The floating close and share buttons show only at scrollY 0, where the title bar is
        // invisible.
        slItemDetail.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            titleBar.setAlpha(scrollY * 1.0f / slItemDetail.getMaxScrollAmount());
            ImmersionBar.with(GoodsItemDetailActivity.this).statusBarDarkFont(scrollY * 1.0f / slItemDetail.getMaxScrollAmount() > 0.5f).init();
            if (scrollY == 0) {
                flFinish.setVisibility(View.VISIBLE);
                mShareIv.setVisibility(View.VISIBLE);
            } else {
                flFinish.setVisibility(View.INVISIBLE);
                mShareIv.setVisibility(View.INVISIBLE);
            }
        });
        // Built with this activity as its ShopCartUtil.DataListener, whose onDataChange re-syncs
        // the cart views.
        shopCartUtil = new ShopCartUtil(this);
        // Opens the image browser with the whole comma-joined banner string and the tapped index;
        // taps before the detail loads are ignored.
        kanner.setOnItemClickListener((position) -> {
            if (mGoodsDetail != null) {
                ImageBrowseActivity.launch(GoodsItemDetailActivity.this, mGoodsDetail.getBannerImg(), position);
            }
        });
    }

    @Override
    public void onShopCoupons(boolean success, List<Coupon> coupons) {
        if (success) {
            if (coupons != null && coupons.size() > 0) {
                rvCoupons.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvCoupons.setLayoutManager(manager);
                couponAdapter = new CommonAdapter<Coupon>(this, R.layout.item_shop_coupon, coupons) {
                    @Override
                    protected void convert(ViewHolder holder, Coupon coupon, int position) {
                        //优惠券门槛需求
                        holder.setText(R.id.tv_coupon_condition, coupon.getThresholdDesc());
                        //优惠券金额
                        if (coupon.getType() == 11) {   //满减券
                            // Type 11 shows a money amount in cents divided by 100, e.g. 500
                            // becomes 5.0 before subZeroAndDot. Every other type shows a discount
                            // percent divided by 10, e.g. 85 becomes 8.5 with the discount mark.
                            ViewUtil.showView(holder.getView(R.id.tv_mark_discount), false);
                            ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), true);
                            holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot(coupon.getDiscountAmount() / 100f));
                        } else {  //折扣券
                            ViewUtil.showView(holder.getView(R.id.tv_mark_discount), true);
                            ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), false);
                            holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot(coupon.getDiscountPercent() / 10f));
                        }
                        //未领取
                        if (coupon.getIsGet() == 0) {
                            // There are three states: not yet taken and not empty (enabled
                            // background, get_now); not taken but empty (disabled, coupon_empty);
                            // already taken (disabled, already_get).
                            if (coupon.getIsEmpty() == 0) {  //否，能领用
                                holder.itemView.setBackgroundResource(R.mipmap.ec_shop_ticket_coupon_enable);
                                holder.setText(R.id.tv_is_get_coupon, ResUtil.str(R.string.get_now));
                            } else {  //是，不能领取
                                holder.itemView.setBackgroundResource(R.mipmap.ec_shop_ticket_coupon_disable);
                                holder.setText(R.id.tv_is_get_coupon, ResUtil.str(R.string.coupon_empty));
                            }
                        } else {  //已领用
                            holder.itemView.setBackgroundResource(R.mipmap.ec_shop_ticket_coupon_disable);
                            holder.setText(R.id.tv_is_get_coupon, ResUtil.str(R.string.already_get));
                        }
                        // Any row opens the dialog with the full coupon list, not just this
                        // coupon; dismissing it rebinds every row.
                        holder.itemView.setOnClickListener(view -> {
                            GetCouponDialog dialog = new GetCouponDialog(GoodsItemDetailActivity.this, coupons);
                            dialog.setOnDismissListener(dialogInterface -> {
                                couponAdapter.notifyDataSetChanged();
                            });
                            dialog.show();
                        });

                    }
                };
                rvCoupons.setAdapter(couponAdapter);
                // The same dialog also opens from a tap on the RecyclerView itself.
                rvCoupons.setOnClickListener(view -> {
                    GetCouponDialog dialog = new GetCouponDialog(GoodsItemDetailActivity.this, coupons);
                    dialog.setOnDismissListener(dialogInterface -> {
                        couponAdapter.notifyDataSetChanged();
                    });
                    dialog.show();
                });
            } else {
                rvCoupons.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 点击事件处理
     */
    @OnClick({R.id.iv_close, R.id.tv_shopping_cart, R.id.iv_shopping_cart, R.id.tv_add, R.id.tv_reduce, R.id.tv_goods_detail_go_to_shop, R.id.iv_right, R.id.share_iv, R.id.tv_shop, R.id.fl_add, R.id.fl_reduce, R.id.tv_select_format, R.id.tv_add_shopping_cart, R.id.tv_buy_now})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_shopping_cart:    //点击购物车跳转到购物车
                // 当用户点击购物车图标时
            case R.id.iv_shopping_cart:
                // Both the cart text and the cart icon open the cart route.
                Utils.navigation(this, "/ec/ShoppingCartActivity");
                break;
            case R.id.tv_add:
                //增加数量
            case R.id.fl_add:
                addGoods();
                break;
            case R.id.tv_reduce:
                //减少数量
            case R.id.fl_reduce:
                // Does nothing before the detail loads or when shop status is 2. The count floors
                // at 0 and a line that reaches 0 is removed: 1 becomes 0 and is removed, while 3
                // becomes 2 and is stored. Both cart views are then redrawn.
                if (mGoodsDetail != null) {
                    if (mGoodsDetail.getShopStatus() == 2) {
                        return;
                    }
                    ShopCartItem shopCartItem = ShopCartManager.get(mShopId, mGoodsInfoEntity);
                    int num = shopCartItem.getGoodsNum() - 1;
                    if (num < 0) {
                        num = 0;
                    }
                    shopCartItem.setGoodsNum(num);
                    if (num <= 0) {
                        ShopCartManager.remove(shopCartItem);
                    } else {
                        ShopCartManager.put(shopCartItem);
                    }
                    initItem();
                    initShoppingCartNum();
                }
                break;
            case R.id.tv_goods_detail_go_to_shop:
            case R.id.tv_shop:
                //进入到店铺
                if (from == FROM_HALL_SHOP || from == FROM_MALL_SHOP) {  //重复则关闭
                    // The four entry codes are checked first. Any other code falls back to the
                    // goods type: 1 opens the hall shop, 2 opens the mall shop, and anything else,
                    // or no detail yet, does nothing.
                    finish();
                } else if (from == FROM_OUT_OF_MALL) {
                    ShopMallDetailActivity.lunch(this, mGoodsId, mShopId);
                } else if (from == FROM_OUT_OF_HALL) {
                    ShopHallDetailActivity.lunch(this, mGoodsId, mShopId);
                } else if (mGoodsDetail != null) {
                    if (mGoodsDetail.getType() == 1) {
                        ShopHallDetailActivity.lunch(this, mGoodsId, mShopId);
                    } else if (mGoodsDetail.getType() == 2) {
                        ShopMallDetailActivity.lunch(this, mGoodsId, mShopId);
                    }
                }
                break;
            case R.id.iv_right:
            case R.id.share_iv:
                // The share image is the first banner URL, or empty when there are no banners; the
                // entry code is passed as the shop type.
                if(mGoodsDetail!=null){
                    String imgUrl="";
                    if(!TextUtils.isEmpty(mGoodsDetail.getBannerImg())) {
                        String[] imgUrls = mGoodsDetail.getBannerImg().split(",");
                        if (imgUrls.length > 0) {
                            imgUrl = imgUrls[0];
                        }
                    }
                    new ShareDialog.Builder(this)
                            .setTitle(mGoodsDetail.getGoodsName())
                            .setDes(mGoodsDetail.getDescription())
                            .setImgUrl(imgUrl)
                            .setId(mGoodsId)
                            .setShopType(from)
                            .setShareType(1)
                            .create().show();
                }
                break;
            case R.id.tv_select_format:
                //选择规格
                showSelectFormatDialog(R.id.tv_select_format);
                break;
            case R.id.tv_add_shopping_cart:
                //加入购物车
                if (ViewUtil.isFastClick(fastClickValue, 1000)) {
                    return;
                }
                showSelectFormatDialog(R.id.tv_add_shopping_cart);
                break;
            case R.id.tv_buy_now:
                if (ViewUtil.isFastClick(fastClickValue, 1000)) {
                    return;
                }
                //立即购买
                showSelectFormatDialog(R.id.tv_buy_now);
                break;
        }
    }

    private void addGoods() {
        // The ceiling is min(limit, stock) when a limit is set, otherwise the stock: a limit of 5
        // with stock 3 gives 3, and a limit of 0 with stock 10 gives 10. At the ceiling, a dialog
        // appears and the count stays unchanged.
        if (mGoodsDetail != null) {
            if (mGoodsDetail.getShopStatus() == 2) {
                return;
            }
            ShopCartItem shopCartItem = ShopCartManager.get(mShopId, mGoodsInfoEntity, mGoodsDetail.getShopName());
            int limitNum;
            if (mGoodsDetail.getLimitNum() != 0) {
                limitNum = mGoodsDetail.getLimitNum() > mGoodsDetail.getStock()? mGoodsDetail.getStock() : mGoodsDetail.getLimitNum();
            } else {
                limitNum = mGoodsDetail.getStock();
            }
            if (shopCartItem.getGoodsNum() >= limitNum) {
                TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), "已达到购买上限");
            } else {
                shopCartItem.setGoodsNum(shopCartItem.getGoodsNum() + 1);
                // If ShopCartManager refuses the line, a toast shows and the method returns before
                // redrawing, animating or logging.
                if(!ShopCartManager.put(shopCartItem)){
                    TipManager.showToast(this,"购物车已达上限");
                    return;
                }

                initItem();
                initShoppingCartNum();
                // Animates from the + button to the cart icon, then logs a food or mall add event
                // by shop type 1 or 2; other types log nothing.
                ShopCartUtil.animate2(this, tvAdd, mIvShoppingCart);
                if (1 == (mGoodsInfoEntity.getShopType())) {  //点击加入购物车
                    UmengEventUtil.onClickAndUserId(this, "food_goods_add_shop_cart");
                } else if (2 == (mGoodsInfoEntity.getShopType())) {
                    UmengEventUtil.onClickAndUserId(this, "mall_goods_add_shop_cart");
                }
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as both the goods-detail view and the coupon view, then injects its
        // fields, including couponPresenter.
        DaggerGoodsDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .couponView(this)
                .build()
                .inject(this);
    }


    @Override
    public void finish() {
        // Every close path, including the close icon and the shop button, reports REQ_CODE with no
        // data Intent.
        setResult(REQ_CODE, null);
        super.finish();
    }

    /**
     * Leaves the screen unchanged; this activity shows no loading state.
     */
    @Override
    public void onRequesting() {


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResult(boolean isSuccess, GoodsDetail goodsDetail, String msg) {
        // A failed result is ignored, so the views keep their layout defaults and the
        // detail-dependent clicks stay inert.
        if (isSuccess) {
            this.mGoodsDetail = goodsDetail;
            //查询优惠券
            mShopId=mGoodsDetail.getShopId();
            couponPresenter.shopCoupons(mShopId);
            // This entity is the cart key for initItem, addGoods and the reduce path. Its cover is
            // the launching page's image URL, with the first banner used only when that URL is
            // empty.
            mGoodsInfoEntity = new GoodsInfoEntity(mGoodsDetail);
            mShopType = mGoodsInfoEntity.getShopType();
            mGoodsInfoEntity.setCoverImg(originalUrl);
            // Names of up to 6 characters show whole. Anything longer is cut to its first 6
            // characters plus "...".
            if (mGoodsDetail.getGoodsName().length() <= 6) {
                tvTitle.setText(mGoodsDetail.getGoodsName());
            } else {
                tvTitle.setText(String.format("%s%s", mGoodsDetail.getGoodsName().substring(0, 6), "..."));
            }
            if (!TextUtils.isEmpty(mGoodsDetail.getBannerImg())) {
                String[] bannerImgs = mGoodsDetail.getBannerImg().split(",");
                if (bannerImgs.length > 0) {
                    kanner.setImagesUrl(bannerImgs);
                    if (TextUtils.isEmpty(mGoodsInfoEntity.getCoverImg()))
                        mGoodsInfoEntity.setCoverImg(bannerImgs[0]);
                }
            }
            // Status 1 enables + and − and hides the closed notice; status 2 disables them and
            // shows it. Any other value leaves the controls as the layout set them.
            if (mGoodsDetail.getShopStatus() == 1) {
                //营业中
                tvAdd.setBackgroundResource(R.mipmap.ec_shop_cart_ic_add_enable);
                tvAdd.setEnabled(true);
                tvReduce.setEnabled(true);
                mTvStopBusiness.setVisibility(View.GONE);
            } else if (mGoodsDetail.getShopStatus() == 2) {
                tvAdd.setBackgroundResource(R.mipmap.ec_shop_cart_ic_add_disable);
                tvAdd.setEnabled(false);
                tvReduce.setEnabled(false);
                mTvStopBusiness.setVisibility(View.VISIBLE);
            }
            ImgLoader.loadRound(this,
                    mGoodsDetail.getShopLogoImg(),
                    iv_goods_detail_shop,
                    DisplayUtil.dip2px(this, 2f));
            tv_goods_detail_shop.setText(mGoodsDetail.getShopName());
            tv_goods_detail_goods_num.setText(String.format("共%d个商品", goodsDetail.getTotalGoodsNum()));
            // When the detail images convert to null, no list is set up and the section stays
            // empty.
            String[] imgUrls = ImageUrlUtil.convert(mGoodsDetail.getDetailImg());

            if (imgUrls != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                linearLayoutManager.setAutoMeasureEnabled(true);
                rc_imgs.setLayoutManager(linearLayoutManager);
                // Nested scrolling is set twice; the later false wins, so the outer
                // NestedScrollView alone scrolls the image list.
                rc_imgs.setNestedScrollingEnabled(true);
                rc_imgs.setHasFixedSize(true);
                rc_imgs.setNestedScrollingEnabled(false);


                rc_imgs.setAdapter(new CommonAdapter<String>(this, R.layout.item_image, Arrays.asList(imgUrls)) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {
                        ImageView ivImage = holder.getView(R.id.iv_item_img);
                        ImgLoader.loadFit(GoodsItemDetailActivity.this,s,R.mipmap.placeholder_empty_product,ivImage);
                        ivImage.setOnClickListener((v) -> {
                            // The browser receives the raw detail-image string with the row index,
                            // not the single URL bound to this row.
                            ImageBrowseActivity.launch(GoodsItemDetailActivity.this, mGoodsDetail.getDetailImg(), position);
                        });
                    }
                });
            }
            tvGoodsName.setText(goodsDetail.getGoodsName());
            SpannableString spannableString = new SpannableString("¥" + StringUtil.toYuan(goodsDetail.getDiscountPrice()));//0即表示起始位置即第一个字符，1即表示终止位置，需要截取的索引，注意：最后的[结束位置]索引的字符是截取不到的；
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(30);
            // The span covers only index 0, the "¥" sign, and sizes it at 30 pixels; the digits
            // keep the TextView's size.
            spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannableString);
            // ORs in the strike-through flag, keeping the paint's other flags, so the original
            // price shows crossed out.
            tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ViewUtil.setTextPrice(tvOriginPrice, goodsDetail.getSalePrice(), true);
            tvSoldOutNum.setText("已售" + goodsDetail.getSales());
            tvDetail.setText(goodsDetail.getDescription());
            ViewUtil.setTextView(tvExpressTime, goodsDetail.getOpeningDuring());
            // The express time, its label and the divider show only for the hall entry codes
            // FROM_HALL_SHOP and FROM_OUT_OF_HALL.
            ViewUtil.showView(tvExpressTime, from == FROM_HALL_SHOP || from == FROM_OUT_OF_HALL);
            ViewUtil.showView(devider2, from == FROM_HALL_SHOP || from == FROM_OUT_OF_HALL);
            ViewUtil.showView(tvExpressTimeLabel, from == FROM_HALL_SHOP || from == FROM_OUT_OF_HALL);
            // Stock 0 greys out and disables the spec button and shows sold out. Otherwise a limit
            // of 0 shows the stock, e.g. "库存12件", and any other limit shows "每人限购N件".
            if (goodsDetail.getStock() == 0) {
                mTvSelectFormat.setEnabled(false);
                mTvSelectFormat.setTextColor(getResources().getColor(R.color.c6));
                ViewUtil.setTextView(tvLimit, "已售罄");
            } else {
                mTvSelectFormat.setEnabled(true);
                mTvSelectFormat.setTextColor(getResources().getColor(R.color.colorOriginal));
                if (goodsDetail.getLimitNum() == 0) {
                    ViewUtil.setTextView(tvLimit, String.format("库存%s件", goodsDetail.getStock()));
                } else {
                    ViewUtil.setTextView(tvLimit, String.format("每人限购%s件", goodsDetail.getLimitNum()));
                }
            }
            // Multi-spec goods show the spec button and hide the +/- bar, while single-spec goods
            // do the reverse; INVISIBLE keeps the hidden view's space in the layout.
            mTvSelectFormat.setVisibility(mGoodsDetail.isHasMultiSpecs() ? View.VISIBLE : View.INVISIBLE);
            mLlOperate.setVisibility(mGoodsDetail.isHasMultiSpecs() ? View.INVISIBLE : View.VISIBLE);
            initShoppingCartNum();
            initItem();
        }
    }

    /**
     * 购物车数据变化事件回调
     */
    @Override
    public void onDataChange() {
        // Guarded because the cart key mGoodsInfoEntity exists only after a successful detail.
        if (mGoodsDetail != null) {
            initShoppingCartNum();
            initItem();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the cart views with changes made on other screens, then restarts the timer that
        // onPause measures from.
        onDataChange();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the time since the last onResume in milliseconds, so each resume-to-pause span
        // is logged as a separate event.
        long finishTime = System.currentTimeMillis();
        UmengEventUtil.onTimeEvent(this, "product_detail_time", finishTime - startTime);
    }

    /**
     * The +/- bar shows the count of this goods's cart line in this shop; as in the shop's goods
     * list, the minus and the count hide while the line holds none.
     */
    private void initItem() {
        // With a count of 0, the minus and the count become INVISIBLE rather than GONE, so the
        // plus button keeps its position.
        int num = ShopCartManager.get(mShopId, mGoodsInfoEntity).getGoodsNum();
        tvNum.setText(String.valueOf(num));
        tvNum.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
        tvReduce.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 初始化购物车
     */
    private void initShoppingCartNum() {
        long allCount = ShopCartManager.allCount();
        // The badge shows the total count across all cart lines: 42 shows "42", 120 shows "99+",
        // and 0 hides the badge.
        mTvShoppingCartNum.setText(allCount < 100 ? String.valueOf(allCount) : "99+");
        mTvShoppingCartNum.setVisibility(allCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 当起送费不足时
     */
    private void onEnablePayFor() {
        // Counts this goods at sku 0 in the cart, treating 0 as 1. For example, a price of 1500
        // with count 2 totals 3000; against a starting amount of 5000, the 2000 gap triggers a
        // toast. With no gap, it builds a one-line order with skuId 0 and opens checkout.
        int count = ShopCartManager.countByGood(mGoodsDetail.getGoodsId(), 0);
        if (count <= 0) {
            count = 1;
        }
        float totalPrice = mGoodsDetail.getDiscountPrice() * count;
        float gap = mGoodsDetail.getStartExpressAmount() - totalPrice;
        if (gap > 0) {
            TipManager.showToast(this, String.format("还差￥%s起送", StringUtil.toYuan(gap)));
        } else {
            ArrayList<OrderDetail> items = new ArrayList<>();
            OrderDetail item = new OrderDetail();
            item.setGoodsId(mGoodsDetail.getGoodsId());
            item.setSkuId(0);
            item.setGoodsNum(count);
            items.add(item);
            GoodsBalanceActivity.lunch(this, items);
        }
    }

    /**
     * 选择规格提示窗
     */
    private void showSelectFormatDialog(@IdRes int id) {
        // Ignored before the detail loads; when stock is 0, only a sold-out toast shows.
        if(mGoodsDetail==null){
            return;
        }
        if(mGoodsDetail.getStock()==0){
            TipManager.showToast(this,"已售罄");
            return;
        }
        // The type is 1 for add-to-cart and 2 for buy-now; the spec button keeps 0.
        int type = 0;
        switch (id) {
            case R.id.tv_add_shopping_cart:
                //只加入购物车
                type = 1;
                break;
            case R.id.tv_buy_now:
                //立即购买
                type = 2;
                break;
        }
        // The dialog gets a fresh GoodsInfoEntity built from the detail, not mGoodsInfoEntity, so
        // the cover image set from originalUrl is not carried into it.
        SelectFormatDialog selectFormatDialog = new SelectFormatDialog(this, new GoodsInfoEntity(mGoodsDetail), mShopType, mGoodsDetail.getShopName(), type);

        //添加购物车监听取消，就刷新商品信息
        if (type == 1) {
            // Only in add-to-cart mode does dismissing the dialog re-request the detail, so stock,
            // limits and cart views refresh through onResult.
            selectFormatDialog.setOnDismissListener(dialogInterface -> {
                if (mPresenter != null) {
                    mPresenter.getGoodsDetail(mGoodsId);
                }
            });
        }
        selectFormatDialog.show();
        selectFormatDialog.setDeliveryFeeStartExpressAmount(mGoodsDetail.getDeliveryFee(), mGoodsDetail.getStartExpressAmount());
    }
}
