/*
 * Builds a home screen as a vertical list of sections, one per MenuGroup in the data list:
 * getItemViewType maps each group's module string to a section type, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder fills each section, mostly by giving
 * it a nested RecyclerView with a CommonAdapter over a list kept in this adapter. The notify...
 * methods fill those lists, and callers pass the section's position so only that row is rebound.
 * Clicks in the tool, partition and recommend rows go to the OnNestRcvListener as parent and child
 * positions; the other sections navigate by themselves. The recommend row runs a CountDownTimer
 * that pages its goods carousel, and onDestroyAdapter stops that timer.
 */
package cn.welverex.commom.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welverex.commom.entity.GoodsEntity;
import cn.welverex.commom.entity.GroupCategoryEntity;
import cn.welverex.commom.entity.LandscapeEntity;
import cn.welverex.commom.entity.MenuGroup;
import cn.welverex.commom.entity.MenuItem;
import cn.welverex.commom.entity.NoticeEntity;
import cn.welverex.commom.entity.UnionServiceEntity;
import cn.welverex.commom.net.UrlManager;
import cn.welverex.commom.ui.dialog.NoticeDialog;
import cn.welverex.commom.util.BrowserModule;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.RouterUtil;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.dabaihui.widget.HorizontalRecyclerView;
import cn.welverex.basebiz.widget.UPMarqueeView;
import cn.welverex.commom.widget.pagerlayoutmanager.PagerGridLayoutManager;
import cn.welverex.commom.widget.pagerlayoutmanager.PagerGridSnapHelper;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;
import cn.welverex.lzm.common.service.entity.BrowserParam;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;
import cn.welverex.sdk.R;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HomeAdapter";

    private Context mContext;
    /**
     * The caller's list, kept by reference. getItemCount and getItemViewType read it on every
     * call, so a caller that changes it must also call a notify method itself.
     */
    private List<MenuGroup> mData;//数据源

    /**
     * Marquee child views for the notices row. The list is cleared and rebuilt each time that row
     * is bound, and the whole list is passed to the marquee.
     */
    private List<View> mBroadcastViews = new ArrayList<>();
    /**
     * Goods from all recommend categories, flattened in category order. The goods adapter holds
     * this same list, so notifyRecommendGoods clears and refills it in place instead of assigning
     * a new list.
     */
    private List<GoodsEntity> mGoodsEntityList = new ArrayList<>();
    /**
     * Stays null until notifyRecommendGoods runs, which is why the recommend branch and the page
     * listener check it or catch a NullPointerException. The page listener reads it by page index
     * to pick the title.
     */
    private List<GroupCategoryEntity> mGroupCategoryEntityList;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Notices shown in the marquee. The marquee click listener also reads it by the clicked
     * position, so the order must match the views built from it.
     */
    private List<NoticeEntity> mNoticeEntityList = new ArrayList<>();
    private List<FeedInfoEntity> mNewsList = new ArrayList<>();
    private List<DiscoveryEntity> mDiscoveryEntityList = new ArrayList<>();
    private List<LandscapeEntity> mLandScapeEntityList = new ArrayList<>();
    private List<UnionServiceEntity> mUnionServiceEntityList = new ArrayList<>();
    private List<DiscoveryEntity> mAreaActivityEntityList = new ArrayList<>();

    /**
     * getItemViewType returns these values. A module string it does not recognise gives -1, which
     * onCreateViewHolder sends to the empty holder.
     */
    private static final int FUNCTION_SERVICE_TYPE = 0;// 管理服务类型
    private static final int NOTICES_TYPE = 1;// 文字公告类型
    private static final int PARTITION_SERVICE_TYPE = 2;// 板块服务类型
    private static final int RECOMMEND_TYPE = 3;// 推荐类型
    private static final int B2B_SERVICE_TYPE = 4;// B2B服务类型
    private static final int COMPANY_UNION_TYPE = 5; // 企业联盟
    private static final int COMPANY_STYLE_TYPE = 6; // 企业风采
    private static final int NEWS_TYPE = 7; // 资讯
    private static final int AREA_ACTIVITY_TYPE = 8; // 活动

    /**
     * Pages the recommend carousel. It is created on the first recommend bind that has more than
     * three goods. Later binds cancel it and start it again, and onDestroyAdapter clears it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set every time a RecommendViewHolder is built, so the timer scrolls whichever carousel was
     * created last.
     */
    private PagerGridLayoutManager mPagerGridLayoutManager;
    /**
     * The page the next timer tick scrolls to. The page listener sets it to the other of pages 0
     * and 1. For example, landing on page 0 sets it to 1, so the ticks swap between the two pages.
     */
    private int mPageIndex = 1;

    public HomeAdapter(Context context, List<MenuGroup> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Click handlers read the listener field only when a click happens, so it can be set or
     * replaced after binding. While it is null, clicks in the tool, partition and recommend rows
     * do nothing.
     */
    public void setOnNestRcvListener(OnNestRcvListener onNestRcvListener) {
        mOnNestRcvListener = onNestRcvListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        if (viewType == FUNCTION_SERVICE_TYPE) {// 功能区 - 全部服务
            View itemView = layoutInflater.inflate(R.layout.item_home_function_service_layout, parent, false);
            viewHolder = new FunctionServiceViewHolder(itemView);
        } else if (NOTICES_TYPE == viewType) {// 功能区 - 公告
            View itemView = layoutInflater.inflate(R.layout.item_home_notices_layout, parent, false);
            viewHolder = new NoticesViewHolder(itemView);
        } else if (PARTITION_SERVICE_TYPE == viewType) {// 功能区 - 板块服务
            View itemView = layoutInflater.inflate(R.layout.item_home_partition_service_layout, parent, false);
            viewHolder = new PartitionServiceViewHolder(itemView);
        } else if (RECOMMEND_TYPE == viewType) {// 功能区 - 商品推荐
            View itemView = layoutInflater.inflate(R.layout.item_home_recommend_layout, parent, false);
            viewHolder = new RecommendViewHolder(itemView);
        } else if (B2B_SERVICE_TYPE == viewType) {// 功能区 - B2B服务
            View itemView = layoutInflater.inflate(R.layout.item_home_b2b_service_layout, parent, false);
            viewHolder = new B2BServiceViewHolder(itemView);
        } else if (COMPANY_UNION_TYPE == viewType) {//企业联盟
            View itemView = layoutInflater.inflate(R.layout.item_home_company_union_layout, parent, false);
            viewHolder = new CompanyUnionViewHolder(itemView);
        } else if (COMPANY_STYLE_TYPE == viewType) {//企业风采
            View itemView = layoutInflater.inflate(R.layout.item_home_company_style_layout, parent, false);
            viewHolder = new CompanyStyleViewHolder(itemView);
        } else if (NEWS_TYPE == viewType) {//资讯
            View itemView = layoutInflater.inflate(R.layout.item_home_news_layout, parent, false);
            viewHolder = new NewsViewHolder(itemView);
        } else if (AREA_ACTIVITY_TYPE == viewType) {//活动
            View itemView = layoutInflater.inflate(R.layout.item_home_area_activity_layout, parent, false);
            viewHolder = new AreaActivityHolder(itemView);
        } else {
            View itemView = layoutInflater.inflate(R.layout.item_home_empty, parent, false);
            viewHolder = new EmptyViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FunctionServiceViewHolder) {//功能区
            FunctionServiceViewHolder functionServiceViewHolder = (FunctionServiceViewHolder) holder;
            // Four columns for the tool menu.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            functionServiceViewHolder.mFunctionServiceRcv.setLayoutManager(gridLayoutManager);
            // The menus come from the MenuGroup at this position. The same position is captured in
            // the click lambda below as the parent index.
            CommonAdapter<MenuItem> functionServiceAdapter = new CommonAdapter<MenuItem>(mContext, R.layout.item_function_service_layout, mData.get(position).getMenus()) {
                @Override
                protected void convert(ViewHolder holder, MenuItem menu, int menuPosition) {
                    holder.setText(R.id.service_name_tv, menu.getTitle());
                    ImageView serviceIv = holder.getView(R.id.service_iv);

                    // A menu with no icon name falls back to a fixed default mipmap name.
                    // getIdentifier looks up that name in the app package and returns 0 if there
                    // is no match. The id it returns is the fallback image used by loadWithError
                    // while the icon URL loads.
                    String mipmap = TextUtils.isEmpty(menu.getIcon()) ? "lzm_icon_whole_control" : menu.getIcon();
                    int id = mContext.getResources().getIdentifier(mipmap, "mipmap", mContext.getPackageName());

                    ImgLoader.loadWithError(mContext, menu.getIconUrl(), id, serviceIv);

                    // Reports the outer position captured at bind time plus the menu index. For
                    // example, the third icon in row 0 reports (0, 2).
                    holder.getConvertView().setOnClickListener(v -> {
                        if (mOnNestRcvListener != null) {
                            mOnNestRcvListener.onNestClick(position, menuPosition);
                        }
                    });
                }
            };
            functionServiceViewHolder.mFunctionServiceRcv.setAdapter(functionServiceAdapter);
        } else if (holder instanceof NoticesViewHolder) {//公告
            NoticesViewHolder noticesViewHolder = (NoticesViewHolder) holder;
            // Every notice view is 36dp tall, so the row is given exactly that height.
            final int dp36 = DensityUtil.dp2px(36);
            // When there are notices, the row matches the parent's width (-1), is 36dp tall and
            // has 15dp side and 10dp top margins. When there are none, the height and margins are
            // 0, so the row takes no space.
            if (mNoticeEntityList.size() > 0) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, dp36);
                final int margin = DensityUtil.dp2px(15);
                final int topMargin = DensityUtil.dp2px(10);
                params.setMargins(margin, topMargin, margin, 0);
                noticesViewHolder.getConvertView().setLayoutParams(params);

                // Cleared first so that binding the row again does not add a second copy of each
                // notice view.
                mBroadcastViews.clear();
                for (NoticeEntity entity : mNoticeEntityList) {
                    // Inflated with no parent, one view per notice, in list order. The marquee
                    // click position therefore indexes mNoticeEntityList directly.
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.marquee_first_view_layout, null);
                    TextView textView = linearLayout.findViewById(R.id.tv_broadcast);
                    textView.setText(entity.getTitle());
                    mBroadcastViews.add(linearLayout);
                }
                //设置循环要展示的View
                noticesViewHolder.mMarqueeView.setViews(mBroadcastViews);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, 0);
                params.setMargins(0, 0, 0, 0);
                noticesViewHolder.getConvertView().setLayoutParams(params);
            }
        } else if (holder instanceof PartitionServiceViewHolder) {//板块服务
            PartitionServiceViewHolder partitionServiceViewHolder = (PartitionServiceViewHolder) holder;
            // Two columns for the partition cards, each showing a title, a description and an icon
            // loaded the same way as the tool icons.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            partitionServiceViewHolder.mPartitionServiceRcv.setLayoutManager(gridLayoutManager);
            CommonAdapter<MenuItem> partitionServiceAdapter = new CommonAdapter<MenuItem>(mContext, R.layout.item_partition_service_layout, mData.get(position).getMenus()) {

                @Override
                protected void convert(ViewHolder holder, MenuItem menu, int menuPosition) {
                    holder.setText(R.id.partition_title_tv, menu.getTitle())
                            .setText(R.id.partition_des_tv, menu.getDescription());

                    ImageView partitionIv = holder.getView(R.id.partition_iv);

                    String mipmap = TextUtils.isEmpty(menu.getIcon()) ? "lzm_icon_whole_control" : menu.getIcon();
                    int id = mContext.getResources().getIdentifier(mipmap, "mipmap", mContext.getPackageName());

                    ImgLoader.loadWithError(mContext, menu.getIconUrl(), id, partitionIv);

                    holder.getConvertView().setOnClickListener(v -> {
                        if (mOnNestRcvListener != null) {
                            mOnNestRcvListener.onNestClick(position, menuPosition);
                        }
                    });
                }
            };
            partitionServiceViewHolder.mPartitionServiceRcv.setAdapter(partitionServiceAdapter);
        } else if (holder instanceof RecommendViewHolder) {//推荐
            // The recommend row is only filled after notifyRecommendGoods has supplied categories.
            // Its title starts as the first category's name, and the page listener changes it as
            // pages change.
            if (mGroupCategoryEntityList != null && mGroupCategoryEntityList.size() > 0) {
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
                recommendViewHolder.mRecommendNameTv.setText(mGroupCategoryEntityList.get(0).getGroupName());
                // 创建并设置Adapter
                CommonAdapter<GoodsEntity> goodsRecommendAdapter = new CommonAdapter<GoodsEntity>(mContext, R.layout.item_recommend_goods_layout, mGoodsEntityList) {
                    @Override
                    protected void convert(ViewHolder holder, GoodsEntity goods, int goodsPosition) {
                        ImageView goodsIv = holder.getView(R.id.goods_iv);
                        ImgLoader.load(mContext, goods.getCoverImg(), goodsIv);

                        holder.setText(R.id.goods_name_tv, goods.getGoodsName());
                        // StringUtil.toYuan converts both prices and a yuan sign is put in front.
                        // The discount price is shown as the current price and the sale price as
                        // the original.
                        holder.setText(R.id.goods_price_tv, "¥ " + StringUtil.toYuan(goods.getDiscountPrice()));
                        holder.setText(R.id.goods_original_price_tv, "¥ " + StringUtil.toYuan(goods.getSalePrice()));

                        TextView originalPriceTv = holder.getView(R.id.goods_original_price_tv);
                        // ORs in the strike-through flag so any paint flags already set are kept.
                        originalPriceTv.getPaint().setFlags(originalPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        holder.getConvertView().setOnClickListener(v -> {
                            if (mOnNestRcvListener != null) {
                                mOnNestRcvListener.onNestClick(position, goodsPosition);
                            }
                        });
                    }
                };
                recommendViewHolder.mGoodsRecommendRcv.setAdapter(goodsRecommendAdapter);

                // The carousel is a 1x3 page grid, so more than three goods means at least two
                // pages. In that case both indicators show and auto paging starts. For example, 6
                // goods make two pages.
                if (mGoodsEntityList != null && mGoodsEntityList.size() > 3) {
                    recommendViewHolder.mIndicatorView.setVisibility(View.VISIBLE);
                    recommendViewHolder.mIndicator2View.setVisibility(View.VISIBLE);

                    // Only one timer ever exists. On a rebind the timer is cancelled and started
                    // again, so only one series of ticks runs. Each run lasts 24 hours and ticks
                    // every 3 seconds.
                    if (mCountDownTimer == null) {
                        mCountDownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 3000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Scrolls to mPageIndex. The page listener then flips the index,
                                // so the ticks keep moving between page 0 and page 1.
                                if (mPagerGridLayoutManager != null) {
                                    mPagerGridLayoutManager.smoothScrollToPage(mPageIndex);
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        mCountDownTimer.start();
                    } else {
                        mCountDownTimer.cancel();
                        mCountDownTimer.start();
                    }
                } else {
                    recommendViewHolder.mIndicatorView.setVisibility(View.GONE);
                    recommendViewHolder.mIndicator2View.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof B2BServiceViewHolder) {// 客服
            B2BServiceViewHolder b2BServiceViewHolder = (B2BServiceViewHolder) holder;
            // Only the group name is bound here. The image click is wired once in the holder's
            // constructor.
            b2BServiceViewHolder.mB2BServiceGroupNameTv.setText(mData.get(position).getGroupName());

        } else if (holder instanceof CompanyUnionViewHolder) {//企业联盟
            // The union row is filled only when the union list is not empty.
            if (mUnionServiceEntityList != null && mUnionServiceEntityList.size() > 0) {
                CompanyUnionViewHolder companyUnionViewHolder = (CompanyUnionViewHolder) holder;
                companyUnionViewHolder.mCompanyUnionGroupNameTv.setText(mData.get(position).getGroupName());
                CommonAdapter<UnionServiceEntity> adapter;
                // Exactly four entries use a 4-column grid with item_company_union_2_layout. Any
                // other count uses a horizontal list with item_company_union_layout. Both item
                // adapters handle clicks in the same way.
                if (mUnionServiceEntityList.size() == 4) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                    companyUnionViewHolder.mCompanyUnionRcv.setLayoutManager(gridLayoutManager);
                    adapter = new CommonAdapter<UnionServiceEntity>(mContext, R.layout.item_company_union_2_layout, mUnionServiceEntityList) {

                        @Override
                        protected void convert(ViewHolder holder, UnionServiceEntity unionService, int unionServicePosition) {
                            ImageView goodsIv = holder.getView(R.id.company_union_iv);
                            // R.color.c9 is the fallback shown when the cover image cannot be
                            // loaded.
                            ImgLoader.loadWithError(mContext, unionService.getCoverImg(), R.color.c9, goodsIv);
                            holder.getConvertView().setOnClickListener(v -> {
                                // Records a click event with the service id. Jump type 1 opens the
                                // banner info in BrowserModule with share type 0. Any other jump
                                // type goes through RouterUtil, which casts mContext to Activity,
                                // so the adapter must be built with an Activity context.
                                UmengEventUtil.onViewClick(mContext, "b_service_list", unionService.getServiceId());
                                if (unionService.getJumpType() == 1) {
                                    BannerInfoEntity bannerInfo = unionService.toBannerInfo();
                                    bannerInfo.setShareType(0);
                                    BrowserModule.lunch(bannerInfo);
                                } else {
                                    RouterUtil.onBannerClick((Activity) mContext, unionService.toBannerInfo());
                                }
                            });
                        }
                    };
                } else {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    companyUnionViewHolder.mCompanyUnionRcv.setLayoutManager(linearLayoutManager);

                    adapter = new CommonAdapter<UnionServiceEntity>(mContext, R.layout.item_company_union_layout, mUnionServiceEntityList) {

                        @Override
                        protected void convert(ViewHolder holder, UnionServiceEntity unionService, int unionServicePosition) {
                            ImageView goodsIv = holder.getView(R.id.company_union_iv);
                            ImgLoader.loadWithError(mContext, unionService.getCoverImg(), R.color.c9, goodsIv);
                            holder.getConvertView().setOnClickListener(v -> {
                                // Does the same as the grid variant's click handler: record the
                                // event, then open the browser for jump type 1 or route through
                                // RouterUtil for any other type.
                                UmengEventUtil.onViewClick(mContext, "b_service_list", unionService.getServiceId());
                                if (unionService.getJumpType() == 1) {
                                    BannerInfoEntity bannerInfo = unionService.toBannerInfo();
                                    bannerInfo.setShareType(0);
                                    BrowserModule.lunch(bannerInfo);
                                } else {
                                    RouterUtil.onBannerClick((Activity) mContext, unionService.toBannerInfo());
                                }
                            });
                        }
                    };
                }

                companyUnionViewHolder.mCompanyUnionRcv.setAdapter(adapter);
            }
        } else if (holder instanceof CompanyStyleViewHolder) {//企业风采
            // The style row is filled only when notifyLandscapes has supplied at least one entry.
            if (mLandScapeEntityList != null && mLandScapeEntityList.size() > 0) {
                CompanyStyleViewHolder companyStyleViewHolder = (CompanyStyleViewHolder) holder;
                companyStyleViewHolder.mCompanyStyleGroupNameTv.setText(mData.get(position).getGroupName());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                companyStyleViewHolder.mCompanyStyleRcv.setLayoutManager(linearLayoutManager);

                CommonAdapter<LandscapeEntity> companyStyleAdapter = new CommonAdapter<LandscapeEntity>(mContext, R.layout.item_company_style_layout, mLandScapeEntityList) {

                    @Override
                    protected void convert(ViewHolder holder, LandscapeEntity landscape, int unionServicePosition) {
                        ImageView goodsIv = holder.getView(R.id.company_iv);
                        ImgLoader.loadWithError(mContext, landscape.getImage(), R.color.c9, goodsIv);
                        holder.getConvertView().setOnClickListener(v -> {
                            // Opens the entry's info URL in the browser with the header shown.
                            BrowserModule.lunch(BrowserParam.getInstance().setUrl(landscape.getInfoUrl()).setShowHead(true));
                        });
                    }
                };
                companyStyleViewHolder.mCompanyStyleRcv.setAdapter(companyStyleAdapter);
            }
        } else if (holder instanceof NewsViewHolder) {//资讯
            // The news row is filled only when notifyNews has supplied items. It uses a vertical
            // list with no paging.
            if (mNewsList != null && mNewsList.size() > 0) {
                NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                newsViewHolder.mNewsGroupNameTv.setText(mData.get(position).getGroupName());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                newsViewHolder.mNewsRcv.setLayoutManager(linearLayoutManager);
                CommonAdapter<FeedInfoEntity> newsAdapter = new CommonAdapter<FeedInfoEntity>(mContext, R.layout.item_news_layout, mNewsList) {

                    @Override
                    protected void convert(ViewHolder holder, FeedInfoEntity discovery, int newsPosition) {
                        View dividerView = holder.getView(R.id.divider_view);
                        holder.setText(R.id.title_tv, discovery.getTitle());
                        holder.setText(R.id.like_tv, String.valueOf(discovery.getLikeNum()));
                        holder.setText(R.id.comment_tv, String.valueOf(discovery.getCommentNum()));
                        holder.setText(R.id.viewer_tv, String.valueOf(discovery.getViewNum()));
                        holder.setText(R.id.time_tv, TimeUtil.getTimeFormat(discovery.getPublishTime()));
                        // 不是最后一个item，需要显示分割线
                        ViewUtil.showView(dividerView, newsPosition != mNewsList.size() - 1);
                        ImgLoader.load(mContext, discovery.getCoverImg(), (ImageView) holder.getView(R.id.image_iv));
                        holder.getConvertView().setOnClickListener(v -> {
                            UmengEventUtil.onViewClick(mContext, "discovery_info_list", discovery.getDiscoveryId());
                            // Opens the feed detail screen and passes the feed id, title and cover
                            // image as extras.
                            Utils.navigation(mContext, "/discovery/FeedDetailActivity", "feedId", discovery.getDiscoveryId(), "title", discovery.getTitle(), "coverImg", discovery.getCoverImg());
                        });
                    }
                };
                newsViewHolder.mNewsRcv.setAdapter(newsAdapter);
            }
        } else if (holder instanceof AreaActivityHolder) {//活动
            // The activity row is filled only when notifyAreaActivity has supplied at least one
            // entry.
            if (mAreaActivityEntityList != null && mAreaActivityEntityList.size() > 0) {
                AreaActivityHolder areaActivityHolder = (AreaActivityHolder) holder;
                areaActivityHolder.mActivityGroupName.setText(mData.get(position).getGroupName());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

                areaActivityHolder.mActivityRcv.setLayoutManager(linearLayoutManager);
                CommonAdapter<DiscoveryEntity> areaActivityAdapter = new CommonAdapter<DiscoveryEntity>(mContext, R.layout.item_area_activity_layout, mAreaActivityEntityList) {

                    @Override
                    protected void convert(ViewHolder holder, DiscoveryEntity discovery, int areaActivityPosition) {
                        ImgLoader.load(mContext, discovery.getCoverImg(), (ImageView) holder.getView(R.id.act_img_iv));

                        TextView statusTv = holder.getView(R.id.act_info_status_tv);
                        int actStatus = discovery.getStatus();
                        // Maps status codes to labels. The view is marked selected for 0 and 3 and
                        // unselected for 1, 2 and 10. For any other code, the label and selected
                        // state are left as they were from the item the recycled view showed
                        // before.
                        switch (actStatus) {
                            case 0:
                                statusTv.setText("无效");
                                statusTv.setSelected(true);
                                break;
                            case 1:
                                statusTv.setText("未开始");
                                statusTv.setSelected(false);
                                break;
                            case 2:
                                statusTv.setText("进行中");
                                statusTv.setSelected(false);
                                break;
                            case 3:
                                statusTv.setText("已结束");
                                statusTv.setSelected(true);
                                break;
                            case 10:
                                statusTv.setText("报名中");
                                statusTv.setSelected(false);
                                break;

                        }

                        holder.setText(R.id.act_info_title_tv, discovery.getTitle());
                        holder.setText(R.id.act_info_attend_tv, String.valueOf(discovery.getAttendNum()));

                        // The attend count is visible only for type 2 and hidden for every other
                        // type.
                        ViewUtil.showView(holder.getView(R.id.act_info_attend_tv), discovery.getType() == 2);
                        if (discovery.getType() == 1) {
                            holder.setText(R.id.act_info_comment_tv, String.valueOf(discovery.getCount()));
                        } else {
                            holder.setText(R.id.act_info_comment_tv, String.valueOf(discovery.getCount()));
                        }
                        holder.setText(R.id.act_info_like_tv, String.valueOf(discovery.getLikeNum()));
                        holder.setText(R.id.act_info_view_tv, String.valueOf(discovery.getViewNum()));

                        // Uses getId when it is non-zero, otherwise getActId. Type 0 is recorded
                        // as an info-list click and every other type as an activity-list click.
                        // Both open the activity attend detail screen with that id.
                        holder.setOnClickListener(R.id.vi_act_info, v -> {
                            if (discovery.getType() == 0) {
                                UmengEventUtil.onViewClick(mContext, "discovery_info_list", discovery.getId() != 0 ? discovery.getId() : discovery.getActId());
                            } else {
                                UmengEventUtil.onViewClick(mContext, "discovery_activity_list", discovery.getId() != 0 ? discovery.getId() : discovery.getActId());
                            }
                            Utils.navigation(mContext, "/discovery/ActAttendDetailActivity", "actId", discovery.getId() != 0 ? discovery.getId() : discovery.getActId());
                        });
                        // The base gap is 5dp. The first card gets 10dp on the left and 5dp on the
                        // right; every other card gets 5dp on each side. Neighbouring cards
                        // therefore sit 10dp apart.
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        int rightMargin = DisplayUtil.dip2px(mContext, 5f);
                        if (areaActivityPosition == 0) {
                            layoutParams.setMargins(rightMargin * 2, 0, rightMargin, 0);
                        } else {
                            layoutParams.setMargins(rightMargin, 0, rightMargin, 0);
                        }
                        holder.itemView.setLayoutParams(layoutParams);
                    }
                };
                areaActivityHolder.mActivityRcv.setAdapter(areaActivityAdapter);
            }
        }
    }

    /**
     * parentPosition is the outer adapter row. childPosition is the index within that row's nested
     * list: menus for tool and partition rows, flattened goods for the recommend row.
     */
    public interface OnNestRcvListener {
        void onNestClick(int parentPosition, int childPosition);
    }

    public OnNestRcvListener mOnNestRcvListener;

    /**
     * @param groupCategoryEntityList 接口返回的推荐数据
     * @param position                数据对应布局位置
     */
    public void notifyRecommendGoods(int position, List<GroupCategoryEntity> groupCategoryEntityList) {
        this.mGroupCategoryEntityList = groupCategoryEntityList;
        List<GoodsEntity> goodsEntityList = new ArrayList<>();
        // Flattens the goods of every category into one list in category order. For example,
        // categories with 3 and 3 goods give 6 entries, and goods 3 to 5 come from the second
        // category.
        for (GroupCategoryEntity groupCategory : mGroupCategoryEntityList) {
            goodsEntityList.addAll(groupCategory.getGoods());
        }
        // An empty current list means this is the first load, so the new goods are taken and the
        // row is rebound without any comparison.
        if (mGoodsEntityList.size() <= 0) {
            mGoodsEntityList.addAll(goodsEntityList);
            notifyItemChanged(position);
        } else {
            if (mGoodsEntityList.size() == goodsEntityList.size()) {
                // Compares the goods pairwise with equals. The first pair that differs triggers a
                // full replacement, a rebind and a return. If every pair is equal, nothing is
                // rebound and the timer keeps its current schedule.
                for (int i = 0; i < goodsEntityList.size(); i++) {
                    boolean isSame = goodsEntityList.get(i).equals(mGoodsEntityList.get(i));
                    Log.d(TAG, "isNotify = " + isSame);
                    if (!isSame) {
                        mGoodsEntityList.clear();
                        mGoodsEntityList.addAll(goodsEntityList);
                        notifyItemChanged(position);
                        return;
                    }
                }
            } else {
                // A change in size always means new content, so the list is replaced and the row
                // rebound without comparing elements.
                mGoodsEntityList.clear();
                mGoodsEntityList.addAll(goodsEntityList);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Uses the same rule as the other notify methods: take the titles on first load, replace them
     * on a size change, and otherwise replace only when a title differs. A null element in titles
     * throws NullPointerException when it is compared.
     */
    public void notifyNotices(int position, List<String> titles) {
        if (mTitles.size() <= 0) {
            mTitles.addAll(titles);
            notifyItemChanged(position);
        } else {
            if (mTitles.size() == titles.size()) {
                for (int i = 0; i < titles.size(); i++) {
                    boolean isNotify = !titles.get(i).equals(mTitles.get(i));
                    if (isNotify) {
                        mTitles.clear();
                        mTitles.addAll(titles);
                        notifyItemChanged(position);
                        return;
                    }
                }
            } else {
                mTitles.clear();
                mTitles.addAll(titles);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Compares notices by title only. A notice whose content changed but whose title did not is
     * not refreshed, so the dialog keeps showing the old content.
     */
    public void notifyNoticeList(int position, List<NoticeEntity> noticeEntityList) {
        if (mNoticeEntityList.size() <= 0) {
            mNoticeEntityList.addAll(noticeEntityList);
            notifyItemChanged(position);
        } else {
            if (mNoticeEntityList.size() == noticeEntityList.size()) {
                for (int i = 0; i < noticeEntityList.size(); i++) {
                    // Calls getTitle on the stored notice first, so a stored notice with a null
                    // title throws NullPointerException here.
                    boolean isNotify = !mNoticeEntityList.get(i).getTitle().equals(noticeEntityList.get(i).getTitle());
                    if (isNotify) {
                        mNoticeEntityList.clear();
                        mNoticeEntityList.addAll(noticeEntityList);
                        notifyItemChanged(position);
                        return;
                    }
                }
            } else {
                mNoticeEntityList.clear();
                mNoticeEntityList.addAll(noticeEntityList);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Returns the live list, not a copy. Any change a caller makes is seen by the next bind and by
     * the marquee click listener.
     */
    public List<NoticeEntity> getNoticeEntityList() {
        return mNoticeEntityList;
    }

    /**
     * Always replaces the news and rebinds, with no comparison.
     */
    public void notifyNews(int position, List<FeedInfoEntity> newsList) {
        mNewsList.clear();
        mNewsList.addAll(newsList);
        notifyItemChanged(position);
    }

    /**
     * Checks for changes by comparing getDiscoveryId position by position. On first load, on a
     * size change, or at the first differing id, the list is replaced and the row rebound.
     */
    public void notifyDiscovery(int position, List<DiscoveryEntity> discoveryEntityList) {
        if (mDiscoveryEntityList.size() <= 0) {
            mDiscoveryEntityList.addAll(discoveryEntityList);
            notifyItemChanged(position);
        } else {
            if (mDiscoveryEntityList.size() == discoveryEntityList.size()) {
                for (int i = 0; i < discoveryEntityList.size(); i++) {
                    boolean isSame = discoveryEntityList.get(i).getDiscoveryId() == mDiscoveryEntityList.get(i).getDiscoveryId();
                    if (!isSame) {
                        mDiscoveryEntityList.clear();
                        mDiscoveryEntityList.addAll(discoveryEntityList);
                        notifyItemChanged(position);
                        return;
                    }
                }
            } else {
                mDiscoveryEntityList.clear();
                mDiscoveryEntityList.addAll(discoveryEntityList);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Always replaces the activity list and rebinds. An empty list makes the bind skip the row's
     * content.
     */
    public void notifyAreaActivity(int position, List<DiscoveryEntity> actList) {
        mAreaActivityEntityList.clear();
        mAreaActivityEntityList.addAll(actList);
        notifyItemChanged(position);
    }

    /**
     * Always replaces the union list and rebinds. The new size also decides between the
     * four-column grid and the horizontal list.
     */
    public void notifyCompanyUnion(int position, List<UnionServiceEntity> unionList) {
        mUnionServiceEntityList.clear();
        mUnionServiceEntityList.addAll(unionList);
        notifyItemChanged(position);
    }

    /**
     * Always replaces the style entries and rebinds.
     */
    public void notifyLandscapes(int position, List<LandscapeEntity> landScapes) {
        mLandScapeEntityList.clear();
        mLandScapeEntityList.addAll(landScapes);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the group's module string to a view type. For example, "UnionStyle" gives
        // COMPANY_STYLE_TYPE (6). An unknown or null module gives -1, because equals on a string
        // literal returns false for null.
        String groupModule = mData.get(position).getGroupModule();
        return "ToolGroup".equals(groupModule) ? FUNCTION_SERVICE_TYPE :
                "NoticeGroup".equals(groupModule) ? NOTICES_TYPE :
                        "PartitionGroup".equals(groupModule) ? PARTITION_SERVICE_TYPE :
                                "RecommendGroup".equals(groupModule) ? RECOMMEND_TYPE :
                                        "B2BServiceGroup".equals(groupModule) ? B2B_SERVICE_TYPE :
                                                "UnionGroup".equals(groupModule) ? COMPANY_UNION_TYPE :
                                                        "UnionStyle".equals(groupModule) ? COMPANY_STYLE_TYPE :
                                                                "NewsGroup".equals(groupModule) ? NEWS_TYPE :
                                                                        "ActivityGroup".equals(groupModule) ? AREA_ACTIVITY_TYPE : -1;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Cancels the timer and drops it, so the next recommend bind with more than three goods builds
     * a new one. Call this when the host goes away; otherwise the timer keeps ticking for up to 24
     * hours and keeps scrolling the carousel.
     */
    public void onDestroyAdapter() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Holds the row view and the nested grid for the tool menu. The layout manager and adapter are
     * set on each bind, not here.
     */
    class FunctionServiceViewHolder extends RecyclerView.ViewHolder {
        private View mConvertView;

        private RecyclerView mFunctionServiceRcv;

        public FunctionServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            mConvertView = itemView;

            mFunctionServiceRcv = itemView.findViewById(R.id.function_service_rcv);
        }

        public View getConvertView() {
            return mConvertView;
        }
    }

    class NoticesViewHolder extends RecyclerView.ViewHolder {
        private View mConvertView;
        private UPMarqueeView mMarqueeView;

        public NoticesViewHolder(@NonNull View itemView) {
            super(itemView);
            mConvertView = itemView;
            mMarqueeView = itemView.findViewById(R.id.marquee_view);
            /**
             * 公告点击
             */
            mMarqueeView.setOnItemClickListener((position, view) -> {
                Log.i(TAG, "position = " + position + "  mNoticeEntityList.size() = " + mNoticeEntityList.size());
                if (position >= 0 && position < mNoticeEntityList.size()) {
                    NoticeDialog noticeDialog = new NoticeDialog(mContext, mNoticeEntityList.get(position).getTitle(),
                            mNoticeEntityList.get(position).getContent());
                    noticeDialog.show();
                }
            });
        }

        public View getConvertView() {
            return mConvertView;
        }
    }

    /**
     * Holds the nested grid for partition cards. The two-column layout manager and adapter are set
     * on each bind.
     */
    class PartitionServiceViewHolder extends RecyclerView.ViewHolder {
        private View mConvertView;

        private RecyclerView mPartitionServiceRcv;

        public PartitionServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            mConvertView = itemView;

            mPartitionServiceRcv = itemView.findViewById(R.id.partition_service_rcv);
        }

        public View getConvertView() {
            return mConvertView;
        }
    }

    /**
     * Owns the recommend carousel: a title, a horizontal pager of goods and two page indicators.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        private View mConvertView;

        private TextView mRecommendNameTv;
        private HorizontalRecyclerView mGoodsRecommendRcv;
        private View mIndicatorView;
        private View mIndicator2View;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            mConvertView = itemView;

            mRecommendNameTv = itemView.findViewById(R.id.recommend_name_tv);
            mGoodsRecommendRcv = itemView.findViewById(R.id.goods_recommend_rcv);

            mIndicatorView = itemView.findViewById(R.id.indicator_view);
            mIndicator2View = itemView.findViewById(R.id.indicator2_view);

            //初始化网格布局管理器：1行3列
            mPagerGridLayoutManager = new PagerGridLayoutManager(
                    1, 3,
                    1);
            mPagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSizeChanged(int allPage) {
                }

                @Override
                public void onPageSelect(int pageIndex) {
                    // Points the next tick at the other page, then shows that page's category name
                    // and highlights the matching indicator. For example, landing on page 1 takes
                    // the title from category 1, highlights the second indicator and aims the next
                    // tick at page 0. A missing category or a null category list is logged instead
                    // of thrown.
                    mPageIndex = pageIndex == 1 ? 0 : 1;
                    try {
                        mRecommendNameTv.setText(mGroupCategoryEntityList.get(pageIndex).getGroupName());
                        if (pageIndex == 0) {
                            mIndicatorView.setBackgroundColor(mContext.getResources().getColor(R.color.indicator_selected_color));
                            mIndicator2View.setBackgroundColor(mContext.getResources().getColor(R.color.indicator_un_elected_color));
                        } else {
                            mIndicatorView.setBackgroundColor(mContext.getResources().getColor(R.color.indicator_un_elected_color));
                            mIndicator2View.setBackgroundColor(mContext.getResources().getColor(R.color.indicator_selected_color));
                        }
                    } catch (IndexOutOfBoundsException e) {
                        Log.e(TAG, e.getMessage());
                    } catch (NullPointerException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });
            // The snap helper makes a swipe stop on a whole page, not part-way between pages.
            mGoodsRecommendRcv.setLayoutManager(mPagerGridLayoutManager);
            //设置滚动辅助工具
            PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
            pageSnapHelper.attachToRecyclerView(mGoodsRecommendRcv);
        }

        public View getConvertView() {
            return mConvertView;
        }
    }

    class B2BServiceViewHolder extends RecyclerView.ViewHolder {
        private View mConvertView;

        private TextView mB2BServiceGroupNameTv;
        private ImageView mB2BServiceGroupIv;

        public B2BServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            mConvertView = itemView;
            mB2BServiceGroupNameTv = itemView.findViewById(R.id.b2b_service_group_name_tv);
            mB2BServiceGroupIv = itemView.findViewById(R.id.b2b_service_iv);
            // Records a click event, then opens the admin shop URL in the browser with the header
            // shown, share type 5 and a right-side "ActionCustomerService" action labelled with
            // the customer service text.
            mB2BServiceGroupIv.setOnClickListener(view -> {
                UmengEventUtil.onClick(mContext, "administration_service_entrance");
                BrowserParam browserParam = BrowserParam.getInstance()
                        .setUrl(UrlManager.adminshopUrl())
                        .setShowHead(true)
                        .setShareType(5)
                        .setRightAction("ActionCustomerService")
                        .setRightTxt("联系客服");
                Utils.navigation(mContext, "/web/BrowserModule", "param", browserParam);
            });
        }

        public View getConvertView() {
            return mConvertView;
        }
    }

    /**
     * Holds the group title and the nested list for union services. Which layout manager that list
     * gets is decided on each bind by the list size.
     */
    class CompanyUnionViewHolder extends RecyclerView.ViewHolder {
        private View mConvertView;

        private TextView mCompanyUnionGroupNameTv;
        private HorizontalRecyclerView mCompanyUnionRcv;

        public CompanyUnionViewHolder(@NonNull View itemView) {
            super(itemView);
            mConvertView = itemView;
            mCompanyUnionGroupNameTv = itemView.findViewById(R.id.company_union_group_name_tv);
            mCompanyUnionRcv = itemView.findViewById(R.id.company_union_rcv);
        }

        public View getConvertView() {
            return mConvertView;
        }
    }

    class CompanyStyleViewHolder extends RecyclerView.ViewHolder {
        private View mConvertView;

        private TextView mCompanyStyleGroupNameTv;
        private TextView mMoreTv;
        private HorizontalRecyclerView mCompanyStyleRcv;

        public CompanyStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            mConvertView = itemView;
            mCompanyStyleGroupNameTv = itemView.findViewById(R.id.company_style_group_name_tv);
            mMoreTv = itemView.findViewById(R.id.more_tv);
            mCompanyStyleRcv = itemView.findViewById(R.id.company_style_rcv);
            // Opens the "dbh-union/" path under UrlManager.domain() in the browser with the header
            // shown.
            mMoreTv.setOnClickListener(view -> {
                Utils.navigation(mContext, "/web/BrowserModule", "param",
                        BrowserParam.getInstance().setUrl(String.format("%s%s", UrlManager.domain(), "dbh-union/"))
                                .setShowHead(true));
            });
        }

        public View getConvertView() {
            return mConvertView;
        }
    }

    /**
     * Holds the news title, a "more" link and the vertical news list.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        private View mConvertView;

        private TextView mNewsGroupNameTv;
        private TextView mMoreTv;
        private RecyclerView mNewsRcv;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            mConvertView = itemView;
            mNewsGroupNameTv = itemView.findViewById(R.id.news_group_name_tv);
            mNewsRcv = itemView.findViewById(R.id.news_rcv);
            mMoreTv = itemView.findViewById(R.id.more_tv);
            // Opens the discovery list screen and passes the news endpoint path as its url extra.
            mMoreTv.setOnClickListener(view -> {
                Utils.navigation(mContext, "/discovery/DiscoveryListActivity", "url", "business/v2/info/discoveries");
            });
        }

        public View getConvertView() {
            return mConvertView;
        }
    }

    /**
     * Holds the activity title, a "more" link and the horizontal list of activity cards.
     */
    class AreaActivityHolder extends RecyclerView.ViewHolder {
        private View mConvertView;

        private TextView mActivityGroupName;
        private TextView mMoreTv;
        private HorizontalRecyclerView mActivityRcv;

        public AreaActivityHolder(@NonNull View itemView) {
            super(itemView);
            mConvertView = itemView;
            mActivityGroupName = itemView.findViewById(R.id.activity_group_name_tv);
            mActivityRcv = itemView.findViewById(R.id.area_activity_rcv);
            mMoreTv = itemView.findViewById(R.id.more_tv);
            // Opens the same discovery list screen as the news row, with the activity endpoint
            // path as its url extra.
            mMoreTv.setOnClickListener(view -> {
                Utils.navigation(mContext, "/discovery/DiscoveryListActivity", "url", "business/v2/act/infos");
            });
        }
    }

    /**
     * Used for modules getItemViewType does not recognise. It inflates item_home_empty, and
     * onBindViewHolder has no branch for it, so it shows nothing.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
