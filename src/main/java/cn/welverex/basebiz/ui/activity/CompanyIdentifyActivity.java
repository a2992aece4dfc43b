/*
 * Screen that shows a company list from CompanyPresenter and offers an add action that opens
 * ChooseCompanyActivity. The list is requested in onResume, so it reloads on first show and every
 * time the screen returns to the foreground, for example after the user comes back from choosing a
 * company. Results arrive in onCompanyStatus, which switches between the list and an empty
 * placeholder; the other contract callbacks do nothing here. The adapter gets its own cleanup call
 * when the activity is destroyed.
 */
package cn.welverex.basebiz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.adapter.CompanyIdentityAdapter;
import cn.welverex.basebiz.di.company.DaggerCompanyComponent;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.mvp.contract.CertificationCompanyContract;
import cn.welverex.basebiz.mvp.presenter.CompanyPresenter;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.widget.SpacesItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * @Description :企业身份认证
 */

@Route(path = "/basebiz/CompanyIdentifyActivity")
public class CompanyIdentifyActivity extends BaseActivity<CompanyPresenter> implements CertificationCompanyContract.View {

    /**
     * This is the title bar's right-hand text, which becomes the add-company action on this
     * screen.
     */
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.rv_company_list)
    RecyclerView rvCompany;

    private CompanyIdentityAdapter companyAdapter;

    public static void lunch(Context context) {
        Intent intent = new Intent(context, CompanyIdentifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_company_identify);
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected void initViews() {
        // Colour c1 and the add_company text turn the shared right-hand title text into the action
        // that onClick handles.
        tvRight.setTextColor(ResUtil.color(R.color.c1));
        tvRight.setText(R.string.add_company);

        companyAdapter = new CompanyIdentityAdapter(this);
        rvCompany.setLayoutManager(new LinearLayoutManager(this));
        rvCompany.addItemDecoration(new SpacesItemDecoration(this, DisplayUtil.dip2px(this, 2), R.color.c8));
        rvCompany.setAdapter(companyAdapter);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_company_identify;
    }

    @OnClick({R2.id.tv_right})
    protected void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_right) {
            ChooseCompanyActivity.lunch(CompanyIdentifyActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initViews makes the list reload each time the activity
        // resumes, including after ChooseCompanyActivity closes.
        mPresenter.getCompanies();
    }

    @Override
    protected void onDestroy() {
        // Lets the adapter run its own cleanup before the base activity's teardown.
        companyAdapter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void onCompanyStatus(boolean isSuccess, List<ItemCompany> items, String msg) {
        // On failure, msg is shown in a dialog and the current list is left unchanged.
        if (isSuccess) {
            // When a successful load returns nothing, ll_empty is shown and the list is hidden but
            // not cleared, so old rows stay in the adapter. INVISIBLE keeps the layout space of
            // both views.
            if (items.size() > 0) {
                llEmpty.setVisibility(View.INVISIBLE);
                rvCompany.setVisibility(View.VISIBLE);
                companyAdapter.refreshData(items);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                rvCompany.setVisibility(View.INVISIBLE);
            }
        } else {
            TipManager.showDialog(this,ResUtil.str(R.string.dialog_tip_title),msg);
        }
    }

    @Override
    public void onCompanySearched(boolean isSuccess, List<ItemCompany> items, String msg) {

    }

    @Override
    public void onApplyComplete(boolean isSuccess, String msg) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a company component from the app-wide component and this view, and injects the
        // mPresenter that onResume relies on.
        DaggerCompanyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
