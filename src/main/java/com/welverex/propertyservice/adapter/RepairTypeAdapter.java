/*
 * Shows repair items on a two-page pager, with one list per page: page 0 holds items of type 1 and
 * page 1 holds items of type 2, with titles "公共区域报修" and "企业报修". The constructor builds one list
 * adapter per page over the two backing lists. setData refills those lists and refreshes both the
 * list adapters and the pager. instantiateItem inflates a page, binds the adapter at that page
 * position and forwards row clicks, with the matching bean, to the listener.
 */
package com.welverex.propertyservice.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.welverex.basebiz.adapter.CommonAdapter;
import cn.welverex.basebiz.adapter.ViewHolder;

import com.welverex.propertyservice.R;
import com.welverex.propertyservice.entity.RepairTypeBean;

import java.util.ArrayList;
import java.util.List;

public class RepairTypeAdapter extends PagerAdapter {

    /**
     * May be null; row clicks are ignored until setSelectedListener is called.
     */
    private SelectedListener selectedListener;

    /**
     * setData clears and refills these lists in place, and the click handler indexes into them by
     * row position, so their order must match what each page's list shows.
     */
    private List<RepairTypeBean> publicType = new ArrayList<>();
    private List<RepairTypeBean> companyType = new ArrayList<>();
    /**
     * Index 0 is the public-area adapter and index 1 the company adapter; instantiateItem picks by
     * page position, so this order must agree with getCount and getPageTitle.
     */
    private List<CommonAdapter<RepairTypeBean>> adapters;


    public RepairTypeAdapter(Context context) {

        CommonAdapter<RepairTypeBean> publicTypeAdapter = new CommonAdapter<RepairTypeBean>(context, publicType, R.layout.menu_property_repair) {
            @Override
            public void convert(ViewHolder helper, RepairTypeBean item) {
                helper.setText(R.id.tv_content, item.getItem());
            }
        };

        CommonAdapter<RepairTypeBean> companyTypeAdapter = new CommonAdapter<RepairTypeBean>(context, companyType, R.layout.menu_property_repair) {
            @Override
            public void convert(ViewHolder helper, RepairTypeBean item) {
                helper.setText(R.id.tv_content, item.getItem());
            }
        };

        adapters = new ArrayList<>();
        adapters.add(publicTypeAdapter);
        adapters.add(companyTypeAdapter);
    }


    /**
     * Routes each bean by its type code: 1 goes to the first page, 2 to the second and any other
     * code is dropped; null data leaves both pages empty. Example: types [1, 2, 3, 1] give two
     * public items, one company item and one dropped.
     */
    public void setData(List<RepairTypeBean> data) {
        publicType.clear();
        companyType.clear();
        if (data != null) {
            for (RepairTypeBean bean : data) {
                if (bean.getType() == 1) {
                    publicType.add(bean);
                } else if (bean.getType() == 2) {
                    companyType.add(bean);
                }
            }
        }
        // Each list adapter is refreshed before the pager, so pages already on screen redraw with
        // the new rows.
        for (CommonAdapter<RepairTypeBean> adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two adapters and the two titles.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated page view as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent and added by hand; destroyItem removes the same view.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.address_picker_list, null);
        container.addView(view);
        ListView listView = view.findViewById(R.id.lv_address);
        listView.setAdapter(adapters.get(position));
        // position is the page and index is the row within that page, so the bean is read from
        // that page's list.
        listView.setOnItemClickListener((parent, view1, index, id) -> {
            if (null != selectedListener) {
                if (position == 0) {
                    selectedListener.onSelected(publicType.get(index));
                } else if (position == 1) {
                    selectedListener.onSelected(companyType.get(index));
                }
            }
        });
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "公共区域报修";
            case 1:
                return "企业报修";
            default:
                return super.getPageTitle(position);
        }
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface SelectedListener {
        void onSelected(RepairTypeBean repairTypeBean);
    }

}
