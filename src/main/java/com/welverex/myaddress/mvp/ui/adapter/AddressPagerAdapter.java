/*
 * Drives a pager of cascading list pages: buildings on page 0, the floors of the selected building
 * on page 1, and the doorplates of the selected floor on page 2. Page creation, the click
 * listeners and the tab titles all share the selected building, floor and door fields. A click
 * updates its level's choice, clears deeper choices when the choice changed, flags the chosen
 * entry, refills the next page and moves the pager forward. The listener receives the full choice
 * after a doorplate click, or after a floor click when only two pages are shown.
 */
package com.welverex.myaddress.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.lzm.common.service.entity.AddressFloorInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;
import cn.welverex.lzm.common.service.entity.Doorplate;

import com.welverex.myaddress.R;

import java.util.ArrayList;
import java.util.List;

public class AddressPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so page 0 still gets a list if setData is never called or is given null.
     */
    private List<BuildingInfo> buildingInfos = new ArrayList<>();
    private BuildingInfo selectedBuilding;
    private AddressFloorInfo selectedFloor;
    private Doorplate selectedDoor;
    private ViewPager pager;
    /**
     * Number of pages. Pages are indexed into the three-element adapter array by position, so this
     * is expected to be at most 3.
     */
    private int count;
    private PagerSlidingTabStrip tabStrip;
    /**
     * Holds one adapter per level for the whole lifetime of this pager adapter. Pages that are
     * destroyed and re-created reuse the same data, and a click on one page can refill another
     * page's list.
     */
    private AddressItemAdapter[] addressItemAdapters;

    public AddressPagerAdapter(Context context, ViewPager pager, PagerSlidingTabStrip tabStrip, BuildingInfo selectedBuilding, AddressFloorInfo selectedFloor, Doorplate selectedDoor, int count) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.pager = pager;
        this.count = count;
        this.tabStrip = tabStrip;
        this.selectedBuilding = selectedBuilding;
        this.selectedFloor = selectedFloor;
        this.selectedDoor = selectedDoor;
        addressItemAdapters = new AddressItemAdapter[] {
                new AddressItemAdapter(context),
                new AddressItemAdapter(context),
                new AddressItemAdapter(context)
        };
    }

    public void setData(List<BuildingInfo> buildingInfos) {
        // A null list is ignored and the previous list is kept.
        if (buildingInfos == null) {
            return;
        }
        this.buildingInfos = buildingInfos;
        // With no preselected building, the picker defaults down the first branch. For example,
        // buildings [A, B], where A has floors [1F, 2F] and 1F has doors [101], give A, 1F and
        // 101. The selected flags on the entries are not touched here.
        if (selectedBuilding == null && buildingInfos.size() >= 1) {
            selectedBuilding = buildingInfos.get(0);

            if (selectedBuilding.getFloorList().size() >= 1) {
                selectedFloor = selectedBuilding.getFloorList().get(0);

                if (selectedFloor.getDoorplateList().size() >= 1) {
                    selectedDoor = selectedFloor.getDoorplateList().get(0);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key object is its inflated view, returned by instantiateItem.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is inflated for every page instance, but the list adapter for that level is
        // shared.
        View view = LayoutInflater.from(context).inflate(R.layout.address_picker_list, null);
        container.addView(view);

        ListView lvAddress = view.findViewById(R.id.lv_address);

        switch (position) {
            case 0:
                addressItemAdapters[0].setData(buildingInfos);
                break;

            case 1:
                // Before a building is chosen, the floor page keeps whatever its adapter already
                // holds, which is empty at first.
                if (selectedBuilding != null) {
                    addressItemAdapters[1].setData(selectedBuilding.getFloorList());
                }
                break;

            case 2:
                if (selectedFloor != null) {
                    addressItemAdapters[2].setData(selectedFloor.getDoorplateList());
                }
                break;
        }

        lvAddress.setAdapter(addressItemAdapters[position]);

        checkListener(lvAddress, position);

        return view;
    }

    private void checkListener(ListView listView, int position) {
        // Avoids stacking a second listener. Each listener is bound to the page position, which
        // serves as its level.
        if (listView.getOnItemClickListener() != null) {
            return;
        }

        listView.setOnItemClickListener(new OnAddressItemClickListener(position));
    }

    class OnAddressItemClickListener implements AdapterView.OnItemClickListener {
        private int level;
        public OnAddressItemClickListener(int level) {
            this.level = level;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (level) {
                case 0:
                    BuildingInfo building = buildingInfos.get(position);
                    // Choosing a different building drops the floor and door and empties the
                    // doorplate page. Clicking the current building again keeps the deeper
                    // choices. The floor page is refilled in notifySelected.
                    if (building != selectedBuilding) {
                        selectedFloor = null;
                        selectedDoor = null;
                        addressItemAdapters[2].setData(new ArrayList<Doorplate>());
                    }
                    selectedBuilding = building;
                    break;

                case 1:
                    // Reference comparison: picking another floor clears only the door and keeps
                    // the building.
                    if (selectedBuilding.getFloorList().get(position) != selectedFloor) {
                        selectedDoor = null;
                    }
                    selectedFloor = selectedBuilding.getFloorList().get(position);
                    break;

                case 2:
                    // Reachable only once the doorplate page has been filled from a selected
                    // floor.
                    selectedDoor = selectedFloor.getDoorplateList().get(position);
                    break;
            }

            notifySelected(level);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // Tabs show empty titles until their level has a choice, and they are refreshed
                // through tabStrip.notifyDataSetChanged.
                return selectedBuilding == null ? "" : selectedBuilding.getBuildingName();

            case 1:
                return selectedFloor == null ? "" : selectedFloor.getFloorName();

            case 2:
                return selectedDoor == null ? "" : selectedDoor.getDoorplateName();
        }
        return super.getPageTitle(position);
    }

    /**
     * Sets the selected flag, which AddressItemAdapter reads to show the marker, on exactly the
     * chosen entry of the clicked level by reference equality. It then advances the pager and
     * redraws the clicked list and the tab titles.
     */
    private void notifySelected(int level) {

        switch (level) {

            case 0:

                for (BuildingInfo b : buildingInfos) {
                    if (b == selectedBuilding) {
                        b.setSelected(true);
                    } else {
                        b.setSelected(false);
                    }
                }

                // 选择楼栋后切换到楼层列表
                addressItemAdapters[1].setData(selectedBuilding.getFloorList());
                pager.setCurrentItem(1);

                break;

            case 1:

                for (AddressFloorInfo f : selectedBuilding.getFloorList()) {
                    if (f == selectedFloor) {
                        f.setSelected(true);
                    } else {
                        f.setSelected(false);
                    }
                }

                // 选择楼层后切换到房间列表
                addressItemAdapters[2].setData(selectedFloor.getDoorplateList());
                pager.setCurrentItem(2);

                // 只有两级儿的情况下，在选中楼层后，楼层下默认的房间号儿就被选中
                if (count - 1 == 1) {
                    // Example: floor 2F with doors [201, 202] auto-selects 201, and the listener
                    // gets the building, 2F and 201. A floor with no doors passes a null door.
                    selectedDoor = selectedFloor.getDoorplateList().isEmpty() ? null : selectedFloor.getDoorplateList().get(0);
                    for (Doorplate d : selectedFloor.getDoorplateList()) {
                        // With no door chosen, the loop exits before changing any flags, so
                        // existing flags stay as they were.
                        if (selectedDoor == null) {
                            break;
                        }

                        if (d == selectedDoor) {
                            d.setSelected(true);
                        } else {
                            d.setSelected(false);
                        }
                    }
                    if (listener != null) {
                        listener.onSelected(selectedBuilding, selectedFloor, selectedDoor);
                    }
                }
                break;

            case 2:

                for (Doorplate d : selectedFloor.getDoorplateList()) {
                    if (selectedDoor == null) {
                        break;
                    }

                    if (d == selectedDoor) {
                        d.setSelected(true);
                    } else {
                        d.setSelected(false);
                    }
                }
                if (listener != null) {
                    listener.onSelected(selectedBuilding, selectedFloor, selectedDoor);
                }

                break;
        }

        // Redraws the clicked list so its selection marker moves to the new entry.
        addressItemAdapters[level].notifyDataSetChanged();

        // 更新TAB的text
        tabStrip.notifyDataSetChanged();
    }

    private SelectedListener listener;

    public void setSelectedListener(SelectedListener listener) {
        this.listener = listener;
    }

    public interface SelectedListener {
        void onSelected(BuildingInfo buildingInfo, AddressFloorInfo addressFloorInfo, Doorplate doorplate);
    }
}
