/*
 * Pages one fragment per order status and titles each tab with that status's title. The page count
 * comes from orderStatuses while the pages come from fragments, so the two lists must have the
 * same length and order.
 */
package cn.welverex.ec.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.welverex.lzm.common.service.entity.OrderStatus;

import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<OrderStatus> orderStatuses;
    private Context context;

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<OrderStatus> orderStatuses, Context context) {
        super(fm);
        this.fragments = fragments;
        this.orderStatuses = orderStatuses;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orderStatuses.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return orderStatuses.get(position).getTitle();
    }

    /**
     * Returning POSITION_NONE for a fragment no longer in the list lets a data change remove that
     * page; otherwise the fragment's current index is kept.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
