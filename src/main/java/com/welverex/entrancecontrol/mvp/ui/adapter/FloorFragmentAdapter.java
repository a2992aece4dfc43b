/*
 * Gives a fragment pager one FloorFragment per FloorInfo and rebuilds them all at once in
 * refreshData. The two lists are parallel: the fragment at index i is built from the FloorInfo at
 * index i. This lets getCurrentGroup map a pager position back to its floor data.
 */
package com.welverex.entrancecontrol.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welverex.entrancecontrol.entity.FloorInfo;
import com.welverex.entrancecontrol.entity.LLingDoor;
import com.welverex.entrancecontrol.mvp.ui.FloorFragment;

import java.util.ArrayList;
import java.util.List;

public class FloorFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Has the same length and order as floorInfos after every refreshData. getItem, getCount and
     * getItemId all read from this list.
     */
    List<FloorFragment> fragments = new ArrayList<>();
    List<FloorInfo> floorInfos = new ArrayList<>();

    public FloorFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Ids and positions follow the fragment instances, so pages rebuilt by refreshData replace the
     * shown ones instead of the pager keeping the old fragments.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // After refreshData the old fragment objects are no longer in the list, so the pager gets
        // POSITION_NONE for them and drops them.
        return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    /**
     * A null list clears both lists, which leaves zero pages. The same lLingDoor is passed to
     * every new fragment.
     */
    public void refreshData(LLingDoor lLingDoor, List<FloorInfo> floorInfoList) {
        floorInfos.clear();
        if (floorInfoList != null) {
            floorInfos.addAll(floorInfoList);
        }

        fragments.clear();
        for (int i = 0; i < floorInfos.size(); i++) {
            fragments.add(FloorFragment.getInstance(lLingDoor, floorInfos.get(i)));
        }

        // Called only after both lists are rebuilt, so the pager's follow-up calls to getCount and
        // getItemPosition see consistent data.
        notifyDataSetChanged();
    }

    public void refreshCurrentPage(int position) {
    }

    public FloorInfo getCurrentGroup(int position) {
        // Positions outside the list give null. For example, with 3 floors, positions -1 and 3
        // both return null.
        if (position >= 0 && position < floorInfos.size()) {
            return floorInfos.get(position);
        }
        return null;
    }

}
