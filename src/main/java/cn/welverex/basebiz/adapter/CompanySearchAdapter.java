/*
 * Shows company search results, with the name and building names on each row, and passes a row
 * click with its position and company to the ItemClickListener given to setClickListener. Each
 * bind attaches a new ClickListener holding that row's position and company, so a reused row
 * reports the item it now shows. The listener field is read at click time, so it can be set or
 * replaced after binding; with none set, a click does nothing.
 */
package cn.welverex.basebiz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.adapter.viewholder.ChooseCompanyHolder;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchAdapter extends RecyclerView.Adapter<ChooseCompanyHolder> {

    private List<ItemCompany> companies = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private ItemClickListener clickListener;

    public CompanySearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is held by reference and must not be null, because getItemCount calls size on it.
     */
    public void refreshData(List<ItemCompany> companies) {
        this.companies = companies;
        notifyDataSetChanged();
    }

    @Override
    public ChooseCompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_company_choose, parent, false);
        return new ChooseCompanyHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseCompanyHolder holder, int position) {
        final ItemCompany company = companies.get(position);
        ViewUtil.setTextView(holder.tvCompanyName, company.getCompanyName());
        ViewUtil.setTextView(holder.tvBuilding, company.getBuildingNames());
        ClickListener listener = new ClickListener(position, company);
        holder.itemView.setOnClickListener(listener);
    }

    /**
     * Stores the position and company as they were at bind time; if the list changes without a
     * rebind, a click still reports those stored values.
     */
    class ClickListener implements View.OnClickListener {

        private int position;
        private ItemCompany company;

        public ClickListener(int position, ItemCompany company) {
            this.position = position;
            this.company = company;
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(position, company);
            }
        }
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {

        void onItemClick(int position, ItemCompany company);
    }
}
