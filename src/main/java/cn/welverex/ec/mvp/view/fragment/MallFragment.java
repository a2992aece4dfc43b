/*
 * Shows a storefront screen whose banner, category tabs, coupon icon and cart badge are filled by
 * three injected presenters that report back through the view callbacks here. initViews reads the
 * type argument, starts banner and category loading, wires pull-to-refresh and asks whether
 * coupons exist. Type 2 keeps the back buttons and uses its own analytics event names, while every
 * other value hides them. onCategoryData rebuilds one pager page per category only when the
 * category list differs from the last one, and otherwise just refreshes the current page. The
 * refresh layout's load-more listener is moved to whichever page gets selected.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.commom.listener.AppBarStateChangeListener;
import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.contract.ec.OnlineMallContract;
import cn.welverex.commom.mvp.presenter.BannerPresenter;
import cn.welverex.commom.mvp.presenter.OnlineMallPresenter;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.RouterUtil;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.Kanner;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.di.DaggerMallIndexComponent;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.ec.mvp.view.GetCouponActivity;
import cn.welverex.ec.util.GroupCompareUtil;
import cn.welverex.ec.util.ImageUrlUtil;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;
import cn.welverex.lzm.common.service.entity.GroupCategory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The generic parameter makes mPresenter the OnlineMallPresenter, while the banner and coupon
 * presenters arrive as separate injected fields.
 */
@Route(path = "/ec/MallFragment")
public class MallFragment extends BaseFragment<OnlineMallPresenter> implements OnlineMallContract.View, BannerContract.View, CouponContract.View {

