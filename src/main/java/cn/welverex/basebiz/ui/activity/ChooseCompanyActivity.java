/*
 * Screen for picking a company. It requests companies from the injected CompanyPresenter during
 * view setup, and the user searches by name from the keyboard action or from the title bar's
 * right-hand text. The presenter answers through the CertificationCompanyContract.View callbacks,
 * and only onCompanySearched changes this screen. Tapping a result opens ApplyJoinCompanyActivity
 * for that company, and an EventBus event whose action is "activityFinish" closes this screen.
 */
package cn.welverex.basebiz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.adapter.CompanySearchAdapter;
import cn.welverex.basebiz.bean.BaseEvent;
import cn.welverex.basebiz.di.company.DaggerCompanyComponent;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.mvp.contract.CertificationCompanyContract;
import cn.welverex.basebiz.mvp.presenter.CompanyPresenter;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.SpacesItemDecoration;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCompanyActivity extends BaseActivity<CompanyPresenter> implements CertificationCompanyContract.View, TextView.OnEditorActionListener {

    @BindView(R2.id.et_company_name)
    EditText etCommpany;
    @BindView(R2.id.ic_clear)
    ImageView ivClear;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.rv_company_list)
    RecyclerView rvCompanyList;

    /**
     * Created in initViews and filled only by onCompanySearched. Its click listener supplies the
     * tapped ItemCompany.
     */
    private CompanySearchAdapter adapter;

    /**
     * Starts this screen from any Context with a plain Intent that carries no extras.
     */
    public static void lunch(Context context) {
        Intent intent = new Intent(context, ChooseCompanyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setTitle(R.string.choose_company);
        // The right-hand text works as the search button, and onClick matches it by its view id
        // tv_right.
        titleBar.setRightText(R.string.search);
        titleBar.setHasReturn(true);
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_choose_company;
    }

    @Override
    protected void initViews() {
        adapter = new CompanySearchAdapter(this);
        rvCompanyList.setLayoutManager(new LinearLayoutManager(this));
        rvCompanyList.addItemDecoration(new SpacesItemDecoration(this, DisplayUtil.dip2px(this, 2), R.color.c8));
        rvCompanyList.setAdapter(adapter);

        // This relies on mPresenter having been injected through setupActivityComponent
        // beforehand, or it is null here.
        mPresenter.getCompanies();

        etCommpany.setOnEditorActionListener(this);
        // Each row tap passes its ItemCompany to ApplyJoinCompanyActivity. The position is
        // ignored.
        adapter.setClickListener((position, itemCompany) -> ApplyJoinCompanyActivity.lunch(ChooseCompanyActivity.this, itemCompany));
    }

    @OnClick({R2.id.ic_clear, R2.id.tv_right})
    protected void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_clear) {
            // This only empties the field, so the results already shown stay until the next
            // search.
            etCommpany.setText("");
        } else if (id == R.id.tv_right) {
            // Leading and trailing spaces are dropped, so "  steel " is sent as "steel".
            String keywords = etCommpany.getText().toString().trim();
            mPresenter.searchCompany(keywords);
            ViewUtil.closeKeyboard(etCommpany);
        }

    }

    /**
     * EventBus delivers this on the main thread, so finish() runs on the UI thread. Events with
     * any other action are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event.getAction().equals("activityFinish")) {
            finish();
        }
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void onCompanyStatus(boolean isSuccess, List<ItemCompany> items, String msg) {

    }

    @Override
    public void onCompanySearched(boolean isSuccess, List<ItemCompany> items, String msg) {
        // A failed search shows the presenter's msg in a dialog titled dialog_tip_title and leaves
        // the list unchanged.
        if (isSuccess) {
            // With zero results the list is only made INVISIBLE and the adapter keeps its previous
            // rows. INVISIBLE keeps the layout space of both views.
            if (items.size() > 0) {
                tvEmpty.setVisibility(View.INVISIBLE);
                rvCompanyList.setVisibility(View.VISIBLE);
                adapter.refreshData(items);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rvCompanyList.setVisibility(View.INVISIBLE);
            }
        } else {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
        }
    }

    @Override
    public void onApplyComplete(boolean isSuccess, String msg) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // This searches on every editor action, whatever actionId or key event arrives, using the
        // same trimmed text as the title-bar button.
        mPresenter.searchCompany(etCommpany.getText().toString().trim());
        ViewUtil.closeKeyboard(etCommpany);
        // Returning false leaves the action unconsumed, so the EditText's default action handling
        // still runs.
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a company component from the app-wide component and this view, then injects this
        // activity's members, including the mPresenter that initViews and onClick use.
        DaggerCompanyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
