/*
 * Drives a three-level address picker (building, then floor, then doorplate) in which each level
 * is a ViewPager page holding a ListView backed by one of three AddressItemAdapters. setData loads
 * the buildings and picks default selections. Tapping a row updates the shared selection fields,
 * marks the chosen entity selected, loads the next level's list and moves the pager forward. Once
 * the last level is reached, the registered SelectedListener receives the building, floor and
 * door. Tab titles are read back from the current selections through getPageTitle.
 */
package com.welverex.propertyservice.adapter;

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

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.adapter.AddressItemAdapter;
import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.lzm.common.service.entity.AddressFloorInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;
import cn.welverex.lzm.common.service.entity.Doorplate;

import java.util.ArrayList;
import java.util.List;

public class AddressPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private PagerSlidingTabStrip tabStrip;
    /**
     * One adapter per level, indexed by page position, so count must not exceed 3. These adapters
     * outlive the page views, so a page rebuilt by the pager shows the same adapter again.
     */
    private AddressItemAdapter[] addressItemAdapters;
    /**
     * Number of pages to show. With 2, the floor is the final level and picking one completes the
     * selection (see notifySelected).
     */
    private int count;
    private List<BuildingInfo> buildingInfos = new ArrayList<>();
    private BuildingInfo selectedBuilding;
    private AddressFloorInfo selectedFloor;
    private ViewPager pager;
    private Doorplate selectedDoor;
    private SelectedListener selectedListener;

    /**
     * The three selections may be null. setData only fills in defaults when selectedBuilding is
     * null, so a passed-in building keeps its floor and door as given.
     */
    public AddressPagerAdapter(Context context,ViewPager pager,PagerSlidingTabStrip tabStrip, BuildingInfo selectedBuilding, AddressFloorInfo selectedFloor, Doorplate selectedDoor, int count) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

        this.pager=pager;
        this.count = count;
        this.tabStrip = tabStrip;
        this.selectedBuilding = selectedBuilding;
        this.selectedFloor = selectedFloor;
        this.selectedDoor = selectedDoor;
        this.addressItemAdapters = new AddressItemAdapter[]{new AddressItemAdapter(context), new AddressItemAdapter(context), new AddressItemAdapter(context)};
    }

    /**
     * A null list is ignored. Otherwise the list is held by reference. Defaults take the first
     * element at each level and stop at the first empty list. For example, buildings [A, B] where
     * A has floors [1F] and 1F has no doorplates select A and 1F and leave the door null.
     */
    public void setData(List<BuildingInfo> buildingInfos) {
        if (buildingInfos == null) {
            return;
        }

        this.buildingInfos = buildingInfos;
        if (selectedBuilding == null) {
            if (buildingInfos.size() >= 1) {
                selectedBuilding = buildingInfos.get(0);
                if (selectedBuilding.getFloorList().size() >= 1) {
                    selectedFloor = selectedBuilding.getFloorList().get(0);
                    if (selectedFloor.getDoorplateList().size() >= 1) {
                        selectedDoor = selectedFloor.getDoorplateList().get(0);
                    }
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
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without a parent and then added by hand. The same view is returned
        // as the page key, which isViewFromObject matches by identity.
        View view = LayoutInflater.from(context).inflate(R.layout.address_picker_list, null);
        container.addView(view);
        ListView listView = view.findViewById(R.id.lv_address);
        // Page 0 always gets the building list. Pages 1 and 2 are only refreshed when their parent
        // selection exists, so otherwise they keep whatever data their adapter already had.
        switch (position) {
            case 0:
                addressItemAdapters[0].setData(buildingInfos);
                break;
            case 1:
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
        listView.setAdapter(addressItemAdapters[position]);
        checkListener(listView, position);
        return view;
    }

    /**
     * Attaches the level's click handler only when the ListView has none, so a list never gets a
     * second handler.
     */
    private void checkListener(ListView listView, int position) {
        if (listView.getOnItemClickListener() != null) {
            return;
        }
        listView.setOnItemClickListener(new OnAddressItemClickListener(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return selectedBuilding == null ? "" : selectedBuilding.getBuildingName();
            case 1:
                return selectedFloor == null ? "" : selectedFloor.getFloorName();
            case 2:
                return selectedDoor == null ? "" : selectedDoor.getDoorplateName();
        }
        return super.getPageTitle(position);
    }

    /**
     * level is the page index the list sits on. It decides which selection a tapped row replaces.
     */
    class OnAddressItemClickListener implements AdapterView.OnItemClickListener {
        private int level;

        public OnAddressItemClickListener(int level) {
            this.level = level;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (level) {
                case 0:
                    // Entities are compared by reference. Choosing a different building drops the
                    // floor and door and empties the doorplate page. Tapping the current building
                    // keeps them.
                    if (buildingInfos.get(position) != selectedBuilding) {
                        selectedFloor = null;
                        selectedDoor = null;
                        addressItemAdapters[2].setData(new ArrayList<Doorplate>());
                    }
                    selectedBuilding = buildingInfos.get(position);
                    break;
                case 1:
                    // A new floor drops only the door. The doorplate list is reloaded in
                    // notifySelected.
                    if (selectedBuilding.getFloorList().get(position) != selectedFloor) {
                        selectedDoor = null;
                    }
                    selectedFloor = selectedBuilding.getFloorList().get(position);
                    break;
                case 2:
                    selectedDoor = selectedFloor.getDoorplateList().get(position);
                    break;
            }
            notifySelected(level);
        }
    }

    /**
     * type is the level just tapped. For example, tapping building B while A was selected: the
     * click handler clears floor and door, B is flagged selected, page 1 gets B's floors, the
     * pager moves to page 1, and the tabs read B, "" and "".
     */
    private void notifySelected(int type) {
        switch (type) {
            case 0:
                for (BuildingInfo info : buildingInfos) {
                    if (info == selectedBuilding) {
                        info.setSelected(true);
                    } else {
                        info.setSelected(false);
                    }
                }
                addressItemAdapters[1].setData(selectedBuilding.getFloorList());
                pager.setCurrentItem(1);
                break;
            case 1:
                for (AddressFloorInfo info : selectedBuilding.getFloorList()) {
                    if (info == selectedFloor) {
                        info.setSelected(true);
                    } else {
                        info.setSelected(false);
                    }
                }
                addressItemAdapters[2].setData(selectedFloor.getDoorplateList());
                pager.setCurrentItem(2);
                // With two pages, the floor pick is the last step. Doorplate flags are only
                // touched when a door is still selected, and the listener may receive a null door.
                if (count-1==1) {//只有两个页面
                    for (Doorplate doorplate : selectedFloor.getDoorplateList()) {
                        if (selectedDoor==null) {
                            break;
                        }
                        if (doorplate == selectedDoor) {
                            doorplate.setSelected(true);
                        } else {
                            doorplate.setSelected(false);
                        }
                    }
                    if (selectedListener!=null) {
                        selectedListener.onSelected(selectedBuilding, selectedFloor, selectedDoor);
                    }
                }
                break;
            case 2:
                // The loop exits at once when selectedDoor is null, so the flags are left
                // unchanged in that case.
                for (Doorplate doorplate : selectedFloor.getDoorplateList()) {
                    if (selectedDoor==null) {
                        break;
                    }
                    if (doorplate == selectedDoor) {
                        doorplate.setSelected(true);
                    } else {
                        doorplate.setSelected(false);
                    }
                }
               if (selectedListener!=null) {
                    selectedListener.onSelected(selectedBuilding, selectedFloor, selectedDoor);
                }
                break;
        }
        // Redraws the tapped level so its selected flags show, then makes the tab strip read the
        // updated titles from getPageTitle.
        addressItemAdapters[type].notifyDataSetChanged();
        tabStrip.notifyDataSetChanged();
    }

    public void setSelectedListener(SelectedListener listener) {
        this.selectedListener = listener;
    }

    public interface SelectedListener {
        void onSelected(BuildingInfo building, AddressFloorInfo floor, Doorplate doorplate);
    }
}