    /**
     * The bound views below are assigned when the layout is bound and set back to null on unbind,
     * so callbacks that may arrive later have to check them.
     */
    @BindView(R2.id.cv_banner)
    Kanner cvBanner;
    @BindView(R2.id.vp_goods)
    ViewPager mVpGoods;
    @BindView(R2.id.psts_tab)
    PagerSlidingTabStrip mPstsTab;
    /**
     * One refresh layout serves every category page: its pull header reloads everything, and its
     * load-more footer is handed to the selected page.
     */
    @BindView(R2.id.pcfl_home)
    SmartRefreshLayout srlHome;
    /**
     * Shown only when the category request fails, and hidden again on the next successful one.
     */
    @BindView(R2.id.load_failure)
    View failedView;
    @BindView(R2.id.load_empty)
    View emptyView;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.appbar)
    AppBarLayout ablBar;
    @BindView(R2.id.icon_back_expand)
    FrameLayout flBackExpand;
    @BindView(R2.id.icon_back_collapsed)
    FrameLayout flBackCollapsed;
    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R2.id.iv_coupon)
    ImageView mIvCoupon;
    @BindView(R2.id.iv_shopping_cart)
    ImageView mIvShoppingCart;
    @BindView(R2.id.tv_shopping_cart_num)
    TextView mTvShoppingCartNum;

    /**
     * Pages for the ViewPager, one for each category whose content kind is 1 or 2. The same list
     * instance is cleared and refilled on each category change, and the adapter holds that same
     * instance.
     */
    private ArrayList<GoodsGridFragment> mFragments;

    /**
     * Read once from the arguments in initViews; without arguments it stays 0, which takes every
     * non-2 branch.
     */
    private int type;// 菜单类型标识，2-线上餐厅，3-线上商城

    /**
     * The last category list applied to the pager, used to skip rebuilding pages when a new result
     * matches it. Page positions index into it for analytics.
     */
    private List<GroupCategory> groupCategories;

    /**
     * Replaced on every successful banner load; the banner click handler looks items up in it by
     * position.
     */
    private List<BannerInfoEntity> bannerInfos;
    /**
     * Optional host callback; while it is null both back buttons do nothing.
     */
    private BackClickListener backClickListener;


    //是否是下拉刷新状态
    private boolean refresh = false;
    private CountDownTimer timer;
    /**
     * Loads banners and answers through onBannerData; it is released in onDestroyView.
     */
    @Inject
    BannerPresenter presenter;

    /**
     * Checks coupon availability and answers through onHasCoupons; it is released in onDestroy,
     * later than the banner presenter.
     */
    @Inject
    CouponPresenter couponPresenter;


    /**
     * Putting type into the arguments bundle lets it survive re-creation; initViews loads data
     * only when such arguments exist.
     */
    public static MallFragment newInstance(int type) {
        MallFragment fragment = new MallFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initViews() {
        // Moves the toolbar below the status bar by the bar's height; the cast requires the
        // toolbar's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
        toolbar.setLayoutParams(layoutParams);

        mFragments = new ArrayList<>();
        // With no arguments, the first load is skipped and only a pull-to-refresh will request
        // data.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            loadData();
        }

        initPullToRefresh();

        // A one-time flag: the first run that finds it unset clears the local cart and stores
        // true, so later runs skip the clear.
        if (!(boolean) PreferenceMgr.get("ec_update", false)) {
            PreferenceMgr.put("ec_update", true);
            // 升级版本，清空本地购物车数据
            ShopCartManager.clearAllData();
        }

        // The position indexes bannerInfos, so it relies on the images having been set from that
        // same list in onBannerData.
        cvBanner.setOnItemClickListener(position -> {
            BannerInfoEntity info = bannerInfos.get(position);
            RouterUtil.onBannerClick(getActivity(), info);
            // 友盟行为统计
            if (type == 2) {
                UmengEventUtil.onViewClick(getActivity(), "food_index_slide_ad", info.getId());
            } else {
                UmengEventUtil.onViewClick(getActivity(), "mall_index_slide_ad", info.getId());
            }
        });
        cvBanner.startPlay();

        // Type 2 keeps the back buttons; any other type hides both, and the app bar listener below
        // keeps them hidden.
        if (type == 2) {
            tvTitle.setText(R.string.title_fragment_online_hall);
        } else {
            tvTitle.setText(R.string.title_fragment_mall);//在线购物商城
            flBackExpand.setVisibility(View.GONE);
            flBackCollapsed.setVisibility(View.GONE);
        }

        flBackExpand.setOnClickListener(view -> {
            if (backClickListener != null) {
                backClickListener.onBackClick(view);
            }
        });

        flBackCollapsed.setOnClickListener(view -> {
            if (backClickListener != null) {
                backClickListener.onBackClick(view);
            }
        });
        // When fully expanded, the title hides and the status bar gets light text; when collapsed,
        // the title shows and the text turns dark. For type 2 only one back button is visible in
        // each state.
        ablBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // States other than EXPANDED and COLLAPSED fall through the switch and change
                // nothing.
                switch (state) {
                    case EXPANDED://展开
                        tvTitle.setVisibility(View.GONE);
                        if (type == 2) {
                            flBackExpand.setVisibility(View.VISIBLE);
                            flBackCollapsed.setVisibility(View.GONE);
                        } else {
                            flBackExpand.setVisibility(View.GONE);
                            flBackCollapsed.setVisibility(View.GONE);
                        }
                        ImmersionBar.with(MallFragment.this).statusBarDarkFont(false).init();//设置白色
                        break;
                    case COLLAPSED://折叠
                        tvTitle.setVisibility(View.VISIBLE);
                        if (type == 2) {
                            flBackExpand.setVisibility(View.GONE);
                            flBackCollapsed.setVisibility(View.VISIBLE);
                        } else {
                            flBackExpand.setVisibility(View.GONE);
                            flBackCollapsed.setVisibility(View.GONE);
                        }
                        ImmersionBar.with(MallFragment.this).statusBarDarkFont(true).init();//设置黑色
                        break;
                }
            }
        });

        //查询是否有优惠卷
        couponPresenter.hasCoupons();

        //优惠卷点击监听
        mIvCoupon.setOnClickListener(view -> goActivity(GetCouponActivity.class, null));

        //购物车点击监听
        mIvShoppingCart.setOnClickListener(view -> Utils.navigation(getContext(), "/ec/ShoppingCartActivity"));
    }

    /**
     * Recomputes the cart badge on every resume so edits made elsewhere show on return. For
     * example, 0 items hides the badge, 7 shows "7" and 150 shows "99+".
     */
    @Override
    public void onResume() {
        super.onResume();
        long count = ShopCartManager.allCount();
        mTvShoppingCartNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mTvShoppingCartNum.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * The coupon presenter lives until the fragment itself is destroyed. The timer is cancelled
     * and cleared here if one exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        couponPresenter.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Banners are requested with key 2 or 3 and categories with 21 or 31, chosen by type. The
     * results come back through onBannerData and onCategoryData.
     */
    private void loadData() {
        if (type == 2) {
            presenter.loadBanner(2);
            mPresenter.loadGroup(21, null);
        } else {
            presenter.loadBanner(3);
            mPresenter.loadGroup(31, null);
        }
    }

    /**
     * A pull sets refresh so that onCategoryData, when it answers, forwards the refresh to the
     * current page through refreshList. Coupons are checked again as well.
     */
    private void initPullToRefresh() {
        srlHome.setOnRefreshListener(refreshLayout -> {
            refresh = true;
            loadData();
            if (couponPresenter != null) {
                couponPresenter.hasCoupons();
            }
        });
        srlHome.setRefreshHeader(new LzmRefreshHeader(getActivity()));
        srlHome.setRefreshFooter(new ClassicsFooter(getContext()));
        srlHome.setHeaderHeight(100);
    }

    /**
     * A failed check leaves the icon as it was. The null check covers an answer that arrives after
     * the views were unbound.
     */
    @Override
    public void onHasCoupons(boolean success, boolean hasCoupons) {
        if (success) {
            if (mIvCoupon != null) {
                ViewUtil.showView(mIvCoupon, hasCoupons);
            }
        }
    }

    /**
     * Ends the pull animation whether the load succeeded or not. Only a non-empty successful list
     * updates the banner images, and a failure shows a dialog only while the fragment is visible
     * to the user.
     */
    @Override
    public void onBannerData(boolean success, List<BannerInfoEntity> bannerInfoEntities, String msg) {
        srlHome.finishRefresh();
        if (success) {
            bannerInfos = bannerInfoEntities;
            if (bannerInfos.size() > 0) {
                cvBanner.setImagesUrl(ImageUrlUtil.convertInfo(bannerInfos));
            }
        } else {
            if (getUserVisibleHint()) {
                TipManager.showDialog(getContext(), ResUtil.str(R.string.dialog_tip_title), msg);
            }
        }
    }

    /**
     * No loading indicator is shown while requests run.
     */
    @Override
    public void onRequesting() {

    }

    /**
     * On success, an empty list shows the empty view and stops. A list equal to the last one keeps
     * the pages and only refreshes the current one. Any other list rebuilds the pages and tabs,
     * resets the pager to page 0 and points load-more at that page. On failure only the failure
     * view is shown.
     */
    @Override
    public void onCategoryData(boolean success, List<GroupCategory> groupCategories, String message) {
        if (success) {
            failedView.setVisibility(View.GONE);
            if (groupCategories.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            emptyView.setVisibility(View.GONE);

            if (GroupCompareUtil.compare(this.groupCategories, groupCategories)) {
                // 分组没有更新只需刷新一下
                refreshList();
                return;
            }

            this.groupCategories = groupCategories;
            mFragments.clear();

            List<String> mTitles = new ArrayList<>();
            // Kind 1 builds a goods page whose boolean flag is true only for type 2; kind 2 builds
            // a shop list page from the group id.
            for (GroupCategory groupCategory : groupCategories) {
                if (groupCategory.getContentKind() == 1) {
                    GoodsFragment fragment = GoodsFragment.newInstance(groupCategory, null, type == 2 ? true : false);
                    mFragments.add(fragment);
                } else if (groupCategory.getContentKind() == 2) {
                    MoreShopFragment fragment = MoreShopFragment.newInstance(groupCategory.getGroupId());
                    mFragments.add(fragment);
                }
                mTitles.add(groupCategory.getGroupName());
            }

            // The adapter is created once. Later rebuilds swap its lists and notify it, and its
            // getItemPosition then drops fragments that are no longer in the list.
            if (mVpGoods.getAdapter() == null) {
                MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
                mVpGoods.setAdapter(mainPagerAdapter);
            } else {
                ((MainPagerAdapter) mVpGoods.getAdapter()).setData(mFragments, mTitles);
            }
            // Load-more starts on page 0 because the pager is reset to item 0 below; the footer's
            // no-more-data state comes from that page.
            srlHome.setOnLoadMoreListener(mFragments.get(0));
            srlHome.setNoMoreData(!mFragments.get(0).hasMoreData());
            srlHome.setEnableLoadMore(true);

            mPstsTab.setViewPager(mVpGoods);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // len is at least 1 here because empty lists returned earlier, so the division below
            // cannot be by zero. With up to three tabs, each takes an equal share of the screen
            // width, for example 1080 px / 3 = 360 px. A single tab falls into the last branch, so
            // its width ends at 130 dp.
            int len = groupCategories.size();
            mPstsTab.setVisibility(View.VISIBLE);//展示分组布局
            if (len <= 3) {
                mPstsTab.setTabWidth(dm.widthPixels / len);
            }
            if (len == 2) {
                mPstsTab.setIndicatorPadding(DisplayUtil.dip2px(getActivity(), 78));
            } else if (len == 3) {
                mPstsTab.setIndicatorPadding(DisplayUtil.dip2px(getActivity(), 50));
            } else {
                mPstsTab.setTabWidth(DisplayUtil.dip2px(getContext(), 130));
                mPstsTab.setIndicatorPadding(DisplayUtil.dip2px(getActivity(), 50));
            }
            mPstsTab.setTextSize(DisplayUtil.dip2px(getActivity(), 14));
            mPstsTab.setTextColor(getResources().getColor(R.color.c7));
            mPstsTab.setTextSelColor(getResources().getColor(R.color.c1));
            mPstsTab.setIndicatorColor(getResources().getColor(R.color.c1));

            mPstsTab.setOnPageChangeListener(new MainPagerListener());

            mPstsTab.postInvalidate();
            // The pager goes back to the first page, then refreshList forwards any pending
            // pull-to-refresh to it.
            mVpGoods.setCurrentItem(0);
            refreshList();
        } else {
            failedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes a pending pull-to-refresh to the page now shown, handing it the refresh layout. The
     * flag is then cleared, so a later category result without a pull does not refresh again. The
     * bounds check skips the call when the current item lies outside the rebuilt list.
     */
    private void refreshList() {
        if (mFragments != null && mVpGoods.getCurrentItem() < mFragments.size() && refresh) {
            mFragments.get(mVpGoods.getCurrentItem()).onRefresh(srlHome);
            refresh = false;
        }
    }

    /**
     * The banner presenter is released before the superclass handles view destruction, while the
     * coupon presenter is kept until onDestroy.
     */
    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMallIndexComponent.builder()
                .appComponent(appComponent)
                .bannerView(this)
                .mallView(this)
                .couponView(this)
                .build()
                .inject(this);
    }

    /**
     * Logs the selected group id for analytics, then moves load-more to the selected page along
     * with its no-more-data state. Position i indexes both groupCategories and mFragments.
     */
    public class MainPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int i) {
            //友盟行为统计
            if (type == 2) {
                UmengEventUtil.onViewClick(getActivity(), "food_index_group", groupCategories.get(i).getGroupId());
            } else {
                UmengEventUtil.onViewClick(getActivity(), "mall_index_group", groupCategories.get(i).getGroupId());
            }
            srlHome.setNoMoreData(!mFragments.get(i).hasMoreData());
            srlHome.setOnLoadMoreListener(mFragments.get(i));
            srlHome.setEnableLoadMore(true);
        }
    }

    /**
     * Holds references to the fragment's own lists, not copies, so clearing mFragments in the
     * fragment also changes what this adapter sees.
     */
    private class MainPagerAdapter extends FragmentStatePagerAdapter {
        private List<GoodsGridFragment> _fragments;
        private List<String> _titles;

        public MainPagerAdapter(FragmentManager fm, List<GoodsGridFragment> fragments, List<String> titles) {
            super(fm);
            _fragments = fragments;
            _titles = titles;
        }

        /**
         * If either list is null the call is ignored and the current pages stay.
         */
        public void setData(List<GoodsGridFragment> fragments, List<String> titles) {
            if (fragments == null || titles == null) return;
            _fragments = fragments;
            _titles = titles;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return _fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return _fragments.get(position);
        }

        /**
         * Fragments missing from the list report POSITION_NONE, so the pager removes them after
         * notifyDataSetChanged; fragments still present report their current index.
         */
        @Override
        public int getItemPosition(Object object) {
            int position = _fragments.indexOf(object);
            return position == -1 ? POSITION_NONE : position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return _titles.get(position);
        }
    }

    /**
     * The listener can be set at any time, because each click reads the field when it happens.
     */
    public void setBackClickListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * Implemented by the host to handle either back button; the clicked view is passed through.
     */
    public interface BackClickListener {
        void onBackClick(View view);
    }
}
