/*
 * Lists the user's companies with their certification status and lets the user make a certified
 * company the default. Clicking a row that is certified and not yet default calls the
 * switchCompany service. On success the old default is cleared, the clicked company is flagged as
 * default and the list redraws. onDestroy sets a flag so that a reply arriving later changes
 * nothing, and request errors go to the RxErrorHandler built in the constructor.
 */
package cn.welverex.basebiz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.adapter.viewholder.IdentifyCompanyHolder;
import cn.welverex.basebiz.app.AppLifecyclesImpl;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.ResponseErrorListenerImpl;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.mvp.model.api.MiscService;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.ViewUtil;

import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 单位认证状态列表适配器
 */
public class CompanyIdentityAdapter extends RecyclerView.Adapter<IdentifyCompanyHolder> {

    /**
     * Starts empty so getItemCount works before refreshData. refreshData replaces it by reference
     * and must not pass null, since getItemCount calls size on it.
     */
    private List<ItemCompany> companies = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Set by onDestroy and read by the network callback in switchCompany.
     */
    private boolean onDestroy;
    RxErrorHandler mErrorHandler;
    private ItemCompany lastDefaultComney;

    public CompanyIdentityAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        onDestroy = false;
        mErrorHandler = RxErrorHandler.builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
    }

    public void refreshData(List<ItemCompany> companies) {
        this.companies = companies;
        notifyDataSetChanged();
    }

    public void onDestroy() {
        onDestroy = true;
    }

    @Override
    public IdentifyCompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_company_status, parent, false);
        return new IdentifyCompanyHolder(view);
    }

    @Override
    public void onBindViewHolder(IdentifyCompanyHolder holder, int position) {
        final ItemCompany company = companies.get(position);
        ViewUtil.setTextView(holder.tvCompanyName, company.getCompanyName());
        // Statuses 1, 2 and 3 map to waiting, certified and failed; any other value writes no
        // status text in this method.
        switch (company.getStatus()) {
            case 1:
                // 等待认证
                ViewUtil.setTextView(holder.tvStatus, ResUtil.str(R.string.wait_certification));
                break;
            case 2:
                // 已认证
                ViewUtil.setTextView(holder.tvStatus, ResUtil.str(R.string.certificated));
                break;
            case 3:
                // 认证失败
                ViewUtil.setTextView(holder.tvStatus, ResUtil.str(R.string.certification_failed));
                break;
        }
        // Selected state follows isAuthened and isDefault, so the views can style themselves
        // through their state. The default marker is hidden, but keeps its space, for uncertified
        // companies.
        holder.tvStatus.setSelected(company.isAuthened());
        holder.vi_company_default.setSelected(company.isDefault());
        holder.vi_company_default.setVisibility(company.isAuthened() ? View.VISIBLE : View.INVISIBLE);
        // Each bind sets a new listener that captures this row's company. It does nothing for an
        // uncertified company or one that is already the default.
        holder.vi_identify_company.setOnClickListener(v -> {
            if (!company.isAuthened()) {
                return;
            }
            if (company.isDefault()) {
                return;
            }
            switchCompany(company);
        });
        ViewUtil.setTextView(holder.tvBuilding, company.getBuildingNames());
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    private void switchCompany(ItemCompany company) {
        // The service call is made on an IO thread and its result is observed on the main thread,
        // where the list and views may be changed.
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(MiscService.class)
                .switchCompany(company.getCompanyId())
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {

                    @Override
                    public void onNext(Map<String, Object> resultData) {
                        // Checked before anything is touched, so a reply after onDestroy neither
                        // shows a toast nor changes the list.
                        if (!onDestroy) {
                            // 更改默认单位
                            TipManager.showToast(AppLifecyclesImpl.getInstance().getContext(), "切换成功");
                            // Keeps at most one default: the old default, found by scanning, is
                            // set to 0 before the clicked company is set to 1. For example, with
                            // rows A (default) and B, clicking B leaves A at 0 and B at 1.
                            lastDefaultComney = getDefaultCompany();
                            if (lastDefaultComney != null) {
                                lastDefaultComney.setIsDefault(0);
                            }
                            company.setIsDefault(1);
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Returns the first company flagged as default, or null when the list is empty or none is
     * flagged.
     */
    private ItemCompany getDefaultCompany() {
        if (companies == null || companies.isEmpty()) {
            return null;
        }
        for (ItemCompany comp : companies) {
            if (comp.isDefault()) {
                return comp;
            }
        }
        return null;
    }
}
