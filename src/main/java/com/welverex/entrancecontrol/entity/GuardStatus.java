/*
 * Extends the base status so its button also handles close type 5 by opening the identity screen.
 * Type 2 still opens company selection, and other types do nothing.
 */
package com.welverex.entrancecontrol.entity;

import android.content.Intent;
import android.view.View;

import cn.welverex.basebiz.ui.activity.ChooseCompanyActivity;
import cn.welverex.basebiz.ui.activity.identify.IdentifyUnauthenActivity;

public class GuardStatus extends BaseGuardStatus {
    @Override
    public void action(View view) {
        if (getCloseType() == 2) {
            ChooseCompanyActivity.lunch(view.getContext());
        } else if (getCloseType() == 5) {
            view.getContext().startActivity(new Intent(view.getContext(), IdentifyUnauthenActivity.class));
        }
    }
}
