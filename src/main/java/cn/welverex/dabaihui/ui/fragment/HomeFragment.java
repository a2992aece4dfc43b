/*
 * Home screen fragment that fills a banner carousel, an announcement marquee, three menu grids, a
 * company-style grid, a news list and a horizontal activity list from presenter callbacks.
 * initViews sizes the banner, wires pull-to-refresh, builds the adapters through initAdapters and
 * then calls loadData, which sends the banner, menu, news, activity and announcement requests; the
 * results come back through the contract View methods. Each adapter is bound once to a list field,
 * and the callbacks clear and refill that list in place before notifying the adapter. The order of
 * the service menu is kept as JSON in the "home_service_icon" preference, which setServiceMenus,
 * onMenuGroup and the EventBus handler read and rewrite. The message icon's dot is refreshed on
 * resume, when the fragment becomes visible, and on "getui" events.
 */
package cn.welverex.dabaihui.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.event.DotChangedEvt;
import cn.welverex.basebiz.util.BannerUtil;
import cn.welverex.basebiz.widget.DotImageView;
import cn.welverex.basebiz.widget.UPMarqueeView;
import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.entity.MenuItem;
import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.presenter.BannerPresenter;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.PushMsgManager;
import cn.welverex.commom.util.RouterUtil;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.Kanner;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.devider.DividerGridItemDecoration;
import cn.welverex.dabaihui.R;
import cn.welverex.dabaihui.di.home.DaggerHomeComponent;
import cn.welverex.commom.entity.LandscapeEntity;
import cn.welverex.commom.entity.MenuGroup;
import cn.welverex.dabaihui.helper.EndFitSnapHelper;
import cn.welverex.dabaihui.manager.NoScrollGridLayoutManager;
import cn.welverex.dabaihui.manager.NoScrollLinearLayoutManager;
import cn.welverex.dabaihui.mvp.contract.AnnouncementContract;
import cn.welverex.dabaihui.mvp.contract.HomeContract;
import cn.welverex.dabaihui.mvp.presenter.AnnouncementPresenter;
import cn.welverex.dabaihui.mvp.presenter.HomePresenter;
import cn.welverex.dabaihui.ui.activity.MainActivity;
import cn.welverex.dabaihui.ui.fragment.actdelegate.ActivitesDelegate;
import cn.welverex.dabaihui.ui.fragment.actdelegate.MoreItemDelegate;
import cn.welverex.dabaihui.widget.HorizontalRecyclerView;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class HomeFragment extends BaseFragment<BannerPresenter> implements  HomeContract.View, BannerContract.View,AnnouncementContract.View {
    /**
     * Column counts for the service, pioneer and consultant grids, passed to their
     * NoScrollGridLayoutManager instances in initAdapters.
     */
    private static final int SERVICE_SPAN_COUNT = 4;
    private static final int PIONEER_SPAN_COUNT = 2;
    private static final int CONSULTANT_SPAN_COUNT = 3;
    @BindView(R.id.toolbar_rl)
    RelativeLayout mToolbarRl;
    @BindView(R.id.iv_msg)
    DotImageView ivMsg;
    @BindView(R.id.dbh_banner)
    Kanner dbhBanner;
    @BindView(R.id.service_rcv)
    RecyclerView serviceRcv;
    @BindView(R.id.pioneer_rcv)
    RecyclerView pioneerRcv;
    @BindView(R.id.consultant_rcv)
    RecyclerView consultantRcv;
    @BindView(R.id.news_rcv)
    RecyclerView newsRcv;
    @BindView(R.id.park_activity_rcv)
    HorizontalRecyclerView parkActivityRcv;
    @BindView(R.id.tv_pioneer_title)
    TextView tvPioneerTitle;
    @BindView(R.id.tv_consultant_title)
    TextView tvConsultantTitle;
    @BindView(R.id.company_style_rcv)
    RecyclerView companyStyleRcv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.marquee_view)
    UPMarqueeView marqueeView;
    @BindView(R.id.rl_broadcast)
    RelativeLayout rlBroadcast;
    @BindView(R.id.tv_company_style_title)
    TextView tvCompanyStyleTitle;


    /**
     * Built in initAdapters, so they are null until initViews has run; the callbacks below assume
     * initViews has already run.
     */
    private CommonAdapter<MenuItem> serviceAdapter;
    private CommonAdapter<MenuItem> pioneerAdapter;
    private CommonAdapter<MenuItem> consultantAdapter;
    private CommonAdapter<FeedInfoEntity> newsAdapter;
    private MultiItemTypeAdapter<DiscoveryEntity> actAdapter;
    private CommonAdapter<MenuItem> mCompanyStyleAdapter;

    /**
     * Injected by DaggerHomeComponent in setupFragmentComponent; loadData calls it without a null
     * check, so injection has to happen before initViews.
     */
    @Inject
    HomePresenter menuPresenter;

    @Inject
    AnnouncementPresenter mAnnouncementPresenter;

    /**
     * These lists are handed to the adapters in initAdapters and are shared with them, so the
     * callbacks clear and addAll into them; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<MenuItem> serviceMenus = new ArrayList<>();
    private List<MenuItem> pioneerMenus = new ArrayList<>();
    private List<MenuItem> consultantMenus = new ArrayList<>();
    private List<MenuItem> mCompanyStyleMenus = new ArrayList<>();
    List<FeedInfoEntity> feedInfos = new ArrayList<>();
    private List<DiscoveryEntity> discoveries = new ArrayList<>();
    /**
     * Rebuilt on every successful non-empty announcement response and passed to marqueeView.
     */
    List<View> broadcastViews;
    /**
     * Whatever list onBannerData last received on success, null included; the banner click
     * listener indexes it by position.
     */
    private List<BannerInfoEntity> bannerInfos;

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_dbh;
    }

    @Override
    protected void initViews() {
        //修改banner的高度
        dbhBanner.post(() -> {
            // Runs after layout, when the measured width is known, and replaces the 16:9 height
            // set below with width * 144 / 345; a measured width of 1035 gives 432.
            ViewGroup.LayoutParams layoutParams2 = dbhBanner.getLayoutParams();
            layoutParams2.height = (int) (dbhBanner.getMeasuredWidth() / 345.0f * 144);
            dbhBanner.setLayoutParams(layoutParams2);
            ScreenUtil.setStatusBar(getActivity(), true);
        });
        // ImmersionBar pads the toolbar below the status bar and uses dark status-bar icons; the
        // block is skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {
            ImmersionBar.with(getActivity())
                    .titleBar(mToolbarRl)
                    .statusBarDarkFont(true)
                    .init();
        }
        ViewGroup.LayoutParams layoutParams1 = dbhBanner.getLayoutParams();
        // Initial 16:9 height, used until the posted block above runs; a width of 1080 gives 607.
        layoutParams1.height = ViewUtil.getScreenWidth(getContext()) * 9 / 16;
        dbhBanner.setLayoutParams(layoutParams1);
        // position indexes bannerInfos, the list from the last successful onBannerData, and the
        // banner entity decides where BannerUtil routes the click.
        dbhBanner.setOnItemClickListener(position -> {
            UmengEventUtil.onViewClick(getActivity(),"app_index_slide_ad",bannerInfos.get(position).getId());
            if (bannerInfos != null) {
                BannerInfoEntity bannerInfoEntity = bannerInfos.get(position);
                BannerUtil.onBannerClick(getActivity(), bannerInfoEntity);
            }
        });

        // Every marquee item opens the announcement list; the position and text view are not used.
        marqueeView.setOnItemClickListener((position12, textView) -> Utils.navigation(mContext, "/notices/AnnouncementActivity"));

        // A pull to refresh re-runs loadData for every section; the spinner is only stopped in
        // onAnnouncementTitles.
        smartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(getActivity()));
        smartRefreshLayout.setHeaderHeight(100);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());

        initAdapters();

        loadData();

        // The difference of two currentTimeMillis values, so it is in milliseconds since
        // MainActivity.startTime, reported once per initViews.
        long second=System.currentTimeMillis()-MainActivity.startTime;
        UmengEventUtil.onTimeEvent(getContext(),"app_start_time",second);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            ScreenUtil.setStatusBar(getActivity(), true);
            ivMsg.setIsShow(PushMsgManager.getHasNewMsg());
            EventBus.getDefault().post(new DotChangedEvt());
        }
    }

    /**
     * Sends five requests at once, each answered by its own callback; the order of the callbacks
     * is not fixed. The banner presenter is null-checked, but the two injected presenters are not.
     */
    private void loadData() {
        if (mPresenter != null) {
            mPresenter.loadBanner(1);
        }
        menuPresenter.getMenus(20);
        menuPresenter.getNews(1, 3);
        menuPresenter.getDiscoveries(1, 3);
        mAnnouncementPresenter.getAnnouncementTitles();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .bannerView(this)
                .menuView(this)
                .announcementView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onMenuGroupAll(boolean success, List<MenuGroup> menuGroups, String msg) {
        String menuj = (String) PreferenceMgr.get("home_service_icon", "");
        if (menuj != null && !menuj.equals("")) {
            setServiceMenus(menuGroups);
        }
        menuPresenter.getMenus(10);
    }

    @Override
    public void onMenuGroup(boolean success, List<MenuGroup> menuGroups, String msg) {
        if (success) {
            try {
                pioneerMenus.clear();
                consultantMenus.clear();
                tvPioneerTitle.setText(menuGroups.get(1).getGroupName());
                tvConsultantTitle.setText(menuGroups.get(2).getGroupName());
                tvCompanyStyleTitle.setText(menuGroups.get(3).getGroupName());
                pioneerMenus.addAll(menuGroups.get(1).getMenus());
                consultantMenus.addAll(menuGroups.get(2).getMenus());
                List<MenuItem> companyStyleMenus = menuGroups.get(3).getMenus();
                // An empty company-style group hides the grid and leaves the old items in
                // mCompanyStyleMenus.
                if (companyStyleMenus.size() > 0) {
                    companyStyleRcv.setVisibility(View.VISIBLE);
                    mCompanyStyleMenus.clear();
                    mCompanyStyleMenus.addAll(companyStyleMenus);
                    mCompanyStyleAdapter.notifyDataSetChanged();
                } else {
                    companyStyleRcv.setVisibility(View.GONE);
                }
                // Group 0 fills the service grid only when nothing is cached yet; the result is
                // then cached, so later loads keep the saved order through setServiceMenus
                // instead.
                String menuj = (String) PreferenceMgr.get("home_service_icon", "");
                if (menuj == null || menuj.equals("")) {
                    serviceMenus.clear();
                    serviceMenus.addAll(menuGroups.get(0).getMenus());
                    serviceAdapter.notifyDataSetChanged();
                    PreferenceMgr.put("home_service_icon", new Gson().toJson(serviceMenus));
                }
                pioneerAdapter.notifyDataSetChanged();
                consultantAdapter.notifyDataSetChanged();
                mCompanyStyleAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the service grid in the cached order but with the server's current item data, then
     * writes the result back to the cache. The one item with jump type 1601 is always placed last.
     */
    private void setServiceMenus(List<MenuGroup> menuGroups) {
        serviceMenus.clear();
        String menuj = (String) PreferenceMgr.get("home_service_icon", "");
        if (menuj != null && !menuj.equals("")) {
            try {
                // JSONArray parsing throws JSONException on text that is not a JSON array, which
                // sends control to the group-0 fallback below; the normalised string is then
                // turned into MenuItem objects by Gson.
                JSONArray jsonArray = new JSONArray(menuj);
                String slist = jsonArray.toString();
                Gson gson = new Gson();
                List<MenuItem> list = gson.fromJson(slist, new TypeToken<List<MenuItem>>() {
                }.getType());
                List<MenuItem> dbhnews = new ArrayList<>();
                MenuItem xinfnum = null;
                // For each cached item, every server item in every group with the same menu id is
                // added unless its jump type is 1601. Cached ids that no server item has are
                // dropped. An id found in two groups is added twice. For example, a cache of ids
                // [5, 2] with both in group 0 gives [5, 2] built from the server objects.
                for (MenuItem menuItem : list) {
                    for (MenuGroup menuGroup : menuGroups) {
                        for (MenuItem menuItem1 : menuGroup.getMenus()) {
                            if (menuItem.getMenuId() == menuItem1.getMenuId()) {
                                if (menuItem1.getJumpType() != 1601) {
                                    dbhnews.add(menuItem1);
                                }
                            }
                            // xinfnum ends as the last item with jump type 1601 seen in the scan,
                            // taken from either the server list or the cache, so at most one such
                            // item is appended.
                            if (menuItem1.getJumpType() == 1601) {
                                xinfnum = menuItem1;
                            }
                            if (menuItem.getJumpType() == 1601) {
                                xinfnum = menuItem;
                            }
                        }
                    }
                }
                if (xinfnum != null) {
                    dbhnews.add(xinfnum);
                }
                serviceMenus.addAll(dbhnews);
                serviceAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                serviceMenus.addAll(menuGroups.get(0).getMenus());
                serviceAdapter.notifyDataSetChanged();
            }
        } else {
            serviceMenus.addAll(menuGroups.get(0).getMenus());
            serviceAdapter.notifyDataSetChanged();
        }
        // Saves the rebuilt list, so cached ids no longer sent by the server are also gone from
        // the preference.
        PreferenceMgr.put("home_service_icon", new Gson().toJson(serviceMenus));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Skips the work once the fragment's view has been destroyed, since the bound views and
        // adapter would no longer be on screen.
        if (onDestroyView) return;
        if ("home_service_icon".equals(event.getAction())) {
            // Unlike setServiceMenus, this rebuilds the grid from the cache alone, with no server
            // data: cached order is kept, and the 1601 item (the last one if there are several) is
            // moved to the end. An empty cache asks the server for menus again.
            String menuj = (String) PreferenceMgr.get("home_service_icon", "");
            if (menuj != null && !menuj.equals("")) {
                serviceMenus.clear();
                List<MenuItem> menuIetms = new ArrayList<>();
                MenuItem xinfnum = null;
                Gson gson = new Gson();
                try {
                    JSONArray jsonArray = new JSONArray(menuj);
                    String slist = jsonArray.toString();
                    List<MenuItem> list = gson.fromJson(slist, new TypeToken<List<MenuItem>>() {
                    }.getType());
                    for (MenuItem menuItem : list) {
                        if (menuItem.getJumpType() == 1601) {
                            xinfnum = menuItem;
                        } else {
                            menuIetms.add(menuItem);
                        }
                    }
                    if (xinfnum != null) {
                        menuIetms.add(xinfnum);
                    }
                    serviceMenus.addAll(menuIetms);
                    serviceAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                menuPresenter.getMenus(20);
            }
        }
    }

    @Override
    public void onAnnouncementTitles(boolean success, List<String> titles, String msg) {
        // Ends the pull-to-refresh spinner whatever the result; the other callbacks leave the
        // spinner alone.
        smartRefreshLayout.finishRefresh();
        if (success) {
            if (titles.size() > 0) {
                rlBroadcast.setVisibility(View.VISIBLE);
                broadcastViews = new ArrayList<>();
                // Each two-line marquee view shows a pair of titles, so a list of more than two
                // with an odd count is padded with its first title; 5 titles become 6 and give
                // three views. Two titles already pair up, and one title uses the single-line
                // layout. This adds to the caller's list.
                if (titles.size() > 2) {
                    if (titles.size() % 2 == 1) {
                        titles.add(titles.get(0));
                    }
                }
                if (titles.size() == 1) {
                    LinearLayout firstView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marquee_first_view_layout, null);
                    TextView tvBroadcast = firstView.findViewById(R.id.tv_broadcast);
                    tvBroadcast.setText(titles.get(0));
                    broadcastViews.add(firstView);
                } else {
                    // The padding above keeps the count even here, so titles.get(i + 1) always has
                    // an element.
                    for (int i = 0; i < titles.size(); i += 2) {
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marquee_second_view_layout, null);
                        TextView tv1 = linearLayout.findViewById(R.id.broadcast_1_tv);
                        TextView tv2 = linearLayout.findViewById(R.id.broadcast_2_tv);
                        tv1.setText(titles.get(i));
                        tv2.setText(titles.get(i + 1));
                        broadcastViews.add(linearLayout);
                    }
                }
                // The count passed is the padded title count, not the number of views.
                marqueeView.setViews(broadcastViews, titles.size());
            } else {
                rlBroadcast.setVisibility(View.GONE);
            }
        } else {
            rlBroadcast.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewsList(boolean success, ListResponse<FeedInfoEntity> feedInfoEntity, String msg) {
        // A failed response leaves the current news shown; an empty success hides the list but
        // keeps the old items in feedInfos.
        if (success) {
            if (feedInfoEntity.getList().size() > 0) {
                feedInfos.clear();
                newsRcv.setVisibility(View.VISIBLE);
                feedInfos.addAll(feedInfoEntity.getList());
                newsAdapter.notifyDataSetChanged();
            } else {
                newsRcv.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onActivitiesList(boolean success, ListResponse<DiscoveryEntity> discoveryEntity, String msg) {
        if (success) {
            if (discoveryEntity.getList().size() > 0) {
                parkActivityRcv.setVisibility(View.VISIBLE);
                discoveries.clear();
                discoveries.addAll(discoveryEntity.getList());
                // With more than two activities, an empty DiscoveryEntity is appended as an extra
                // last item; 3 results give 4 adapter items. The delegates registered in
                // initAdapters decide how each item is drawn.
                if (discoveryEntity.getList().size() > 2) {
                    discoveries.add(new DiscoveryEntity());
                }
                actAdapter.notifyDataSetChanged();
            } else {
                parkActivityRcv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLandscapes(boolean success, List<LandscapeEntity> data, String msg) {
    }

    @Override
    public void onBannerData(boolean success, final List<BannerInfoEntity> banners, String msg) {
        if (success) {
            bannerInfos=banners;
            if (banners != null && banners.size() >= 1) {
                // A single banner stops auto-play and hides the dots; two or more start auto-play
                // with dots.
                if (banners.size() == 1) {
                    dbhBanner.stopPlay();
                } else {
                    dbhBanner.startPlay();
                }
                dbhBanner.setShowDots(banners.size() == 1 ? false : true);
                dbhBanner.setVisibility(View.VISIBLE);
                dbhBanner.setImagesUrl(BannerUtil.convertInfo(banners));
            } else {
                // Null or empty data switches the banner to its empty view instead of hiding it.
                dbhBanner.setEmptyView();
            }
        }
    }

    private void initAdapters() {
        // The three menu grids use NoScrollGridLayoutManager, while the company-style grid further
        // down uses a plain GridLayoutManager with 3 columns.
        NoScrollGridLayoutManager serviceLayoutManager = new NoScrollGridLayoutManager(getContext(), SERVICE_SPAN_COUNT);
        NoScrollGridLayoutManager pioneerLayoutManager = new NoScrollGridLayoutManager(getContext(), PIONEER_SPAN_COUNT);
        NoScrollGridLayoutManager consultantLayoutManager = new NoScrollGridLayoutManager(getContext(), CONSULTANT_SPAN_COUNT);
        serviceRcv.setLayoutManager(serviceLayoutManager);
        pioneerRcv.setLayoutManager(pioneerLayoutManager);
        consultantRcv.setLayoutManager(consultantLayoutManager);

        serviceAdapter = new CommonAdapter<MenuItem>(getContext(), R.layout.item_service_layout, serviceMenus) {

            @Override
            protected void convert(ViewHolder holder, MenuItem menuItem, int i) {
                holder.setText(R.id.service_name_tv, menuItem.getTitle());
                ImageView iv = holder.getView(R.id.service_iv);
                // getIdentifier looks up a mipmap drawable named by the item's icon field, or a
                // default name when that field is empty, and returns 0 if no such resource exists;
                // ImgLoader loads iconUrl and falls back to that resource on error.
                int fallbackResId = mContext.getResources().getIdentifier(TextUtils.isEmpty(menuItem.getIcon()) ? "lzm_icon_home_control" : menuItem.getIcon(), "mipmap", mContext.getPackageName());
                ImgLoader.loadWithError(mContext, menuItem.getIconUrl(), fallbackResId, iv);
            }
        };
        pioneerAdapter = new CommonAdapter<MenuItem>(getContext(), R.layout.item_pioneer_layout, pioneerMenus) {

            @Override
            protected void convert(ViewHolder holder, MenuItem menuItem, int i) {
                holder.setText(R.id.pointer_title_tv, menuItem.getTitle())
                        .setText(R.id.pointer_des_tv, menuItem.getDescription());
                ImageView iv = holder.getView(R.id.pointer_iv);
                int fallbackResId = mContext.getResources().getIdentifier(TextUtils.isEmpty(menuItem.getIcon()) ? "lzm_icon_home_recruit" : menuItem.getIcon(), "mipmap", mContext.getPackageName());
                ImgLoader.loadWithError(mContext, menuItem.getIconUrl(), fallbackResId, iv);
            }
        };
        consultantAdapter = new CommonAdapter<MenuItem>(getContext(), R.layout.item_consultant_layout, consultantMenus) {
            @Override
            protected void convert(ViewHolder holder, MenuItem menuItem, int i) {
                holder.setText(R.id.consultant_name_tv, menuItem.getTitle());
                ImageView iv = holder.getView(R.id.consultant_iv);
                int fallbackResId = mContext.getResources().getIdentifier(TextUtils.isEmpty(menuItem.getIcon()) ? "lzm_icon_home_tax" : menuItem.getIcon(), "mipmap", mContext.getPackageName());
                ImgLoader.loadWithError(mContext, menuItem.getIconUrl(), fallbackResId, iv);
            }
        };
        serviceRcv.setAdapter(serviceAdapter);
        pioneerRcv.setAdapter(pioneerAdapter);
        consultantRcv.setAdapter(consultantAdapter);

        // Click handlers index the same list the adapter shows, so a click routes the MenuItem at
        // that position through RouterUtil; long clicks return false and are not consumed.
        serviceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                RouterUtil.onMenuItemClick(mContext, serviceMenus.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        pioneerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                RouterUtil.onMenuItemClick(mContext, pioneerMenus.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        consultantAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                RouterUtil.onMenuItemClick(mContext, consultantMenus.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        // Each news row hides the cover image when its URL is empty, formats the publish time and
        // opens the feed detail page, passing the discovery id and title.
        newsAdapter = new CommonAdapter<FeedInfoEntity>(getContext(), R.layout.dbh_item_news_layout, feedInfos) {
            @Override
            protected void convert(ViewHolder holder, FeedInfoEntity feedInfoEntity, int i) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                View idDivider = holder.getView(R.id.id_divider);
                if (TextUtils.isEmpty(feedInfoEntity.getCoverImg())) {
                    iv_image.setVisibility(View.GONE);
                } else {
                    iv_image.setVisibility(View.VISIBLE);
                    ImgLoader.load(getContext(), feedInfoEntity.getCoverImg(), iv_image);
                }
                holder.setText(R.id.tv_title, feedInfoEntity.getTitle());
                holder.setText(R.id.tv_like, String.valueOf(feedInfoEntity.getLikeNum()));
                holder.setText(R.id.tv_comment, String.valueOf(feedInfoEntity.getCommentNum()));
                holder.setText(R.id.tv_viewer, String.valueOf(feedInfoEntity.getViewNum()));
                holder.setText(R.id.tv_time, TimeUtil.getTimeFormat(feedInfoEntity.getPublishTime()));
                // The flag is false only for the last row, so in a list of 3 rows 0 and 1 get a
                // divider and row 2 does not.
                ViewUtil.showView(idDivider, i != feedInfos.size() - 1);
                holder.setOnClickListener(R.id.ll_news_item, v -> {
                    UmengEventUtil.onViewClick(getContext(),"discovery_info_list",feedInfoEntity.getDiscoveryId());
                    Utils.navigation(mContext, "/discovery/FeedDetailActivity", "feedId", feedInfoEntity.getDiscoveryId(), "title", feedInfoEntity.getTitle());
                });
            }
        };
        NoScrollLinearLayoutManager newsLayoutManager = new NoScrollLinearLayoutManager(getContext());
        newsRcv.setLayoutManager(newsLayoutManager);
        newsRcv.setAdapter(newsAdapter);
        // One adapter with two item delegates, so activity entries and other items can use
        // different layouts in the same horizontal list.
        actAdapter = new MultiItemTypeAdapter<>(getContext(), discoveries);
        actAdapter.addItemViewDelegate(new ActivitesDelegate(getContext()));
        actAdapter.addItemViewDelegate(new MoreItemDelegate(getContext()));
        // The snap helper is attached to the horizontal activity list, so a fling settles on an
        // item instead of stopping part way.
        EndFitSnapHelper endSnapHelper = new EndFitSnapHelper();
        endSnapHelper.attachToRecyclerView(parkActivityRcv);
        LinearLayoutManager activityLlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        parkActivityRcv.setLayoutManager(activityLlayoutManager);
        parkActivityRcv.setAdapter(actAdapter);
        mCompanyStyleAdapter = new CommonAdapter<MenuItem>(mContext, R.layout.item_company_style_layout, mCompanyStyleMenus) {
            @Override
            protected void convert(ViewHolder holder, MenuItem t, int position) {
                ImageView iv = holder.getView(R.id.iv);
                ImgLoader.load(iv, t.getIconUrl());
            }
        };
        // Company-style tiles show only the icon image; the grid has 3 columns with grid dividers,
        // and a click routes the tapped MenuItem.
        companyStyleRcv.addItemDecoration(new DividerGridItemDecoration(mContext));
        companyStyleRcv.setLayoutManager(new GridLayoutManager(mContext, 3));
        companyStyleRcv.setAdapter(mCompanyStyleAdapter);
        mCompanyStyleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                RouterUtil.onMenuItemClick(mContext, mCompanyStyleMenus.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.news_more_tv, R.id.iv_msg, R.id.activity_more_tv, R.id.company_style_tv})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_more_tv:
                Utils.navigation(getContext(), "/discovery/DiscoveryListActivity", "url", "business/v2/act/infos");
                break;
            case R.id.news_more_tv:
                Utils.navigation(getContext(), "/discovery/DiscoveryListActivity", "url", "business/v2/info/discoveries");
                break;
            case R.id.iv_msg:
                Utils.navigation(getContext(), "/basebiz/MsgCenterActivity");
                break;
            case R.id.company_style_tv:
                Utils.navigation(mContext, "/platform_service/ServiceNewsActivity",
                        "menu_id", 0,
                        "menu_title", "企业风采");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ivMsg.setIsShow(PushMsgManager.getHasNewMsg());
        EventBus.getDefault().post(new DotChangedEvt());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(cn.welverex.basebiz.bean.BaseEvent event) {
        if (event.getAction().equals("getui")) {
            if (!onDestroyView) {
                ivMsg.setIsShow(PushMsgManager.getHasNewMsg());
            }
        }
    }
}
