/*
 * Builds the home screen: a pull-to-refresh RecyclerView of menu groups under a 16:9 banner. On
 * view creation and on each pull-to-refresh it asks the presenter for home data. The menu-group
 * reply refills the shared group list, records the row index of each known module, and starts each
 * module's load plus a banner load. Each module callback copies its reply into a list held here
 * and tells the adapter to update the recorded row, skipping modules whose position is -1. Nested
 * item clicks are mapped back through these lists to menu routing or a goods detail page.
 */
package cn.welverex.commom.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.commom.adapter.HomeAdapter;
import cn.welverex.commom.di.DaggerHomeComponent;
import cn.welverex.commom.entity.GoodsEntity;
import cn.welverex.commom.entity.GroupCategoryEntity;
import cn.welverex.commom.entity.LandscapeEntity;
import cn.welverex.commom.entity.MenuGroup;
import cn.welverex.commom.entity.NoticeEntity;
import cn.welverex.commom.entity.UnionServiceEntity;
import cn.welverex.commom.mvp.contract.home.HomeContract;
import cn.welverex.commom.mvp.presenter.HomePresenter;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.RouterUtil;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.Kanner;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;
import cn.welverex.lzm.common.service.iservice.IMainActivityService;
import cn.welverex.sdk.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, OnRefreshListener {
    private static final String TAG = "HomeFragment";

    /**
     * Module keys compared with MenuGroup.getGroupModule() while scanning the menu reply;
     * AREA_ACTIVITY_GROUP matches groups whose module is "ActivityGroup".
     */
    private static final String RECOMMEND_GROUP = "RecommendGroup";
    private static final String NOTICE_GROUP = "NoticeGroup";
    private static final String B2B_SERVICE_GROUP = "B2BServiceGroup";
    private static final String NEWS_GROUP = "NewsGroup";
    private static final String DISCOVERY_GROUP = "DiscoveryGroup";
    private static final String UNION_GROUP = "UnionGroup";
    private static final String AREA_ACTIVITY_GROUP = "ActivityGroup";

    /**
     * Bound in onViewCreated, so they are null before the view exists.
     */
    private RecyclerView mHomeRcv;
    private SmartRefreshLayout mSmartRefreshLayout;
    private Kanner mBanner;

    /**
     * mData is handed to the adapter's constructor and is afterwards only cleared and refilled,
     * never reassigned, so the adapter is always given the same list object.
     */
    private HomeAdapter mHomeAdapter;
    private List<MenuGroup> mData = new ArrayList<>();
    /**
     * Goods of all recommend categories flattened in category order; the nested click position
     * indexes it, e.g. categories of 3 and 2 goods give 5 entries and position 4 is the second
     * goods of the second category.
     */
    private List<GoodsEntity> mGoodsEntityList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private List<NoticeEntity> mNoticeEntityList = new ArrayList<>();

    private List<FeedInfoEntity> mNews = new ArrayList<>();
    private List<DiscoveryEntity> mDiscoveryEntityList = new ArrayList<>();
    private List<LandscapeEntity> mLandscapeEntityList = new ArrayList<>();
    private List<DiscoveryEntity> mAreaActivityEntityList = new ArrayList<>();

    /**
     * Replaced by reference with each successful banner reply and indexed by the banner click
     * position.
     */
    private List<BannerInfoEntity> mBannerInfoEntityList = new ArrayList<>();
    private List<UnionServiceEntity> mUnionServiceEntityList = new ArrayList<>();
    //页面模块在首页列表的位置
    private int mRecommendGroupPosition = -1;
    /**
     * -1 means the group is absent from the current menu list; callbacks check it before updating
     * the adapter, and a new menu reply resets the positions before rescanning.
     */
    private int mNoticesGroupPosition = -1;
    private int mB2BServiceGroupPosition = -1;
    private int mUnionGroupPosition = -1;
    private int mCompanyStylePosition = -1;
    private int mNewsGroupPosition = -1;
    private int mDiscoveryGroupPosition = -1;
    private int mAreaActivityGroupPosition = -1;

    /**
     * 获得布局ID
     *
     * @return 布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Views are looked up and wired in onViewCreated instead, once the layout is inflated.
     */
    @Override
    protected void initViews() {
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHomeRcv = view.findViewById(R.id.home_rcv);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mBanner = view.findViewById(R.id.banner);
        mHomeRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter renders one row per MenuGroup in mData.
        mHomeAdapter = new HomeAdapter(getContext(), mData);
        mHomeRcv.setAdapter(mHomeAdapter);
        // Pull-to-refresh calls back into onRefresh.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(getActivity()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        //下拉出现logo，需要设置mSmartRefreshLayout的高度，否则logo会遮挡
        mSmartRefreshLayout.setHeaderHeight(100);
        //根据屏幕宽度,设置广告的高度
        ViewGroup.LayoutParams bannerLayoutParams = mBanner.getLayoutParams();
        // The banner is 16:9 to the screen width; multiplying first, a 1080 px width gives 607.
        bannerLayoutParams.height = ViewUtil.getScreenWidth(getContext()) * 9 / 16;
        mBanner.setLayoutParams(bannerLayoutParams);
        // The click position indexes the banner list last stored by onBannerList; the entity id is
        // reported as a click event before routing.
        mBanner.setOnItemClickListener(position->{
            if (mBannerInfoEntityList != null) {
                BannerInfoEntity entity = mBannerInfoEntityList.get(position);
                UmengEventUtil.onViewClick(getActivity(), "app_index_slide_ad", entity.getId());
                RouterUtil.onBannerClick(getActivity(), entity);
            }
        });

        // mPresenter is set by dependency injection, so the load is skipped if it is still absent.
        if (mPresenter != null) {
            // The same request is sent on pull-to-refresh. The refresh indicator stops in
            // onBannerList, or in onHomeMenuGroupList when the menu load fails.
            mPresenter.loadHomeData(10);
        }

        // momPosition is the row index into mData and position is the item index inside that row.
        mHomeAdapter.setOnNestRcvListener((momPosition, position) -> {
            Log.i(TAG, "momPosition = " + momPosition + " position = " + position);
            //当点击公告
            if (-1 == position) {
                return;
            }

            try {
                // Non-recommend groups map position into that group's own menus; the recommend
                // group uses the flattened goods list.
                if (!mData.get(momPosition).getGroupModule().equals(RECOMMEND_GROUP)) {
                    RouterUtil.onMenuItemClick(getContext(), mData.get(momPosition).getMenus().get(position));
                } else {
                    GoodsEntity goodsEntity = mGoodsEntityList.get(position);
                    // Shop types 1 and 2 open the same detail page with different "from" extras;
                    // any other shop type navigates nowhere.
                    if (goodsEntity.getShopType() == 1) {
                        Utils.navigation(getContext(), "/ec/GoodsItemDetailActivity",
                                "goodsId", Integer.valueOf(goodsEntity.getGoodsId()),
                                "from", Integer.valueOf(1092));
                    } else if (goodsEntity.getShopType() == 2) {
                        Utils.navigation(getContext(), "/ec/GoodsItemDetailActivity",
                                "goodsId", Integer.valueOf(goodsEntity.getGoodsId()),
                                "from", Integer.valueOf(819));
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                Log.e(TAG, e.getMessage());
            } catch (NullPointerException e) {
                Log.e(TAG, e.getMessage());
            }
        });


        // Looks up the main-activity service by route and reports the time since its start time as
        // a timed event, on every view creation.
        IMainActivityService iMainActivityService = (IMainActivityService) ARouter.getInstance().build("/common/MainActivityService").navigation();
        long t = System.currentTimeMillis() - iMainActivityService.getStartTime();
        UmengEventUtil.onTimeEvent(getContext(), "app_start_time", t);
    }

    /**
     * 初始化主页菜单
     *
     * @param success   是否请求成功
     * @param data      数据
     * @param errorMsg  错误信息
     */
    @Override
    public void onHomeMenuGroupList(boolean success, List<MenuGroup> data, String errorMsg) {
        // Clearing and refilling in place keeps the adapter's list object; the positions are reset
        // so a group missing from this reply stays -1.
        if (success && data != null) {
            mData.clear();
            mData.addAll(data);
            mRecommendGroupPosition = -1;
            mNoticesGroupPosition = -1;
            mB2BServiceGroupPosition = -1;
            mUnionGroupPosition = -1;
            mNewsGroupPosition = -1;
            mDiscoveryGroupPosition = -1;
            mAreaActivityGroupPosition = -1;
            mHomeAdapter.notifyDataSetChanged();

            //请求banner数据
            if (mPresenter != null) {
                // One banner request per menu reply; its callback ends the refresh indicator.
                mPresenter.loadBanner(1);
            }
            //找到各模块在列表中的位置
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getGroupModule().equals(NOTICE_GROUP)) {
                    mNoticesGroupPosition = i;
                    if (mPresenter != null) {
                        mPresenter.loadNoticeList();
                    }
                } else if (data.get(i).getGroupModule().equals(RECOMMEND_GROUP)) {
                    mRecommendGroupPosition = i;
                    if (mPresenter != null) {
                        mPresenter.loadGoodsRecommend(10, null);
                    }
                } else if (data.get(i).getGroupModule().equals(B2B_SERVICE_GROUP)) {
                    // The B2B group gets a position but no load of its own.
                    mB2BServiceGroupPosition = i;
                } else if (data.get(i).getGroupModule().equals(NEWS_GROUP)) {
                    mNewsGroupPosition = i;
                    if (mPresenter != null) {
                        mPresenter.loadNews(1, 3);
                    }
                } else if (data.get(i).getGroupModule().equals(DISCOVERY_GROUP)) {
                    mDiscoveryGroupPosition = i;
                    if (mPresenter != null) {
                        mPresenter.loadDiscoveries(1, 3);
                    }
                } else if (data.get(i).getGroupModule().equals(UNION_GROUP)) {
                    mUnionGroupPosition = i;
                    if (mPresenter != null) {
                        mPresenter.loadUnionService();
                    }
                } else if (data.get(i).getGroupModule().equals(AREA_ACTIVITY_GROUP)) {
                    mAreaActivityGroupPosition = i;
                    if (mPresenter != null) {
                        // Same request as the discovery group; onActivitiesList fills both groups
                        // from either reply, so with both present two identical requests are sent.
                        mPresenter.loadDiscoveries(1, 3);
                    }
                }
            }

        } else {
            // On failure or null data no banner request is made, so the indicator is stopped here
            // and the previous group list stays shown.
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 加载商品推荐数据
     *
     * @param success   是否请求成功
     * @param data      数据
     * @param errorMsg  错误信息
     */
    @Override
    public void onGoodsRecommendList(boolean success, List<GroupCategoryEntity> data, String errorMsg) {
        // Requires a non-empty reply and a recommend row; the goods are flattened so nested click
        // positions line up, while the adapter receives the category list.
        if (success && data != null && data.size() > 0 && -1 != mRecommendGroupPosition) {
            mGoodsEntityList.clear();
            for (GroupCategoryEntity groupCategoryEntity : data) {
                mGoodsEntityList.addAll(groupCategoryEntity.getGoods());
            }
            mHomeAdapter.notifyRecommendGoods(mRecommendGroupPosition, data);
        }

    }

    /**
     * 加载公告列表
     *
     * @param success   是否请求成功
     * @param data      数据
     * @param errorMsg  错误信息
     */
    @Override
    public void onNoticeList(boolean success, List<NoticeEntity> data, String errorMsg) {
        // Three cases: a non-empty reply replaces the cached notices and updates the notice row;
        // an empty successful reply clears the adapter's own notice list if it has entries; a
        // failure only redraws.
        if (success && data != null && data.size() > 0) {
            mHomeAdapter.notifyDataSetChanged();
            mNoticeEntityList.clear();
            mNoticeEntityList.addAll(data);
            mHomeAdapter.notifyNoticeList(mNoticesGroupPosition, mNoticeEntityList);
        } else if (success && data != null) {
            //没有数据，清空之前缓存的数据
            if (mHomeAdapter.getNoticeEntityList() != null && mHomeAdapter.getNoticeEntityList().size() > 0) {
                // Clears the list returned by the adapter's getter in place, then redraws.
                mHomeAdapter.getNoticeEntityList().clear();
                mHomeAdapter.notifyDataSetChanged();
            }
        } else {
            mHomeAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAnnouncementTitles(boolean success, List<String> titles, String errorMsg) {
        // Titles are copied into mTitles before being handed to the notice row.
        if (success && titles.size() > 0 && -1 != mNoticesGroupPosition) {
            mTitles.clear();
            mTitles.addAll(titles);
            mHomeAdapter.notifyNotices(mNoticesGroupPosition, mTitles);
        }
    }

    /**
     * 加载新闻
     *
     * @param success  是否请求成功
     * @param data     数据
     * @param errorMsg 错误信息
     */
    @Override
    public void onNewsList(boolean success, ListResponse<FeedInfoEntity> data, String errorMsg) {
        // The adapter is given the reply's own list, while mNews keeps a separate copy.
        if (success && data.getList() != null && data.getList().size() > 0 && -1 != mNewsGroupPosition) {
            List<FeedInfoEntity> newsList = data.getList();
            mNews.clear();
            mNews.addAll(newsList);
            mHomeAdapter.notifyNews(mNewsGroupPosition, newsList);
        }

    }

    /**
     * 加载发现列表/活动列表
     *
     * @param success  是否请求成功
     * @param data     数据
     * @param errorMsg 错误信息
     */
    @Override
    public void onActivitiesList(boolean success, ListResponse<DiscoveryEntity> data, String errorMsg) {
        // Both groups send the same request, so each reply fills every group that is present.
        if (success && data.getList() != null && data.getList().size() > 0) {
            // The same records are copied into two separate lists, one per group present.
            List<DiscoveryEntity> records = data.getList();
            if (-1 != mDiscoveryGroupPosition) {
                mDiscoveryEntityList.clear();
                mDiscoveryEntityList.addAll(records);
                mHomeAdapter.notifyDiscovery(mDiscoveryGroupPosition, mDiscoveryEntityList);
            }
            if (-1 != mAreaActivityGroupPosition) {
                mAreaActivityEntityList.clear();
                mAreaActivityEntityList.addAll(records);
                mHomeAdapter.notifyAreaActivity(mAreaActivityGroupPosition, mAreaActivityEntityList);
            }
        }
    }

    /**
     * 加载企业风采列表
     *
     * @param success  是否请求成功
     * @param data     数据
     * @param errorMsg 错误信息
     */
    @Override
    public void onLandscapes(boolean success, List<LandscapeEntity> data, String errorMsg) {
        // Copies the reply and updates the row at mCompanyStylePosition when it is not -1.
        if (success && data != null && data.size() > 0 && -1 != mCompanyStylePosition) {
            mLandscapeEntityList.clear();
            mLandscapeEntityList.addAll(data);
            mHomeAdapter.notifyLandscapes(mCompanyStylePosition, mLandscapeEntityList);
        }

    }

    /**
     * 加载企业工会列表
     *
     * @param success  是否请求成功
     * @param data     数据
     * @param errorMsg 错误信息
     */
    @Override
    public void onUnionService(boolean success, List<UnionServiceEntity> data, String errorMsg) {
        // Copies the union entries and updates the union row only when that group is present.
        if (success && data != null && data.size() > 0 && -1 != mUnionGroupPosition) {
            mUnionServiceEntityList.clear();
            mUnionServiceEntityList.addAll(data);
            mHomeAdapter.notifyCompanyUnion(mUnionGroupPosition, mUnionServiceEntityList);
        }
    }


    /**
     * 加载banner列表
     *
     * @param success  是否请求成功
     * @param data     数据
     * @param errorMsg 错误信息
     */
    @Override
    public void onBannerList(boolean success, List<BannerInfoEntity> data, String errorMsg) {
        // Runs first, whatever the outcome, ending the refresh begun by a pull or by the initial
        // load.
        mSmartRefreshLayout.finishRefresh();
        if (success && data != null && data.size() > 0) {
            //记录全部数据
            mBannerInfoEntityList = data;

            //当服务器返回只有一条广告时，取消轮播
            if (mBannerInfoEntityList.size() == 1) {
                mBanner.stopPlay();
            } else {
                mBanner.startPlay();
            }
            // 设置是否显示小圆点
            mBanner.setShowDots(mBannerInfoEntityList.size() != 1);
            mBanner.setVisibility(View.VISIBLE);
            // 显示广告条
            String[] images = new String[mBannerInfoEntityList.size()];
            //循环数据 获取imageUrl
            for (int i = 0; i < mBannerInfoEntityList.size(); i++) {
                images[i] = mBannerInfoEntityList.get(i).getImageUrl();
            }

            mBanner.setImagesUrl(images);
        } else {
            mBanner.setEmptyView();
        }
    }

    /**
     * 设置依赖注入
     *
     * @param appComponent 全局中的组件
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this fragment as the view, then
        // injects, which sets mPresenter.
        DaggerHomeComponent.builder().appComponent(appComponent).menuView(this).build().inject(this);
    }

    /**
     * 刷新回调
     *
     * @param refreshlayout mSmartRefreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Same request as the initial load, so the whole home list and banner are reloaded.
        if (mPresenter != null) {
            mPresenter.loadHomeData(10);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner playback follows the fragment lifecycle: resumed here, paused in onPause, stopped
        // when the view is destroyed.
        mBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBanner.stopPlay();
    }

}
