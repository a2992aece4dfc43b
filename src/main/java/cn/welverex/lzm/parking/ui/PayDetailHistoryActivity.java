/*
 * Lists payment history records page by page and opens the detail screen for a tapped record.
 * initViews wires the list, status layout and refresh layout, then asks the presenter for page 1.
 * Pull-to-refresh requests page 1 again, and load-more requests the page after the last one
 * received. Every result lands in onPayHistory, which replaces or extends the shared data list,
 * ends whichever indicator was running and picks the content, empty or error state.
 */
package cn.welverex.lzm.parking.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.parking.R;
import cn.welverex.lzm.parking.R2;
import cn.welverex.lzm.parking.adapter.PayDetailHisAdapter;
import cn.welverex.lzm.parking.di.DaggerParkingComponent;
import cn.welverex.lzm.parking.entity.ParkingCardInfo;
import cn.welverex.lzm.parking.entity.ParkingCardRule;
import cn.welverex.lzm.parking.entity.ParkingPayHistory;
import cn.welverex.lzm.parking.entity.PaymentInfo;
import cn.welverex.lzm.parking.mvp.ParkingContract;
import cn.welverex.lzm.parking.mvp.ParkingPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/parking/PayDetailHistoryActivity")
public class PayDetailHistoryActivity extends BaseActivity<ParkingPresenter>
        implements ParkingContract.View, PayDetailHisAdapter.OnItemClickListener {

    @BindView(R2.id.rv_pay_history)
    RecyclerView rvPayHistory;
    @BindView(R2.id.srl_history)
    SmartRefreshLayout srlHistory;
    @BindView(R2.id.sl_pay_history)
    StatusLayout slHistory;
    private PayDetailHisAdapter hisAdapter;
    /**
     * Backing list for the adapter, which receives it at construction and again through setData
     * after each page; page 1 clears it and later pages append to it.
     */
    List<ParkingPayHistory> data = new ArrayList<>();
    /**
     * Last successful page response; its page number drives the next load-more request, and it
     * stays null until the first page arrives.
     */
    private ListResponse<ParkingPayHistory> payHistoryList;
    /**
     * Page size sent with every request, for both refresh and load-more.
     */
    private int pageSize = 10;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setTitle(R.string.title_activity_pay_history);
        titleBar.setHasReturn(true);
        ImmersionBar.with(this)
                .titleBar(titleBar.getResId())
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_pay_his;
    }

    @Override
    protected void initViews() {
        hisAdapter = new PayDetailHisAdapter(data);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPayHistory.setLayoutManager(layoutManager);
        rvPayHistory.setHasFixedSize(true);
        rvPayHistory.setAdapter(hisAdapter);

        // start in the loading state
        slHistory.setContentViewResId(R.id.rv_pay_history)
                .setEmptyViewResId(R.id.rl_no_data)
                .setLoadingViewResId(R.id.rl_loading)
                .setErrorViewResId(R.id.rl_load_failure)
                .initWithState(4);

        srlHistory.setOnRefreshListener(refreshLayout -> {
            mPresenter.getHistory(1, pageSize);
        });
        // Before any page has loaded there is no page number to advance, so the footer is
        // dismissed without making a request.
        srlHistory.setOnLoadMoreListener(refreshLayout -> {
            if (payHistoryList != null)
                mPresenter.getHistory(payHistoryList.getPageNum() + 1, pageSize);
            else
                srlHistory.finishLoadMore();
        });
        srlHistory.setRefreshHeader(new LzmRefreshHeader(this));
        srlHistory.setRefreshFooter(new ClassicsFooter(this));

        hisAdapter.setOnItemClickListener(this);
        // Initial load; setupActivityComponent must already have injected mPresenter by this
        // point.
        mPresenter.getHistory(1, pageSize);
    }

    @Override
    public void onCardInfo(boolean success, ParkingCardInfo cardInfo, String message) {

    }

    @Override
    public void onCardRules(boolean success, List<ParkingCardRule> rules, String message) {

    }

    @Override
    public void onPayHistory(boolean success, ListResponse<ParkingPayHistory> payHistoryList, String message) {
        if (success) {
            this.payHistoryList = payHistoryList;
            // Page 1 comes from the first load or a refresh, so old rows are dropped; any later
            // page is appended after load-more is ended.
            if (payHistoryList.getPageNum() == 1) {
                data.clear();
                srlHistory.finishRefresh();
            } else
                srlHistory.finishLoadMore();

            data.addAll(payHistoryList.getList());
            // Paging stops once the accumulated count equals the server total. With a total of 23
            // and a page size of 10, pages 1, 2 and 3 bring the count to 10, 20 and 23, and only
            // the third sets no-more-data.
            srlHistory.setNoMoreData(payHistoryList.getTotal() == data.size());
            hisAdapter.setData(data);

            // 1: content, 2: empty
            if (data.size() > 0)
                slHistory.setState(StatusLayout.STATE_CONTENT);
            else
                slHistory.setState(StatusLayout.STATE_EMPTY);
        } else {
            // Both indicators are ended because the failed request could have been either a
            // refresh or a load-more.
            srlHistory.finishRefresh();
            srlHistory.finishLoadMore();

            // Rows from earlier pages stay on screen after a failed request; only an empty list
            // switches to the error view.
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), message);
            // 3: error
            if (data.isEmpty())
                slHistory.setState(StatusLayout.STATE_ERROR);
        }
    }

    @Override
    public void onCarOrders(boolean success, PayParameters payParameters, int currentState, String message) {

    }

    @Override
    public void onPaymentInfo(boolean success, PaymentInfo paymentInfo, String message) {

    }

    @Override
    public void onClick(int position, ParkingPayHistory history) {
        // Opens the detail screen with the tapped record as its extra.
        PayDetailActivity.lunch(this, history);
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the module component with this activity as the view and injects it, which
        // supplies the mPresenter used for every history request.
        DaggerParkingComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
