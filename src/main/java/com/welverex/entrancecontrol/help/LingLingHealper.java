/*
 * Builds an elevator-control QR string for one target floor from the init data and floor info,
 * through one shared instance. The target floor's actual floor number goes into a one-element list
 * and is passed to QRUtils with the device keys, validity time and count, auth level and base
 * floor. The result and the elapsed milliseconds are logged.
 */
package com.welverex.entrancecontrol.help;

import android.content.Context;
import android.util.Log;

import com.lingyun.qr.handler.QRUtils;
import com.welverex.entrancecontrol.entity.FloorInfo;
import com.welverex.entrancecontrol.entity.FloorItem;
import com.welverex.entrancecontrol.entity.InitDataBean;

import java.util.ArrayList;
import java.util.List;

public class LingLingHealper {

    private static final String TAG = LingLingHealper.class.getSimpleName();
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static LingLingHealper instance = new LingLingHealper();

    public static LingLingHealper getInstance() {
        return instance;
    }

    /**
     * Synchronized on the shared instance, so concurrent callers build codes one at a time.
     * Returns an empty string when mFloorInfo is null or QR creation throws. A null targetFloor
     * with non-null floor info throws, because it is read before the try.
     */
    public synchronized String elevatorControlQR(Context context, InitDataBean mData, FloorInfo mFloorInfo, FloorItem targetFloor) {
        long start = System.currentTimeMillis();
        List<Integer> mainFloorList = new ArrayList<>();
        String resultQr = "";
        if (mFloorInfo != null) {
            // Elevator manufacturer name is empty in this build, so this branch never runs
            if ("".contains("yunli")) {
                if (mFloorInfo.getFloorList() == null || mFloorInfo.getFloorList().isEmpty()) {
                    targetFloor.setActualFloorNo(mData.getBaseFloor());
                } else {
                    targetFloor.setActualFloorNo(mFloorInfo.getFloorList().get(mFloorInfo.getFloorList().size() - 1).getActualFloorNo());
                }
            }
            mainFloorList.add(targetFloor.getActualFloorNo());
            try {
                resultQr = QRUtils.createElevatorControlQR(context, mData.getLinglingId(),
                        mFloorInfo.getDeviceKeyList(), mainFloorList,
                        mData.getValidTime(), mData.getValidCount(), targetFloor.getActualFloorNo(),
                        mFloorInfo.getAuthLevel(), "12345678", mData.getBaseFloor());
            } catch (Exception e) {
                // The failure is only printed, and the caller receives the empty default.
                e.printStackTrace();
            }
        }
        Log.i(TAG, "生成的梯控二维码是:" + resultQr + "   耗时:" + (System.currentTimeMillis() - start));
        return resultQr;
    }
}
