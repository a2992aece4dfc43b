/*
 * Runs the repair-request form, where the user picks a repair type, picks a location and types a
 * description before submitting. The dialogs created in initViews report choices back through
 * listeners, which store them in repairTypeBean and position. Both values are read by
 * updateInputButton, which enables or disables submit, and by getParams_2, which builds the
 * request body. The chosen type also decides how deep the address picker goes and whether a room
 * name is part of the position text. Both dialogs start loading their data at the end of
 * initViews, before any click can open them.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.ui.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;
import com.welverex.propertyservice.entity.RepairTypeBean;
import com.welverex.propertyservice.mvp.ui.dialog.SelectAddressDialog;
import com.welverex.propertyservice.mvp.ui.dialog.SelectPropertyRepairDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ARouter path lets other modules open this screen by its path string, without referring to
 * the class.
 */
@Route(path = "/property/PropertyRepairActivity")
public class PropertyRepairActivity extends BasePropertyAddActivity {

    @BindView(R2.id.tv_property_repair_type)
    TextView tvRepairType;
    @BindView(R2.id.tv_property_repair_position)
    TextView tvPosition;

    /**
     * Stays null until the first choice in the type dialog, and submit stays disabled while it is
     * null.
     */
    private RepairTypeBean repairTypeBean;
    private SelectAddressDialog addressDialog;
    private SelectPropertyRepairDialog repairDialog;
    /**
     * Starts as null and becomes "" after a type switch; updateInputButton treats both as a
     * missing position.
     */
    private String position;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_service_repair);
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_property_repair;
    }

    @Override
    protected void initViews() {
        super.initViews();
        addressDialog = new SelectAddressDialog();
        // Type 1 keeps building and floor only, and any other type adds the room, which becomes ""
        // when doorplateInfo is null. For example, building "B3", floor "5F" and room "502" give
        // "B35F" for type 1 and "B35F502" otherwise.
        addressDialog.setListener((buildingInfo, floorInfo, doorplateInfo) -> {
            if (repairTypeBean != null && repairTypeBean.getType() == 1) {
                position = String.format("%s%s", buildingInfo.getBuildingName(),
                        floorInfo.getFloorName());
            } else {
                String roomName = doorplateInfo != null ? doorplateInfo.getDoorplateName() : "";
                position = String.format("%s%s%s", buildingInfo.getBuildingName(),
                        floorInfo.getFloorName(), roomName);
            }
            tvPosition.setText(position);
            // The position just changed, so the submit state is checked again against the current
            // trimmed text.
            updateInputButton(edtContent.getText().toString().trim());
        });
        repairDialog = new SelectPropertyRepairDialog(this);
        // The lambda parameter shadows the field, so inside the lambda this.repairTypeBean is
        // still the previous choice.
        repairDialog.setSelectedListener(repairTypeBean -> {
            tvRepairType.setText(repairTypeBean.getItem());
            // Switching to a different type clears the stored position, because its format (with
            // or without room) may no longer match; a position picked before any type has a room,
            // so a first choice of type 1 clears it too. This also disables submit until a
            // position is picked again.
            if (this.repairTypeBean == null ? repairTypeBean.getType() == 1 : !this.repairTypeBean.equals(repairTypeBean)) {
                this.position = "";
                tvPosition.setText(this.position);
            }
            // The new type is stored only after the comparison above, because that comparison
            // needs the old value.
            this.repairTypeBean = repairTypeBean;
            updateInputButton(edtContent.getText().toString().trim());
        });
        // Each dialog fetches its own data here, so the lists are ready before the user opens
        // either one.
        repairDialog.getRepairItems();
        addressDialog.getBuildingInfo();
    }

    @Override
    protected void onDestroy() {
        addressDialog.onDestroy();
        super.onDestroy();
    }

    @OnClick({R2.id.vi_property_repair_type, R2.id.vi_property_repair_position})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.vi_property_repair_type) { // 报修类别
            repairDialog.showDialog();

        } else if (viewId == R.id.vi_property_repair_position) {
            // Passes 2 when the type is 1 and 3 otherwise, including before any type is chosen,
            // matching the two position formats built in the address listener.
            int selectType = repairTypeBean != null && repairTypeBean.getType() == 1 ? 2 : 3;
            addressDialog.showWindow(v, selectType);
        }
    }


    @Override
    protected void updateInputButton(String content) {
        // Content must have 1 to MAX_COUNT characters, and a type and a non-empty position must
        // both be chosen; callers pass the trimmed text.
        boolean enable = content.length() > 0 && content.length() <= MAX_COUNT && repairTypeBean != null
                && !TextUtils.isEmpty(position);
        btnSubmit.setEnabled(enable);
    }

    @Override
    @NonNull
    protected JSONObject getParams_2() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", edtContent.getText().toString());
            jsonObject.put("type", PropertyFormActivity.REPAIR);
            jsonObject.put("repairType", repairTypeBean.getType());
            jsonObject.put("repairItem", repairTypeBean.getItem());
            jsonObject.put("position", position);
            // The image key is sent only when uploadedImg holds a non-empty value.
            if (!TextUtils.isEmpty(uploadedImg)) {
                jsonObject.put("image", uploadedImg);
            }
        } catch (JSONException e) {
            // On a JSONException the trace is printed, and the object is returned with whatever
            // keys were added before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

}
