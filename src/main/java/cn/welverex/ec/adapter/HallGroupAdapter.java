/*
 * Pages a list of OnlineHallShopFragment instances in a tabbed pager, with tab titles taken from a
 * parallel list. setData replaces both lists and tells the pager to refresh, and getItemPosition
 * lets that refresh drop any page whose fragment is no longer in the list.
 */
package cn.welverex.ec.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.welverex.ec.mvp.view.fragment.OnlineHallShopFragment;

import java.util.ArrayList;
import java.util.List;

public class HallGroupAdapter extends FragmentStatePagerAdapter {

    private List<OnlineHallShopFragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private Context context;

    public HallGroupAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    /**
     * The two lists are paired by index: getPageTitle reads tabTitles at the same position that
     * getCount sizes from fragments, so tabTitles needs at least as many entries.
     */
    public void setData(List<OnlineHallShopFragment> fragments,List<String> tabTitles) {
        this.tabTitles=tabTitles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }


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
