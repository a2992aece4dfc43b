/*
 * Shows one paged list in one of two modes, chosen by the menu id extra: a news list for a
 * non-zero id, or a company style menu list when the id is zero or missing. initViews builds both
 * adapters, attaches the one for the mode and requests the first page. It then wires
 * pull-to-refresh and load-more to reset or advance mPageNum before calling loadData, which asks
 * the presenter for 20 items per page. The callbacks onServiceNews and onCompanyStyleList stop the
 * refresh indicators and roll back the page counter on failure. They then either replace or append
 * to the backing list and toggle the empty and failure placeholder views.
 */
package cn.welverex.dabaihui.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.welverex.commom.entity.MenuItem;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.RouterUtil;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.dabaihui.R;
import cn.welverex.dabaihui.di.service.DaggerPlatformServiceComponent;
import cn.welverex.dabaihui.entity.CompanyStyleMenuEntity;
import cn.welverex.dabaihui.entity.ServiceNewsEntity;
import cn.welverex.dabaihui.mvp.contract.PlatformServiceContract;
import cn.welverex.dabaihui.mvp.presenter.PlatformServicePresenter;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业风采&集团要闻页面
 */

@Route(path = "/platform_service/ServiceNewsActivity")
public class ServiceNewsActivity extends BaseActivity<PlatformServicePresenter>
        implements PlatformServiceContract.View {


    @BindView(R.id.tool_bar)
    LzmBar mToolBar;
    @BindView(R.id.rcv_service_news)
    RecyclerView mRcvServiceNews;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * One-based page index sent with each request. Refresh resets it to 1, load-more increments
     * it, and a failed page above 1 is decremented again so the next load-more retries the same
     * page.
     */
    private int mPageNum = 1;

    /**
     * 集团要闻 信息列表
     */
    private List<ServiceNewsEntity> mList = new ArrayList<>();
    /**
     * Adapter for the news mode, built directly over mList, so mList must be changed in place with
     * clear and addAll rather than replaced for notifyDataSetChanged to show the change.
     */
    private CommonAdapter<ServiceNewsEntity> mAdapter;

    @BindView(R.id.view_data_empty)
    View mViewDataEmpty;
    @BindView(R.id.view_data_failure)
    View mViewDataFailure;


    /**
     * Backing list and adapter for the company style mode; the same in-place rule applies as for
     * mList.
     */
    private List<CompanyStyleMenuEntity> mCompanyStyleMenuEntityList = new ArrayList<>();
    private CommonAdapter<CompanyStyleMenuEntity> mCompanyStyleMenuEntityCommonAdapter;
    /**
     * 标题
     */
    public final static String MENU_TITLE = "menu_title";
    /**
     * 菜单 id
     */
    public final static String MENU_ID = "menu_id";
    /**
     * 初始化页面传过来的 id 用于判断请求列表类型
     */
    private int mMenuId;


    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c9)
                .statusBarDarkFont(true)
                .init();

        if (getIntent() != null) {
            // A missing extra yields 0, which selects the company style mode below.
            mMenuId = getIntent().getIntExtra(MENU_ID, 0);
            String title = getIntent().getStringExtra(MENU_TITLE);
            mToolBar.setTitle(title);
        }


        mSmartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setHeaderHeight(100);


        mAdapter = new CommonAdapter<ServiceNewsEntity>(this,
                R.layout.item_service_news_layout, mList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder,
                                   ServiceNewsEntity newsEntity, int position) {
                holder.setText(R.id.tv_news_title, newsEntity.getTitle())
                        .setText(R.id.tv_news_time,
                                TimeUtil.formatDataAccurateSecond(newsEntity.getPublishTime()));

                ImgLoader.loadCanNull(mContext, newsEntity.getCoverImg(),
                        (ImageView) holder.getView(R.id.iv_news), R.mipmap.placeholder_banner);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mList directly, which matches the rows because the adapter
                // is built over that same list; the news id goes to the content screen as an
                // Integer extra.
                int infoId = mList.get(position).getInfoId();
                Utils.navigation(ServiceNewsActivity.this, "/platform_service/ServiceContentActivity",
                        "INTENT_KEY_PLATFORM_NEWS_ID", Integer.valueOf(infoId));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // Reuses the news row layout, filling the title slot with the menu name and the time slot
        // with the creation time.
        mCompanyStyleMenuEntityCommonAdapter =
                new CommonAdapter<CompanyStyleMenuEntity>(this,
                        R.layout.item_service_news_layout, mCompanyStyleMenuEntityList) {
                    @Override
                    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder,
                                           CompanyStyleMenuEntity message, int position) {

                        holder.setText(R.id.tv_news_title, message.getMenuName())
                                .setText(R.id.tv_news_time, TimeUtil.formatDataAccurateSecond(message.getCreatedAt()));

                        ImgLoader.loadCanNull(mContext, message.getIconUrl(),
                                (ImageView) holder.getView(R.id.iv_news), R.mipmap.placeholder_banner);
                    }
                };
        mCompanyStyleMenuEntityCommonAdapter.
                setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        CompanyStyleMenuEntity companyStyleEntity =
                                mCompanyStyleMenuEntityList.get(position);

                        MenuItem menuItem = new MenuItem();
                        // Wraps the tapped entry in a MenuItem with the fixed jump type 1602 and
                        // the entry's menu id and name, and hands it to RouterUtil to navigate.
                        menuItem.setJumpType(1602);
                        menuItem.setMenuId(companyStyleEntity.getMenuId());
                        menuItem.setTitle(companyStyleEntity.getMenuName());
                        RouterUtil.onMenuItemClick(ServiceNewsActivity.this, menuItem);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });


        mRcvServiceNews.setLayoutManager(new LinearLayoutManager(this));
        // The same mMenuId test is repeated in loadData, so the attached adapter always matches
        // the kind of data requested.
        if (mMenuId != 0) {
            mRcvServiceNews.setAdapter(mAdapter);
        } else {
            mRcvServiceNews.setAdapter(mCompanyStyleMenuEntityCommonAdapter);
        }

        // The first page is requested before the listeners are set; refresh sets mPageNum back to
        // 1 and load-more increments it before calling loadData again.
        loadData();
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            loadData();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            loadData();
        });


    }

    private void loadData() {
        // Without an injected presenter nothing is requested. The page size is fixed at 20 in both
        // modes.
        if (mPresenter != null) {
            if (mMenuId != 0) {
                mPresenter.loadServiceNews(mMenuId, mPageNum, 20);
            } else {
                mPresenter.loadCompanyStyleList(mPageNum, 20);
            }

        }
    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_service_news;
    }


    @Override
    public void onServiceNews(boolean success, ListResponse<ServiceNewsEntity> data, String msg) {
        // Both indicators are finished on every response, because either gesture could have
        // started the request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // On failure or null data, a load-more that moved mPageNum from 2 to 3 is rolled back to
        // 2, so the next load-more asks for page 3 again; page 1 is never decremented.
        if (!(success && data != null) && mPageNum > 1) {
            mPageNum--;
        }

        if (success && data != null) {

            /** data 为空，列表也为空 */
            if (data.getTotal() == 0) {
                mViewDataEmpty.setVisibility(View.VISIBLE);
                mViewDataFailure.setVisibility(View.GONE);
                return;
            } else {
                /** data 不为空，有数据 */
                mViewDataEmpty.setVisibility(View.GONE);
                mViewDataFailure.setVisibility(View.GONE);
            }

            // The response's own page number, not mPageNum, decides between replacing and
            // appending. Page 1 or lower replaces the list, so a refresh drops old rows, while
            // page 3 appends to pages 1 and 2.
            if (data.getPageNum() <= 1) {
                mList.clear();
                mList.addAll(data.getList());
            } else {
                mList.addAll(data.getList());
            }
            mAdapter.notifyDataSetChanged();

        } else if (mList != null && mList.size() == 0) {
            // The failure view appears only while the list is empty; if rows are already shown, a
            // failed refresh or load-more keeps them and shows nothing extra.
            mViewDataEmpty.setVisibility(View.GONE);
            mViewDataFailure.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCompanyStyleList(boolean success,
                                   ListResponse<CompanyStyleMenuEntity> data, String msg) {
        // Follows onServiceNews step for step, but works on the company style list and its
        // adapter.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (!(success && data != null) && mPageNum > 1) {
            mPageNum--;
        }

        if (success && data != null) {

            /** data 为空，列表也为空 */
            if (data.getTotal() == 0) {
                mViewDataEmpty.setVisibility(View.VISIBLE);
                mViewDataFailure.setVisibility(View.GONE);
                return;
            } else {
                /** data 不为空，有数据 */
                mViewDataEmpty.setVisibility(View.GONE);
                mViewDataFailure.setVisibility(View.GONE);
            }

            if (data.getPageNum() <= 1) {
                mCompanyStyleMenuEntityList.clear();
                mCompanyStyleMenuEntityList.addAll(data.getList());
            } else {
                mCompanyStyleMenuEntityList.addAll(data.getList());
            }
            mCompanyStyleMenuEntityCommonAdapter.notifyDataSetChanged();

        } else if (mCompanyStyleMenuEntityList != null && mCompanyStyleMenuEntityList.size() == 0) {
            mViewDataEmpty.setVisibility(View.GONE);
            mViewDataFailure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Builds the platform service component from the app component, with this activity as the
        // contract view, then injects this activity's members.
        DaggerPlatformServiceComponent
                .builder()
                .appComponent(appComponent)
                .menuView(this)
                .build().inject(this);
    }
}
