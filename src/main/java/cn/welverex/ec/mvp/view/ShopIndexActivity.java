/*
 * Shows one shop's page in one of two modes picked from the launch intent: a hall mode, with one
 * OnlineHallShopFragment per goods group in a tabbed ViewPager, and a mall mode, with a paged
 * two-column grid of goods. initViews wires up the collapsing app bar, the back and share buttons
 * and pull-to-refresh, then asks ShopPresenter for shop info and CouponPresenter for coupons.
 * onShopInfo fills the header and either builds the tabs or requests the first group's goods,
 * which arrive in onGoodsList. Cart contents live in ShopCartManager, keyed by shop id. initPayBtn
 * redraws the bottom bar from them and runs again after cart changes from adapters, EventBus
 * messages, dialogs, resume and activity results. Every mode branch compares mShopType, which
 * setContentViewId sets from the intent.
 */
package cn.welverex.ec.mvp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.FastClickValue;
import cn.welverex.commom.entity.ShopCartItem;
import cn.welverex.commom.entity.ec.GroupInfoEntity;
import cn.welverex.commom.entity.ec.ShopInfoEntity;
import cn.welverex.commom.listener.AppBarStateChangeListener;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.dialog.ShareDialog;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.commom.widget.devider.DividerGridItemDecoration;
import cn.welverex.ec.R;
import cn.welverex.ec.adapter.GoodsClickListener;
import cn.welverex.ec.adapter.HallGroupAdapter;
import cn.welverex.ec.adapter.MallGoodsInfoAdapter;
import cn.welverex.ec.di.shop.DaggerShopComponent;
import cn.welverex.ec.dialog.GetCouponDialog;
import cn.welverex.ec.dialog.ShopMoreInfoDialog;
import cn.welverex.ec.dialog.ShoppingCartDialog;
import cn.welverex.ec.entity.Coupon;
import cn.welverex.ec.entity.GoodsItem;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.event.ShopCartMsg;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.contract.ShopContract;
import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.ec.mvp.presenter.ShopPresenter;
import cn.welverex.ec.mvp.view.fragment.OnlineHallShopFragment;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.ec.util.ShopCartUtil;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ec/ShopIndexActivity")
public class ShopIndexActivity extends BaseActivity<ShopPresenter> implements ShopContract.View, ShopCartUtil.DataListener, ViewPager.OnPageChangeListener, GoodsClickListener, CouponContract.View {
    /**
     * Internal mode codes. setContentViewId maps the intent's "shop_type" value 1 to SHOP_HALL and
     * 2 to SHOP_MALL, and every later branch compares mShopType against these two constants.
     */
    public final static int SHOP_HALL = 22;
    public final static int SHOP_MALL = 11;
    /**
     * Nullable; the mall branch of initViews checks it for null before setting it up.
     */
    @Nullable
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_introduce)
    TextView tvShopIntroduce;
    @BindView(R.id.shop_hours)
    TextView tvShopHours;
    @BindView(R.id.iv_shopping_cart)
    ImageView mIvShoppingCart;
    @Nullable
    @BindView(R.id.rl_single_tab)
    RelativeLayout rlSingleTab;
    @Nullable
    @BindView(R.id.vp_groups)
    ViewPager vpGroups;
    @Nullable
    @BindView(R.id.psts_tab)
    PagerSlidingTabStrip mPstsTab;
    @BindView(R.id.tv_shopping_cart_num)
    TextView mTvShoppingCartNum;
    @BindView(R.id.tv_total_discount_price)
    TextView mTvTotalDiscountPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.tv_deliver_price)
    TextView mTvDeliverPrice;
    @BindView(R.id.tv_pay_for)
    TextView mTvPayFor;
    @BindView(R.id.tv_shopping_cart)
    TextView mTvShoppingCart;
    @BindView(R.id.srl_shop)
    SmartRefreshLayout srlShop;
    @BindView(R.id.rv_shop_coupons)
    RecyclerView rvShopCoupons;
    @BindView(R.id.ablBar)
    AppBarLayout ablBar;
    @BindView(R.id.cl_content)
    CoordinatorLayout clContent;
    @BindView(R.id.fl_back_expand)
    FrameLayout flBackExpand;
    @BindView(R.id.fl_back_collapsed)
    FrameLayout flBackCollapsed;
    @BindView(R.id.fl_share_expand)
    FrameLayout flShareExpand;
    @BindView(R.id.fl_share_collapsed)
    FrameLayout flShareCollapsed;
    @BindView(R.id.tv_stop_business)
    TextView mTvStopBusiness;
    /**
     * Null until the first successful onShopInfo. While it is null, the share, cart, info and call
     * handlers do nothing, and initPayBtn treats the minimum order amount as 0.
     */
    private ShopInfoEntity mShopInfoEntity;
    private HallGroupAdapter groupAdapter;
    private MallGoodsInfoAdapter goodsInfoAdapter;
    private int mShopId;
    /**
     * Created only in hall mode. onShopInfo rebuilds it with one fragment per group, in the same
     * order as the tab titles, and onPageSelected and onDataChange index it by pager position.
     */
    private List<OnlineHallShopFragment> fragments;
    private List<GroupInfoEntity> groupInfos;
    /**
     * Mall grid rows gathered across pages. onGoodsList clears it when a response reports page 1
     * and otherwise appends to it.
     */
    private List<GoodsItem> mGoodsItems = new ArrayList<>();
    /**
     * Last mall page requested. Pull-to-refresh resets it to 1, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int mPageNum = 1;
    /**
     * 防止快速重复点击
     */
    private FastClickValue fastClickValue = new FastClickValue();
    /**
     * 店铺类型  商超电商 值设置
     */
    private int mShopType;
    /**
     * Group whose goods the mall grid pages through. onShopInfo sets it to the first group's id,
     * and load-more reuses it.
     */
    private int mGroupId;
    /**
     * Set in onResume; onPause reports the milliseconds elapsed since then as "shop_view_time".
     */
    private long startTime;
    @Inject
    protected CouponPresenter couponPresenter;
    /**
     * Replaced on each successful, non-empty coupon result; the GetCouponDialog dismiss listener
     * uses it to redraw the list.
     */
    CommonAdapter<Coupon> couponAdapter;

    @Override
    protected int setContentViewId() {
        // Missing extras default to 0. Example: shop_type 1 becomes 22 and gets the food layout; 2
        // becomes 11 and gets the mall layout. Any other value is kept as is and gets the mall
        // layout unless it equals 22, but it matches neither mode in later branches, so onShopInfo
        // fills no header.
        Intent intent = getIntent();
        mShopId = intent.getIntExtra("shopId", 0);
        mShopType = intent.getIntExtra("shop_type", 0);
        if (mShopType == 1) {
            mShopType = SHOP_HALL;
        } else if (mShopType == 2) {
            mShopType = SHOP_MALL;
        }
        if (mShopType == SHOP_HALL) {
            return R.layout.activity_food_shop_index;
        } else {
            return R.layout.activity_mall_shop_index;
        }
    }

    /**
     * 打开商家详情页面
     *
     * @param shopId 商家id
     * @param type   商家模式
     */
    public static void lunch(Activity activity, int shopId, int type) {
        // 数据统计
        UmengEventUtil.onViewClick(activity, "shop_goods_list", shopId);
        // The type is stored as the "shop_type" extra, which setContentViewId maps to a mode code.
        Intent intent = new Intent(activity, ShopIndexActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shop_type", type);
        activity.startActivity(intent);
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        // Lets the header draw under the status bar, pads the toolbar for it, and keeps light
        // status-bar text.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(false)
                .init();
        // Draws the bottom bar from the stored cart straight away. Shop info has not arrived yet,
        // so the minimum order shows as 0 until onShopInfo calls this again.
        initPayBtn();

        // Hall mode: onShopInfo and initTab fill the pager later, and switching pages reloads the
        // chosen fragment through onPageSelected.
        if (mShopType == SHOP_HALL) {
            fragments = new ArrayList<>();
            groupAdapter = new HallGroupAdapter(getSupportFragmentManager(), this);
            if (vpGroups != null) {
                vpGroups.setAdapter(groupAdapter);
                vpGroups.addOnPageChangeListener(this);
            }
        } else {
            goodsInfoAdapter = new MallGoodsInfoAdapter(this);
            if (rvGoodsList != null) {
                // Disabling change animations makes the per-row cart count updates from
                // notifyItemChanged and notifyDataSetChanged redraw in place without the default
                // cross-fade.
                if (rvGoodsList.getItemAnimator() != null) {
                    ((SimpleItemAnimator) rvGoodsList.getItemAnimator()).setSupportsChangeAnimations(false);
                }
                rvGoodsList.addItemDecoration(new DividerGridItemDecoration(this));
                rvGoodsList.setAdapter(goodsInfoAdapter);
                // Scrolls in the grid are not passed on as nested scrolls to parents such as the
                // collapsing app bar.
                rvGoodsList.setNestedScrollingEnabled(false);
                rvGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
            }
            // Grid taps come back through this activity's GoodsClickListener.onClick(flag,
            // groupId, item, view).
            goodsInfoAdapter.setClickListener(this);
        }

        // Swaps between the expanded and collapsed pairs of back and share buttons when the app
        // bar reaches either end; in-between states leave the last pair showing.
        ablBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        //展开状态
                        flBackExpand.setVisibility(View.VISIBLE);
                        flBackCollapsed.setVisibility(View.GONE);
                        flShareExpand.setVisibility(View.VISIBLE);
                        flShareCollapsed.setVisibility(View.GONE);
                        break;
                    case COLLAPSED:
                        //折叠状态
                        flBackExpand.setVisibility(View.GONE);
                        flBackCollapsed.setVisibility(View.VISIBLE);
                        flShareExpand.setVisibility(View.GONE);
                        flShareCollapsed.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        flBackExpand.setOnClickListener(view -> this.finish());
        flBackCollapsed.setOnClickListener(view -> this.finish());
        // Both share buttons build the same dialog from the loaded shop info and do nothing until
        // it has arrived.
        flShareExpand.setOnClickListener(view -> {
            if (mShopInfoEntity != null) {
                new ShareDialog.Builder(this)
                        .setTitle(mShopInfoEntity.getShopName())
                        .setDes(mShopInfoEntity.getAnnouncement())
                        .setImgUrl(mShopInfoEntity.getLogoImg())
                        .setId(mShopId)
                        .setShopType(mShopType)
                        .setShareType(2)
                        .create()
                        .show();
            }
        });
        flShareCollapsed.setOnClickListener(view -> {
            if (mShopInfoEntity != null) {
                new ShareDialog.Builder(this)
                        .setTitle(mShopInfoEntity.getShopName())
                        .setDes(mShopInfoEntity.getAnnouncement())
                        .setImgUrl(mShopInfoEntity.getLogoImg())
                        .setId(mShopId)
                        .setShopType(mShopType)
                        .setShareType(2)
                        .create()
                        .show();
            }
        });


        // Load-more is enabled only for the mall grid; hall mode pages nothing here.
        srlShop.setRefreshHeader(new LzmRefreshHeader(this));
        if (mShopType == SHOP_MALL) {
            srlShop.setEnableLoadMore(true);
            srlShop.setRefreshFooter(new ClassicsFooter(this));
        } else {
            srlShop.setEnableLoadMore(false);
        }
        // Refresh restarts mall paging at page 1 and reloads shop info. In mall mode that
        // re-requests the first group's goods; in hall mode it rebuilds the fragments. Coupons
        // reload on their own, even if there is no presenter.
        srlShop.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                mPageNum = 1;
                mPresenter.getShopInfo(mShopId);
            }
            couponPresenter.shopCoupons(mShopId);


        });
        // First load. The refresh indicator is finished in onShopInfo and, for page 1, again in
        // onGoodsList.
        if (mPresenter != null) {
            mPresenter.getShopInfo(mShopId);

        }
        couponPresenter.shopCoupons(mShopId);
        // Asks for the next 20 goods of mGroupId. onGoodsList finishes the footer and steps
        // mPageNum back if nothing came.
        srlShop.setOnLoadMoreListener(refreshLayout -> {
            if (mPresenter != null) {
                mPageNum++;
                mPresenter.loadGoodsList(mGroupId, mPageNum, 20);
            }
        });
    }

    /**
     * Binds fragments and titles to the pager, then sizes the tabs by count. With none, the views
     * are left as they were. With one, the single-tab header replaces the strip. Two or three
     * split the screen width evenly, e.g. 3 groups on a 1080px screen get 360px each. More get
     * fixed 130dp tabs. It expects fragments to already hold the new list.
     */
    private void initTab(List<String> titles) {
        // 设置tab
        groupAdapter.setData(fragments, titles);
        // The screen width in pixels is needed only for the even split.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mPstsTab.setViewPager(vpGroups);
        if (fragments.size() == 0) {
            return;
        } else if (fragments.size() == 1) {
            rlSingleTab.setVisibility(View.VISIBLE);
            mPstsTab.setVisibility(View.GONE);
            return;
        } else if (fragments.size() <= 3) {
            mPstsTab.setTabWidth(dm.widthPixels / fragments.size());
            mPstsTab.setIndicatorPadding(DisplayUtil.dip2px(this, 50));
        } else {
            mPstsTab.setTabWidth(DisplayUtil.dip2px(this, 130));
            mPstsTab.setIndicatorPadding(DisplayUtil.dip2px(this, 50));
        }
        rlSingleTab.setVisibility(View.GONE);
        mPstsTab.setVisibility(View.VISIBLE);
        mPstsTab.setTextSize(DisplayUtil.dip2px(this, 14));
        mPstsTab.setTextColor(getResources().getColor(R.color.c7));
        mPstsTab.setTextSelColor(getResources().getColor(R.color.c1));
        mPstsTab.postInvalidate();
    }

    /**
     * A failed request leaves the coupon row as it was; success with a null or empty list hides
     * it.
     */
    @Override
    public void onShopCoupons(boolean success, List<Coupon> list) {
        if (success) {
            if (list != null && list.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvShopCoupons.setVisibility(View.VISIBLE);
                rvShopCoupons.setLayoutManager(linearLayoutManager);
                couponAdapter = new CommonAdapter<Coupon>(this, R.layout.item_shop_coupon, list) {
                    @Override
                    protected void convert(ViewHolder holder, Coupon coupon, int position) {
                        holder.setText(R.id.tv_coupon_condition, coupon.getThresholdDesc());
                        // Type 11 shows discountAmount / 100 with the currency mark, e.g. 500
                        // gives 5.0 before StringUtil.subZeroAndDot. Any other type shows
                        // discountPercent / 10 with the discount mark, e.g. 85 gives 8.5.
                        if (coupon.getType() == 11) {
                            //按金额
                            ViewUtil.showView(holder.getView(R.id.tv_mark_discount), false);
                            ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), true);
                            holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot(coupon.getDiscountAmount() / 100.0f));
                        } else {
                            ViewUtil.showView(holder.getView(R.id.tv_mark_discount), true);
                            ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), false);
                            holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot(coupon.getDiscountPercent() / 10.0f));
                        }
                        // Unclaimed and isEmpty 0 gives the enabled ticket and "get now";
                        // unclaimed with any other isEmpty gives the disabled ticket and the empty
                        // label; claimed gives the disabled ticket and "already got".
                        if (coupon.getIsGet() == 0) { // 未领取
                            if (coupon.getIsEmpty() == 0) {
                                holder.itemView.setBackgroundResource(R.mipmap.ec_shop_ticket_coupon_enable);
                                holder.setText(R.id.tv_is_get_coupon, ResUtil.str(R.string.get_now));
                            } else {
                                holder.itemView.setBackgroundResource(R.mipmap.ec_shop_ticket_coupon_disable);
                                holder.setText(R.id.tv_is_get_coupon, ResUtil.str(R.string.coupon_empty));
                            }
                        } else {
                            holder.itemView.setBackgroundResource(R.mipmap.ec_shop_ticket_coupon_disable);
                            holder.setText(R.id.tv_is_get_coupon, ResUtil.str(R.string.already_get));
                        }
                        // Tapping any coupon opens the dialog with the whole list, not just that
                        // coupon. On dismiss the entire adapter redraws, so changes the dialog
                        // made to the shared list items become visible.
                        holder.itemView.setOnClickListener(v -> {
                            GetCouponDialog dialog = new GetCouponDialog(ShopIndexActivity.this, list);
                            dialog.setOnDismissListener(dialog1 -> couponAdapter.notifyDataSetChanged());
                            dialog.show();
                        });
                    }
                };
                rvShopCoupons.setAdapter(couponAdapter);
            } else {
                rvShopCoupons.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化shop数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onShopInfo(boolean success, ShopInfoEntity entity) {
        // Ends the pull-to-refresh indicator before anything else, whether or not the request
        // succeeded.
        srlShop.finishRefresh();
        if (success) {
            if (mShopType == SHOP_MALL) {
                mShopInfoEntity = entity;
                // 显示下方信息
                tvShopName.setText(mShopInfoEntity.getShopName());
                tvShopIntroduce.setText(mShopInfoEntity.getAnnouncement());
                tvShopIntroduce.setText("店铺公告: " + mShopInfoEntity.getAnnouncement());
                tvShopHours.setText("营业时间: " + mShopInfoEntity.getOpeningDuring());
                tvTitle.setText(entity.getShopName());
                ImgLoader.loadRound(this, mShopInfoEntity.getLogoImg(), ivLogo);
                // 默认请求第1组数据
                if (mShopInfoEntity.getGroupList() != null && mShopInfoEntity.getGroupList().size() > 0) {
                    // On first load and after refresh mPageNum is 1, so this requests the first
                    // page of the first group. An empty group list requests nothing.
                    if (mPresenter != null) {
                        mGroupId = mShopInfoEntity.getGroupList().get(0).getGroupId();
                        mPresenter.loadGoodsList(mGroupId, mPageNum, 20);
                    }
                }
            } else if (mShopType == SHOP_HALL) {
                mShopInfoEntity = entity;
                tvShopName.setText(entity.getShopName());
                tvShopIntroduce.setText("店铺公告: " + entity.getAnnouncement());
                tvShopHours.setText("营业时间: " + entity.getOpeningDuring());
                tvTitle.setText(entity.getShopName());
                ImgLoader.loadRound(this, entity.getLogoImg(), ivLogo);
                // Old fragments are dropped, and each group gets a new fragment carrying whether
                // the shop status is 1. A null group list leaves fragments empty and skips
                // initTab.
                groupInfos = entity.getGroupList();
                fragments.clear();
                if (groupInfos != null) {
                    // 有商品组信息
                    List<String> titles = new ArrayList<>();
                    for (GroupInfoEntity temp :
                            groupInfos) {
                        fragments.add(OnlineHallShopFragment.newInstance(temp.getGroupId(), mShopId, entity.getShopName(), entity.getStatus() == 1));
                        titles.add(temp.getGroupName());
                    }
                    initTab(titles);
                }
            }
            // Runs for both modes, and even when mShopType matches neither.
            ViewUtil.setTextView(mTvDeliverPrice, String.format("另需配送费%s元", StringUtil.toYuan(entity.getDeliveryFee())));
            // Status 1 hides the closed banner and 2 shows it; other values leave it unchanged.
            if (entity.getStatus() == 1) { // 营业中
                mTvStopBusiness.setVisibility(View.GONE);
            } else if (entity.getStatus() == 2) { // 暂停营业
                mTvStopBusiness.setVisibility(View.VISIBLE);
            }
            // Redraws the bottom bar now that the shop's minimum order amount is known.
            initPayBtn();
        }
    }

    /**
     * 单组 无tab栏
     */
    @Override
    public void onGoodsList(boolean success, ListResponse<GoodsInfoEntity> list) {
        // Page 1 ends the refresh; any later page ends load-more. A later page with no list rolls
        // mPageNum back so the next pull asks for the same page again: failing on page 3 leaves 2,
        // and the next load-more requests 3 again.
        if (mPageNum == 1) {
            srlShop.finishRefresh();
        } else {
            srlShop.finishLoadMore();
            if (list == null || list.getList() == null) {
                mPageNum--;
            }
        }
        if (list != null && list.getList() != null) {
            // Whether to clear is decided by the page number in the response, not by mPageNum.
            if (list.getPageNum() == 1) {
                mGoodsItems.clear();
            }
            for (int i = 0, size = list.getList().size(); i < size; i++) {
                GoodsInfoEntity tempEntity = list.getList().get(i);
                // Seeds each new row's cart count from ShopCartManager for this shop, so the grid
                // matches the stored cart.
                GoodsItem tempItem = new GoodsItem(tempEntity);
                int goodsNum = ShopCartManager.getGoodsNum(mShopId, tempEntity);
                tempItem.setShopCartNum(goodsNum);
                mGoodsItems.add(tempItem);
            }

            // Passes the whole accumulated list each time, together with whether the shop status
            // is 1.
            goodsInfoAdapter.setData(mGoodsItems, mShopInfoEntity, (mShopInfoEntity.getStatus() == 1));
        }
    }

    @OnClick({R.id.iv_shopping_cart, R.id.tv_shopping_cart, R.id.tv_pay_for, R.id.tv_shop_introduce,
            R.id.shop_hours, R.id.iv_more, R.id.iv_call})
    protected void onClick(View v) {
        // The cart icon or text opens the cart dialog only when this shop has items. If the dialog
        // reports a clear, shop info reloads starting from page 1.
        int i = v.getId();
        if (i == R.id.iv_shopping_cart || i == R.id.tv_shopping_cart) {
            if (mShopInfoEntity != null) {
                long num = ShopCartManager.countByShop(mShopId);
                if (num <= 0) {
                    return;
                }
                ShoppingCartDialog dialog = new ShoppingCartDialog(ShopIndexActivity.this, mShopInfoEntity);
                dialog.setOnGoodsInfoChangeListener(isToClear -> {
                    if (isToClear) {
                        // 重新加载店铺数据
                        if (mPresenter != null) {
                            mPageNum = 1;
                            mPresenter.getShopInfo(mShopId);
                        }
                    }
                });
                dialog.show();
            }
        } else if (i == R.id.tv_pay_for) {
            // Checkout ignores rapid repeat taps, then turns each of this shop's cart entries into
            // an OrderDetail with goods id, sku and count. An empty cart starts nothing.
            if (ViewUtil.isFastClick(fastClickValue)) {
                return;
            }
            List<ShopCartItem> itemCart = ShopCartManager.findByShop(mShopId);
            ArrayList<OrderDetail> orderDetails = new ArrayList<>();
            for (ShopCartItem temp :
                    itemCart) {
                OrderDetail tempDetail = new OrderDetail();
                tempDetail.setGoodsId(temp.getGoodsId());
                tempDetail.setSkuId(temp.getSkuId());
                tempDetail.setGoodsNum(temp.getGoodsNum());
                orderDetails.add(tempDetail);
            }
            if (orderDetails.size() == 0) {
                return;
            }
            GoodsBalanceActivity.lunch(this, orderDetails);
        } else if (i == R.id.tv_shop_introduce || i == R.id.shop_hours || i == R.id.iv_more) {
            // The announcement, the hours and the more icon all open the same details dialog.
            if (mShopInfoEntity != null) {
                new ShopMoreInfoDialog(this, mShopInfoEntity).show();
            }
        } else if (i == R.id.iv_call) {
            if (mShopInfoEntity != null) {
                // Asks for confirmation before dialing the shop's contact number.
                TipManager.showDialog(this, "呼叫", mShopInfoEntity.getContact(), "立即拨号", (dialog, which) -> TipManager.callPhone(ShopIndexActivity.this, mShopInfoEntity.getContact()));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the view-time clock and re-syncs the cart display, so changes made while
        // another screen was on top show up.
        startTime = System.currentTimeMillis();
        onDataChange();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the time since the matching onResume, in milliseconds.
        UmengEventUtil.onTimeEvent(this, "shop_view_time", System.currentTimeMillis() - startTime);
    }

    /**
     * Redraws the bottom bar from ShopCartManager. The count is capped, so 120 shows "99+", and
     * the leading currency sign is drawn at 30px. With items in the cart, the pay button is
     * enabled only when the total reaches the shop's minimum: a minimum of 2000 and a total of
     * 1500 leave 500, so it stays disabled and shows that shortfall. With an empty cart it stays
     * disabled and shows the minimum itself.
     */
    @SuppressLint("SetTextI18n")
    private void initPayBtn() {
        long itemNum = ShopCartManager.allShopCount(mShopId);
        mTvShoppingCartNum.setText(itemNum < 100 ? String.valueOf(itemNum) : "99+");
        String text = "¥" + StringUtil.toYuan(ShopCartManager.countPrice(mShopId));
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTotalDiscountPrice.setText(spannableString);
        // ORs the strike-through flag into the existing paint flags, so other flags are kept and
        // repeated calls change nothing.
        mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOriginPrice.setText("¥" + StringUtil.toYuan(ShopCartManager.countOriginPrice(mShopId)));
        int startCount;
        if (mShopInfoEntity == null) {
            startCount = 0;
        } else {
            startCount = mShopInfoEntity.getStartExpressAmount();
        }
        if (itemNum > 0) {
            float balance = startCount - ShopCartManager.countPrice(mShopId);
            if (balance > 0) {
                mTvPayFor.setEnabled(false);
                mTvPayFor.setText(String.format("还差￥%s起送", StringUtil.toYuan(balance)));
            } else {
                mTvPayFor.setEnabled(true);
                mTvPayFor.setText(R.string.go_balance);
            }
            mTvShoppingCartNum.setVisibility(View.VISIBLE);
        } else {
            mTvPayFor.setText(String.format("￥%s起送", StringUtil.toYuan(startCount)));
            mTvPayFor.setEnabled(false);
            mTvShoppingCartNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code re-syncs the cart display; other results are ignored here.
        if (requestCode == 291) {
            onDataChange();
        }
    }

    /**
     * 购物车改变后 刷新界面
     */
    @SuppressLint("CheckResult")
    @Override
    public void onDataChange() {
        // Hall mode redraws the bar and reloads the visible fragment; the size check skips the
        // reload before any fragments exist.
        if (mShopType == SHOP_HALL) {
            initPayBtn();
            int current = vpGroups.getCurrentItem();
            if (fragments.size() > 0 && fragments.size() > current) {
                OnlineHallShopFragment temp = fragments.get(current);
                if (temp != null) {
                    temp.initData();
                }
            }
        } else if (mShopType == SHOP_MALL) {
            initPayBtn();
            // 数据处理放在子线程中 不阻塞主线程
            Observable.fromCallable(() -> {
                        for (GoodsItem temp :
                                goodsInfoAdapter.getData()) {
                            temp.setShopCartNum(ShopCartManager.getGoodsNum(mShopId, temp.getGoodsInfo()));
                        }
                        return new Object();
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o ->
                            goodsInfoAdapter.notifyDataSetChanged()
                    );
        }
    }

    /**
     * EventBus cart messages, delivered on the main thread. The bar is redrawn first, then flag 0
     * opens the detail screen for the message's shop, 1 flies the add-to-cart animation to the
     * cart icon when a view was given, and 2 redraws the bar again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCartMsg(ShopCartMsg event) {
        GoodsInfoEntity entity = event.getInfo();
        initPayBtn();
        switch (event.getFlag()) {
            case 0:
                // 跳转详情页
                UmengEventUtil.onViewClick(this, "mall_goods_detail", entity.getGoodsId());
                GoodsItemDetailActivity.lunchForResult(ShopIndexActivity.this, entity.getGoodsId(), entity.getCoverImg(), entity.getShopId(), 546);
                break;
            case 1:
                // 加入购物车
                if (event.getClickView() != null) {
                    ShopCartUtil.animate(this, event.getClickView(), mIvShoppingCart);
                }
                break;
            case 2:
                // 购物车改变
                initPayBtn();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the base teardown, so no cart messages reach a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reloads the newly shown fragment so its counts match the current cart; positions beyond the
     * list or null entries are skipped.
     */
    @Override
    public void onPageSelected(int position) {
        if (fragments != null && position < fragments.size() && fragments.get(position) != null) {
            fragments.get(position).initData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShopComponent
                .builder()
                .appComponent(appComponent)
                .shopView(this)
                .couponView(this)
                .build()
                .inject(this);
    }


    /**
     * Flag 999 shows the over-limit tip and returns before the bar is redrawn. 0 opens goods
     * detail, 1 plays the add animation, and 2 refreshes one row. For flag 2, groupId is used as
     * both the row index in mGoodsItems and the adapter position: groupId 4 needs at least 5 rows,
     * and that row takes its count from ShopCartManager.getGoodsInfoEntityNum.
     */
    @Override
    public void onClick(int flag, int groupId, GoodsInfoEntity item, View clickView) {
        if (999 == flag) {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.shop_over_limit));
            return;
        }
        initPayBtn();
        switch (flag) {
            case 0:
                // 跳转详情页
                UmengEventUtil.onViewClick(this, "shop_goods_detail", item.getGoodsId());
                GoodsItemDetailActivity.lunchForResult(ShopIndexActivity.this, item.getGoodsId(), item.getCoverImg(), mShopId, 273);
                break;
            case 1: // 加入购物车
                // 展示动画
                ShopCartUtil.animate(this, clickView, mIvShoppingCart);
                break;
            case 2:
                // 刷新界面
                if (mGoodsItems == null || mGoodsItems.size() <= groupId || item == null) {
                    break;
                }
                int currentNum = ShopCartManager.getGoodsInfoEntityNum(item.getGoodsId());
                mGoodsItems.get(groupId).setShopCartNum(currentNum);
                goodsInfoAdapter.notifyItemChanged(groupId);
                initPayBtn();
                break;
            default:
                break;
        }
    }
}
