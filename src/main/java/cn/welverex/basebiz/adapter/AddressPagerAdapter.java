/*
 * Drives a picker with up to three levels (building, floor and doorplate), each shown as a
 * ViewPager page holding a ListView backed by one of three AddressItemAdapter instances. The
 * current building, floor and door are shared state: page titles read them, item clicks set them,
 * and notifySelected marks the chosen entry, loads the next level's list, moves the pager forward
 * and refreshes the tab strip. With count 3 the doorplate click reports the result to
 * SelectedListener; with count 2 the floor click does.
 */
package cn.welverex.basebiz.adapter;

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
import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.lzm.common.service.entity.AddressFloorInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;
import cn.welverex.lzm.common.service.entity.Doorplate;

import java.util.ArrayList;
import java.util.List;

public class AddressPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<BuildingInfo> buildingInfos = new ArrayList<>();
    private BuildingInfo selectedBuilding;
    private AddressFloorInfo selectedFloor;
    private Doorplate selectedDoor;
    private ViewPager pager;
    private int count;
    private PagerSlidingTabStrip tabStrip;

    /**
     * Holds one adapter per level, indexed by page position (0 building, 1 floor, 2 doorplate).
     * They live as long as this object, so their lists survive when the pager destroys and
     * recreates a page view.
     */
    private AddressItemAdapter[] addressItemAdapters;
    private SelectedListener selectedListener;

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * count becomes getCount. The three selections preselect a path, or may be null so that
     * setData picks defaults.
     */
    public AddressPagerAdapter(Context context, ViewPager pager, PagerSlidingTabStrip tabStrip,
            BuildingInfo selectedBuilding, AddressFloorInfo selectedFloor, Doorplate selectedDoor,
            int count) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.pager = pager;
        this.count = count;
        this.tabStrip = tabStrip;
        this.selectedBuilding = selectedBuilding;
        this.selectedFloor = selectedFloor;
        this.selectedDoor = selectedDoor;
        addressItemAdapters = new AddressItemAdapter[]{new AddressItemAdapter(context),
                new AddressItemAdapter(context), new AddressItemAdapter(context)};
    }

    /**
     * A null list is ignored and the previous data stays. If no building was preselected, the
     * first building is chosen, then its first floor and that floor's first doorplate, each only
     * when its list is non-empty. For example, a first building with floors [F1, F2] where F1 has
     * no doorplates leaves F1 selected and the door null.
     */
    public void setData(List<BuildingInfo> buildingInfos) {
        if (buildingInfos == null) {
            return;
        }
        this.buildingInfos = buildingInfos;
        if (this.selectedBuilding == null && buildingInfos.size() >= 1) {
            this.selectedBuilding = buildingInfos.get(0);
            if (this.selectedBuilding.getFloorList().size() >= 1) {
                this.selectedFloor = this.selectedBuilding.getFloorList().get(0);
                if (this.selectedFloor.getDoorplateList().size() >= 1) {
                    this.selectedDoor = this.selectedFloor.getDoorplateList().get(0);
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
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each call inflates a fresh page and adds it to the container. The returned view is
        // itself the key that isViewFromObject compares by identity and destroyItem removes.
        View view = LayoutInflater.from(context).inflate(R.layout.address_picker_list, null);
        container.addView(view);
        ListView listView = view.findViewById(R.id.lv_address);
        switch (position) {
            case 0:
                // 设置全部楼栋数据
                addressItemAdapters[position].setData(buildingInfos);
                break;
            case 1:
                if (selectedBuilding != null) {
                    // 设置选中楼栋的楼层数据
                    addressItemAdapters[position].setData(selectedBuilding.getFloorList());
                }
                break;
            case 2:
                if (selectedFloor != null) {
                    // 设置选中楼层的门牌数据
                    addressItemAdapters[position].setData(selectedFloor.getDoorplateList());
                }
                break;
            default:
                break;
        }
        listView.setAdapter(addressItemAdapters[position]);
        checkListener(listView, position);
        return view;
    }

    /**
     * The ListView is new on each instantiateItem, so the guard only prevents a second listener on
     * a list that already has one. The listener's level is the page position.
     */
    private void checkListener(ListView lv, int position) {
        if (lv.getOnItemClickListener() != null) {
            return;
        }

        lv.setOnItemClickListener(new OnAddressItemClickListener(position));
    }

    /**
     * Turns a row click into a selection at its level. Picking a different building clears floor
     * and door and empties the doorplate list; picking a different floor clears the door.
     * Comparison is by reference, so re-clicking the current building keeps the lower selections.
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
                    if (buildingInfos.get(position) != selectedBuilding) {
                        selectedFloor = null;
                        selectedDoor = null;
                        addressItemAdapters[2].setData(new ArrayList<Doorplate>());
                    }
                    selectedBuilding = buildingInfos.get(position);
                    break;
                case 1:
                    if (selectedBuilding.getFloorList().get(position) != selectedFloor) {
                        selectedDoor = null;
                    }
                    selectedFloor = selectedBuilding.getFloorList().get(position);
                    break;
                case 2:
                    selectedDoor = selectedFloor.getDoorplateList().get(position);
                    break;
                default:
                    break;
            }
            notifySelected(level);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // Titles come from the current selections, so a level with nothing chosen shows an
                // empty tab title.
                return selectedBuilding == null ? "" : selectedBuilding.getBuildingName();
            case 1:
                return selectedFloor == null ? "" : selectedFloor.getFloorName();
            case 2:
                return selectedDoor == null ? "" : selectedDoor.getDoorplateName();
            default:
                return super.getPageTitle(position);
        }
    }

    /**
     * Sets the selected flag on the chosen entry and clears it on its siblings, then loads that
     * entry's children into the next page's adapter and moves the pager there.
     */
    private void notifySelected(int pageIndex) {
        switch (pageIndex) {
            case 0:
                for (BuildingInfo b : buildingInfos) {
                    if (b == selectedBuilding) {
                        b.setSelected(true);
                    } else {
                        b.setSelected(false);
                    }
                }
                addressItemAdapters[pageIndex + 1].setData(selectedBuilding.getFloorList());
                pager.setCurrentItem(pageIndex + 1);
                break;
            case 1:
                for (AddressFloorInfo f : selectedBuilding.getFloorList()) {
                    if (f == selectedFloor) {
                        f.setSelected(true);
                    } else {
                        f.setSelected(false);
                    }
                }
                addressItemAdapters[pageIndex + 1].setData(selectedFloor.getDoorplateList());
                pager.setCurrentItem(pageIndex + 1);
                // With only two pages there is no doorplate page to click, so choosing a floor
                // finishes the flow. A preselected door is still marked first; the loop stops at
                // once when no door is set.
                if (count - 1 == 1) {     // 没有门牌这一级时，选中楼层后直接回调选中结果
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

                    if (selectedListener != null) {
                        selectedListener.onSelected(selectedBuilding, selectedFloor, selectedDoor);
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

                if (selectedListener != null) {
                    selectedListener.onSelected(selectedBuilding, selectedFloor, selectedDoor);
                }
                break;
            default:
                break;
        }

        // Redraws the clicked level so its markers update, and the tab strip so it picks up the
        // new titles from getPageTitle.
        addressItemAdapters[pageIndex].notifyDataSetChanged();
        tabStrip.notifyDataSetChanged();
    }

    /**
     * The doorplate may be null when the two-level flow ends without a door chosen.
     */
    public interface SelectedListener {

        void onSelected(BuildingInfo b, AddressFloorInfo f, Doorplate d);
    }
}
