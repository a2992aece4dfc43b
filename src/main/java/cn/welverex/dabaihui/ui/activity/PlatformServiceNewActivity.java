/*
 * Lets the user browse platform service menus grouped in a nested list, and edit a short list of
 * favourite services that is kept in preferences. In normal mode a tap opens the service through
 * RouterUtil. After the edit button or a long press, taps add services to a draggable four-column
 * grid instead. mApplicationList, the grid adapter's data and the select flags inside mMenuGroups
 * all describe the same choice; syncApplicationList and refreshListData keep them in step.
 * Submitting leaves edit mode, writes the list as JSON under "home_service_icon" and posts an
 * EventBus event with that same key.
 */
package cn.welverex.dabaihui.ui.activity;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import cn.welverex.basebiz.help.TipManager;
import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.entity.MenuItem;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.RouterUtil;
import cn.welverex.commom.widget.SpacesItemDecoration;
import cn.welverex.dabaihui.R;
import cn.welverex.dabaihui.adapter.NestAdapter;
import cn.welverex.dabaihui.adapter.RecyclerTouchHelpCallBack;
import cn.welverex.dabaihui.di.service.DaggerPlatformServiceComponent;
import cn.welverex.commom.entity.MenuGroup;
import cn.welverex.dabaihui.mvp.contract.PlatformServiceContract;
import cn.welverex.dabaihui.mvp.presenter.PlatformServicePresenter;
import cn.welverex.lzm.pservice.adapter.DragAdapter;
import cn.welverex.lzm.pservice.adapter.DragIconAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements PlatformServiceContract.View so the injected presenter can hand menu groups to
 * onMenuGroup.
 */
