/*
 * Shows one floor group's current floor and an elevator QR code for it, and lets the user pick
 * another floor from a dialog or toggle back to the one chosen before. getInstance packs the door
 * and floor info into the arguments, and onViewCreated reads them back. bindData then resolves
 * which floor to show from FloorStorage, and setPageData wires the click handlers and triggers
 * refreshQrCode. That method builds the QR content and bitmap on an IO thread and shows it on the
 * main thread. chooseFloor saves the old current floor as the previous one before storing the new
 * one, which is what lets the toggle swap back.
 */
package com.welverex.entrancecontrol.mvp.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.widget.SquareImageView;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.CodeCreator;
import cn.welverex.commom.util.FileUtl;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.ViewUtil;

import com.welverex.entrancecontrol.R;
import com.welverex.entrancecontrol.entity.FloorInfo;
import com.welverex.entrancecontrol.entity.FloorItem;
import com.welverex.entrancecontrol.entity.LLingDoor;
import com.welverex.entrancecontrol.help.LingLingHealper;
import com.welverex.entrancecontrol.utils.FloorStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FloorFragment extends BaseFragment{
    private static final String TAG = FloorFragment.class.getSimpleName();
    /**
     * Milliseconds between the latest createTime and the moment the QR bitmap was shown; reported
     * as a timing event.
     */
    private long mSpaceTime;
    @BindView(R.id.tv_floor_num)
    TextView tvFloorNum;
    @BindView(R.id.ll_call_floor)
    LinearLayout llCallFloor;
    @BindView(R.id.tv_floor_switch)
    ImageView tvFloorSwitch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_qrcode)
    SquareImageView ivQrcode;

    /**
     * Start point for the QR timing; reset on view creation, on resume, on becoming visible again
     * and on a dialog selection.
     */
    private long createTime = 0;

    /**
     * Last floor passed to refreshQrCode; onResume and setUserVisibleHint reuse it to regenerate
     * the code for the same floor.
     */
    FloorItem currentItem;
    LLingDoor lLingDoor;
    FloorInfo info;
    public FloorFragment() {
    }
    /**
     * Both objects go into the Bundle under the keys "LLingDoor" and "FloorInfo", which
     * onViewCreated reads back, so the fragment must be built here rather than through the bare
     * constructor.
     */
    public static FloorFragment getInstance(LLingDoor lLingDoor, FloorInfo info) {
        FloorFragment sf = new FloorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LLingDoor", lLingDoor);
        bundle.putSerializable("FloorInfo",info);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guard_floor;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createTime = System.currentTimeMillis();
         info = (FloorInfo) getArguments().getSerializable("FloorInfo");
         // lLingDoor is assigned before bindData runs because refreshQrCode generates nothing
         // while it is null.
         lLingDoor =(LLingDoor) getArguments().getSerializable("LLingDoor");
        bindData(info);


    }

    @Override
    public void onResume() {
        super.onResume();

        // isFirstOnCreate and isFirstVisible are inherited flags. The first resume is skipped
        // because onViewCreated already generated the code. Clearing isFirstVisible makes later
        // results count as regenerations.
        if (!isFirstOnCreate) {
            refreshQrCode(currentItem);
            isFirstVisible = false;
            createTime = System.currentTimeMillis();
        }
        isFirstOnCreate = false;
    }

    /**
     * Regenerates the QR code when the page becomes visible again.
     *
     * @param isVisibleToUser whether the page is visible to the user
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first visible call is skipped; only later ones regenerate the code for
            // currentItem.
            if (!isFirstVisible) {
                createTime = System.currentTimeMillis();
                refreshQrCode(currentItem);
            }
            isFirstVisible = false;
        }
    }


    public void bindData(FloorInfo floorInfo) {

        int curGroupId = floorInfo.getGroupId();
        // Example: if group 7 has stored floor id 5, the item (5, stored name) is used only when
        // the list contains an equal FloorItem. contains relies on FloorItem.equals; otherwise the
        // list's first entry is used.
        int curFloorId = FloorStorage.getFloorId(curGroupId);
        FloorItem curItem;
        if (floorInfo.getFloorList() == null || floorInfo.getFloorList().isEmpty()) {
            // -3000 marks "no floor"
            curItem = new FloorItem(-3000,"");
        } else {
            if (curFloorId == -3000) {
                // no stored floor yet, default to the first one
                curItem = floorInfo.getFloorList().get(0);
            } else {
                   String curFloorName = FloorStorage.getFloorName(curGroupId, curFloorId);
                curItem = new FloorItem(curFloorId, curFloorName);
                if (!floorInfo.getFloorList().contains(curItem)) {
                    // stored floor is no longer available, fall back to the first one
                    curItem = floorInfo.getFloorList().get(0);
                }
            }
        }
        setPageData(floorInfo, curItem);
    }

    private void setPageData(FloorInfo item, FloorItem curItem) {
        tvType.setText(item.getGroupName());
        // The tag carries the FloorItem currently displayed, alongside its text.
        tvFloorNum.setTag(curItem);
        if (curItem.getActualFloorNo() != -3000) {
            tvFloorNum.setText(curItem.getFloorName());
        } else {
            tvFloorNum.setText(R.string.no_floor_info);
        }
        llCallFloor.setOnClickListener((view) -> {
            // Selecting from the dialog resets createTime, updates the text and tag, then
            // chooseFloor persists the choice and regenerates the code.
            FloorDialog floorDialog = new FloorDialog(getActivity(), item.getFloorList());
            floorDialog.setOnItemClickListener(((FloorItem selectItem, int pos) -> {
                createTime = System.currentTimeMillis();
                tvFloorNum.setText(selectItem.getFloorName());
                tvFloorNum.setTag(selectItem);
                chooseFloor(item, selectItem);
            }));
            floorDialog.show();
        });

        // switch back to the previously selected floor, or the current one if there is none
        tvFloorSwitch.setOnClickListener(view -> {
            // Example: current 8, previous 3. A tap calls chooseFloor(3), which stores previous 8
            // and current 3, so the next tap returns to 8. A stored floor missing from the list
            // leaves everything unchanged.
            int groupId = item.getGroupId();
            int preFloorId = FloorStorage.getPreFloorId(groupId);
            if (preFloorId != -3000) {
                String preFloorName = FloorStorage.getPreFloorName(groupId, preFloorId);
                FloorItem floorItem = new FloorItem(preFloorId, preFloorName);
                if (item.getFloorList() != null && item.getFloorList().contains(floorItem)) {
                    tvFloorNum.setText(preFloorName);
                    tvFloorNum.setTag(floorItem);
                    chooseFloor(item, floorItem);
                }
            } else {
                // With no previous floor, the current one is re-chosen, which also records it as
                // the previous floor.
                int curFloorId = FloorStorage.getFloorId(groupId);
                if (curFloorId != -3000) {
                    String curFloorName = FloorStorage.getFloorName(groupId, curFloorId);
                    FloorItem floorItem = new FloorItem(curFloorId, curFloorName);
                    if (item.getFloorList() != null && item.getFloorList().contains(floorItem)) {
                        tvFloorNum.setText(curFloorName);
                        tvFloorNum.setTag(floorItem);
                        chooseFloor(item, floorItem);
                    }
                }
            }
        });
        // The switch button is shown only for group type 12.
        ViewUtil.showView(tvFloorSwitch, item.getGroupType() == 12);
        refreshQrCode(curItem);
    }


    /**
     * Generates the elevator QR code for the given floor.
     */
    private void refreshQrCode(FloorItem curItem) {
        if (curItem == null) {
            return;
        }
        // Measured size is zero before layout, so the code falls back to a square of distance_130.
        // If ivQrcode is null, both stay 0.
        int width = 0;
        int height = 0;
        if (ivQrcode != null) {
            width = ivQrcode.getMeasuredWidth();
            height = ivQrcode.getMeasuredHeight();
            if (width == 0 || height == 0) {
                width = height = ResUtil.dimension(R.dimen.distance_130);
            }
        }
        // Recorded even when lLingDoor is null, so a later resume or re-show retries with the same
        // floor.
        currentItem = curItem;
        if (null != lLingDoor) {
            // Copied into effectively final locals so the lambda can capture them.
            int finalWidth = width;
            int finalHeight = height;
            // Runs on an IO thread. Content generation and bitmap creation are timed separately
            // and the durations are written through FileUtl.
            Observable.fromCallable(() -> {
                long startTime = System.currentTimeMillis();
                String qrCodeContent = LingLingHealper.getInstance().elevatorControlQR(getActivity(), lLingDoor.getInitData(), info, curItem);
                long endTime1 = System.currentTimeMillis();
                Bitmap bitmap = CodeCreator.createQRCode(qrCodeContent, finalWidth, finalHeight, null);
                FileUtl.writeToFile(getActivity(), 'D', "RefreshQrCode", "\u4e8c\u7ef4\u7801\u8017\u65f6\uff1a" + (endTime1 - startTime) + "bitmap\u8017\u65f6\uff1a" + (System.currentTimeMillis() - endTime1));
                return bitmap;
            }).onErrorReturn(throwable -> {
                throwable.printStackTrace();
                // 1x1 bitmap signals a failed generation
                Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                return bitmap;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(qrBitmap -> {
                // Drops results that arrive after the view was destroyed; onDestroyView is an
                // inherited flag.
                if (onDestroyView) {
                    return;
                }
                // A width of 1 or less catches the error placeholder, and a failure dialog is
                // shown instead of the image.
                if (qrBitmap == null || ivQrcode == null || qrBitmap.getWidth() <= 1) {
                    TipManager.showDialog(getContext(), ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.generate_qr_code_error));
                } else {
                    ivQrcode.setImageBitmap(qrBitmap);

                    mSpaceTime = Math.abs(System.currentTimeMillis() - createTime);

                    // Logs and reports under the first-creation event until isFirstVisible is
                    // cleared, and under the regeneration event afterwards.
                    if (isFirstVisible) {
                        Log.i(TAG, "\u7b2c\u4e00\u6b21\u521b\u5efa\u65f6\u95f4\uff0cspaceTime = " + mSpaceTime);
                        UmengEventUtil.onTimeEvent(getContext(), "qr_code_generation_time", mSpaceTime);
                    } else {
                        Log.i(TAG, "\u6ed1\u52a8\u521b\u5efa\u65f6\u95f4\uff0cspaceTime = " + mSpaceTime);
                        UmengEventUtil.onTimeEvent(getContext(), "qr_code_regeneration_time", mSpaceTime);
                    }
                }
            });
        }
    }




    /**
     * Stores the current floor as the previous one, saves the chosen floor and refreshes the QR code.
     */
    private void chooseFloor(FloorInfo item, FloorItem floorItem) {
        // The current floor must be read before it is overwritten; otherwise the stored previous
        // floor would equal the new one and the toggle would have nothing to swap to.
        int preFloorId = FloorStorage.getFloorId(item.getGroupId());
        String preFloorName = FloorStorage.getFloorName(item.getGroupId(), preFloorId);
        FloorStorage.setPreFloorId(item.getGroupId(), preFloorId);
        FloorStorage.setPreFloorName(item.getGroupId(), preFloorId, preFloorName);
        FloorStorage.setFloorId(item.getGroupId(), floorItem.getActualFloorNo());
        FloorStorage.setFloorName(item.getGroupId(), floorItem.getActualFloorNo(), floorItem.getFloorName());
        refreshQrCode(floorItem);
    }


}