@Route(path = "/platform_service/PlatformServiceNewActivity")
public class PlatformServiceNewActivity extends BaseActivity<PlatformServicePresenter> implements PlatformServiceContract.View {
    private static final String TAG = "PlatformServiceNewActivity";
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recycler_icon)
    RecyclerView mRecyTopIcon;
    @BindView(R.id.toolbar_rl)
    RelativeLayout mToolbarRl;
    @BindView(R.id.service_rcv)
    RecyclerView mServiceRcv;
    private NestAdapter mNestAdapter;
    /**
     * Created once and only changed in place (clear, addAll, remove), so the list passed to
     * NestAdapter in initAdapter stays the one that onMenuGroup fills.
     */
    private List<MenuGroup> mMenuGroups = new ArrayList<>();
    @BindView(R.id.tv_update)
    TextView mtvUpdate;
    @BindView(R.id.iv_icon_tips)
    ImageView ivTipsIcon;
    /**
     * Cached entry whose jumpType is 1601. It is kept out of the grid and out of the menu list,
     * but submitData appends it to the saved list so it stays in the stored preference.
     */
    private MenuItem menuItem = null;
    @BindView(R.id.tv_tip_txt)
    TextView tvTipTxt;
    @BindView(R.id.recycler_select)
    RecyclerView mRecySelectIcon;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private DragAdapter adapterTop;
    private DragIconAdapter topIconAdapter;
    /**
     * Current favourite services. During editing the grid adapter's data is the authority, and
     * syncApplicationList copies it here before each change.
     */
    private List<MenuItem> mApplicationList = new ArrayList<>();
    private RecyclerTouchHelpCallBack callback;
    /**
     * False means a tap on a service navigates; true means edit mode, where a tap adds the service
     * to the grid. Only selectBtn and submitData switch it.
     */
    private boolean itemClickFlag = false;
    /**
     * The long-press handler in initAdapter uses VibrationEffect on API 26 and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(mToolbarRl)
                .statusBarColor(R.color.c10)
                .statusBarDarkFont(true)
                .init();
        mBackIv.setOnClickListener(v -> PlatformServiceNewActivity.this.finish());
        mRecySelectIcon.setNestedScrollingEnabled(false);
        mRecyTopIcon.setNestedScrollingEnabled(false);
        mServiceRcv.setNestedScrollingEnabled(false);
        // Both grid adapters must exist before loadCacheList fills them, and mNestAdapter must
        // exist before loadData, because the result reaches onMenuGroup, which notifies that
        // adapter.
        initTopIconAdapter();
        initTopAdapter();
        initAdapter();
        loadCacheList();
        loadData();
        mtvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBtn();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initAdapter() {
        mNestAdapter = new NestAdapter(this, mMenuGroups);
        mNestAdapter.setOnServiceRcvListener((groupPos, itemPos) -> {
            // Outside edit mode the tapped menu item is routed to its target screen.
            if (!itemClickFlag) {
                RouterUtil.onMenuItemClick(PlatformServiceNewActivity.this, mMenuGroups.get(groupPos).getMenus().get(itemPos));
            } else {
                // Items that are already chosen are ignored, so a service cannot be added twice.
                if (!mMenuGroups.get(groupPos).getMenus().get(itemPos).isSelectFlag()) {
                    // The grid may have been reordered by dragging, so its current order is copied
                    // in first and the new item is added after that order, not after the order
                    // from before the drag.
                    syncApplicationList();
                    mApplicationList.add(mMenuGroups.get(groupPos).getMenus().get(itemPos));
                    // Toggling a flag just checked to be false sets it to true, which marks the
                    // item as chosen in the nested list.
                    mMenuGroups.get(groupPos).getMenus().get(itemPos).setSelectFlag(!mMenuGroups.get(groupPos).getMenus().get(itemPos).isSelectFlag());
                    adapterTop.addData(mApplicationList);
                    topIconAdapter.refreshData(mApplicationList);
                    mNestAdapter.notifyDataSetChanged();
                }
            }
        });
        // A long press vibrates for 70 ms (at amplitude 5 of 1–255 on API 26+) and switches to
        // edit mode.
        mNestAdapter.setOnServiceLongListener((groupPos, itemPos) -> {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(70, 5));
            } else {
                vibrator.vibrate(70);
            }
            selectBtn();
        });
        mServiceRcv.setAdapter(mNestAdapter);
        mServiceRcv.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Enters edit mode. It hides the horizontal icon strip and the tip icon, shows the editable
     * grid, the hint text and the submit button, and tells NestAdapter to switch how taps behave.
     */
    private void selectBtn() {
        mRecyTopIcon.setVisibility(View.GONE);
        mRecySelectIcon.setVisibility(View.VISIBLE);
        tvTipTxt.setVisibility(View.VISIBLE);
        mTvSubmit.setVisibility(View.VISIBLE);
        mtvUpdate.setVisibility(View.GONE);
        ivTipsIcon.setVisibility(View.GONE);
        itemClickFlag = true;
        mNestAdapter.itemClickType(itemClickFlag);
    }

    private void loadData() {
        if (mPresenter != null) {
            // The argument 20 is passed to the presenter as is; onMenuGroup handles the groups it
            // delivers.
            mPresenter.getMenus(20);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component, binds this activity as the contract view, and
        // injects the presenter and Gson fields.
        DaggerPlatformServiceComponent.builder()
                .appComponent(appComponent)
                .menuView(this)
                .build()
                .inject(this);
    }

    /**
     * 加载缓存
     */
    private void loadCacheList() {
        // An empty string, which is the default when nothing is stored, skips the load and leaves
        // the grid and the strip empty.
        String cacheMenuStr = (String) PreferenceMgr.get("home_service_icon", "");
        if (!cacheMenuStr.isEmpty()) {
            mApplicationList.clear();
            List<MenuItem> items = null;
            Gson gson = new Gson();
            JSONArray listJsonArray = null;
            try {
                // JSONArray parses the text first, so malformed text raises JSONException and is
                // only logged. Gson then maps the re-serialised array to MenuItem objects.
                listJsonArray = new JSONArray(cacheMenuStr);
                String s = listJsonArray.toString();
                items = gson.fromJson(s, new TypeToken<List<MenuItem>>() {
                }.getType());
                // Example: cached items with jumpTypes 3, 1601 and 5 give mApplicationList [3, 5]
                // and set menuItem to the 1601 entry.
                for (int i=0;i < items.size();i++) {
                    if (items.get(i).getJumpType() == 1601) {
                        menuItem = items.get(i);
                        continue;
                    }
                     mApplicationList.add(items.get(i));
                }
                // The tip icon is shown only when more than four services are stored: five items
                // show it, four hide it.
                if (mApplicationList.size() > 4) {
                    ivTipsIcon.setVisibility(View.VISIBLE);
                } else {
                    ivTipsIcon.setVisibility(View.GONE);
                }
                adapterTop.addData(mApplicationList);
                topIconAdapter.refreshData(mApplicationList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMenuGroup(boolean success, List<MenuGroup> menuGroups, String msg) {
        // A failed, null or empty result leaves the current groups and the adapter untouched.
        if (success && menuGroups != null && menuGroups.size() > 0) {
            mMenuGroups.clear();
            mMenuGroups.addAll(menuGroups);
            // groupNum and itemNum stay 1 until the first item with jumpType 1601 is seen, then
            // drop to 0. That freezes groupPos and itemPos at that item's group and index.
            // Example: groups [[a, b], [c(1601), d]] end with groupPos 1 and itemPos 0.
            int groupNum = 1;
            int itemNum = 1;
            int groupPos = -1;
            int itemPos =  -1 ;
            for (MenuGroup group:mMenuGroups) {
                if (groupNum == 1) groupPos++;
                if (itemNum == 1) itemPos = -1;
                for (MenuItem item:group.getMenus()) {
                    if (itemNum == 1) itemPos++;
                    if (item.getJumpType() == 1601) {
                        groupNum = 0;
                        itemNum = 0;
                    }
                    // Every item whose menuId matches a stored favourite is marked selected,
                    // including items that come after the 1601 one.
                    for (MenuItem applitem:mApplicationList) {
                        if (applitem.getMenuId() == item.getMenuId()) {
                            item.setSelectFlag(true);
                        }
                    }
                }
            }
            // This runs only when a 1601 item was found. A group holding just that item is removed
            // whole; otherwise only the item is removed from its group.
            if (groupNum ==0 ) {
                if (groupPos > -1 && itemPos > -1) {
                    if (mMenuGroups.get(groupPos).getMenus().size() == 1) {
                        mMenuGroups.remove(groupPos);
                    } else if (mMenuGroups.get(groupPos).getMenus().size() > 1) {
                        mMenuGroups.get(groupPos).getMenus().remove(itemPos);
                    }
                }
            }
            mNestAdapter.notifyDataSetChanged();
        }
    }

    private void initTopIconAdapter() {
        topIconAdapter = new DragIconAdapter(this);
        mRecyTopIcon.setAdapter(topIconAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyTopIcon.setLayoutManager(manager);
    }

    private void initTopAdapter() {
        // Four columns, scrolling vertically, with a spacing decoration in a translucent colour.
        final GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        mRecySelectIcon.setLayoutManager(manager);
        mRecySelectIcon.addItemDecoration(new SpacesItemDecoration(this, 10, R.color.translucent));

        adapterTop = new DragAdapter(this, new DragAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, @NotNull MenuItem items) {
                // At least one service must stay. With one item left, the removal is refused and a
                // toast is shown.
                if (mApplicationList.size() < 2) {
                    TipManager.showToast(PlatformServiceNewActivity.this, "最少添加1个常用应用");
                    return;
                }
                // The bound position is stale after a drag, so the item is looked up in the grid.
                adapterTop.removeData(adapterTop.getMData().indexOf(items));
                // Syncing after the removal makes mApplicationList match the grid. refreshListData
                // then clears the item's select flag so it can be picked again.
                syncApplicationList();
                refreshListData(items);
            }

            @Override
            public void onItemTouchDrag(int position) {
            }
        });
        mRecySelectIcon.setAdapter(adapterTop);
        // callback is read inside onMove, which can only run once the helper is attached below, so
        // the field is already assigned by then.
        callback = new RecyclerTouchHelpCallBack(new RecyclerTouchHelpCallBack.OnHelperCallBack() {
            @Override
            public void onMove(int fromPosition, int toPosition) {
                // itemMove receives the adapter and its data list and moves the entry between the
                // two positions.
                callback.itemMove(adapterTop, adapterTop.getMData(), fromPosition, toPosition);
            }

            @Override
            public void onSelectedChanged(@NotNull RecyclerView.ViewHolder viewHolder, int actionState) {
                // The dragged or swiped view is enlarged by 10% at full opacity; clearView
                // restores normal scale when the gesture ends.
                viewHolder.itemView.setAlpha(1.0f);
                viewHolder.itemView.setScaleX(1.1f);
                viewHolder.itemView.setScaleY(1.1f);
            }

            @Override
            public void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
                adapterTop.getMData();
                viewHolder.itemView.setAlpha(1.0f);
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
            }

            @Override
            public void remove(@NotNull RecyclerView.ViewHolder viewHolder, int direction, int position) {
                // The item is read before removeData so that it can still be passed to
                // refreshListData afterwards.
                MenuItem removed = adapterTop.getMData().get(position);
                if (mApplicationList.size() < 2) {
                    TipManager.showToast(PlatformServiceNewActivity.this, "最少添加1个常用应用");
                    // A refused swipe leaves the row swiped away, so the row is rebound to show
                    // the item in place again.
                    adapterTop.notifyItemChanged(position);
                    return;
                }
                adapterTop.removeData(position);
                syncApplicationList();
                refreshListData(removed);

            }
        });
        callback.setEdit(true);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecySelectIcon);
    }

    /**
     * Clears the select flag on every menu item in every group whose menuId equals the removed
     * one.
     */
    private void refreshListData(MenuItem items) {
        for (MenuGroup group: mMenuGroups) {
            for (MenuItem item: group.getMenus()) {
                if (items.getMenuId() == item.getMenuId()) {
                    item.setSelectFlag(false);
                }
            }
        }
        mNestAdapter.notifyDataSetChanged();
    }

    /**
     * The copy is taken before clear, so the data survives even if getMData returns the same list
     * object as mApplicationList.
     */
    private void syncApplicationList() {
        List<MenuItem> data = new ArrayList<>(adapterTop.getMData());
        mApplicationList.clear();
        mApplicationList.addAll(data);
    }

    /**
     * Leaves edit mode and saves the result. The grid's data, in its dragged order, becomes the
     * new favourite list.
     */
    private void submitData() {
        mRecyTopIcon.setVisibility(View.VISIBLE);
        mRecySelectIcon.setVisibility(View.GONE);
        tvTipTxt.setVisibility(View.GONE);
        mTvSubmit.setVisibility(View.GONE);
        mtvUpdate.setVisibility(View.VISIBLE);
        itemClickFlag = false;
        mNestAdapter.itemClickType(itemClickFlag);
        List<MenuItem> list = new ArrayList<>();
        list.addAll(adapterTop.getMData());
        mApplicationList.clear();
        mApplicationList.addAll(list);
        topIconAdapter.refreshData(mApplicationList);
        if (mApplicationList.size() > 4) {
            ivTipsIcon.setVisibility(View.VISIBLE);
        } else {
            ivTipsIcon.setVisibility(View.GONE);
        }
        // The held-back 1601 item goes only into the saved list, at its end, and never into
        // mApplicationList or the strip.
        if (menuItem != null) list.add(menuItem);
        PreferenceMgr.put("home_service_icon", new Gson().toJson(list));
        //发送消息
        EventBus.getDefault().post(new BaseEvent<>("home_service_icon"));

    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_platform_service_new;
    }
}
