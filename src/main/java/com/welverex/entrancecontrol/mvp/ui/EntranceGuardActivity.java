/*
 * Hosts a single EntranceGuardFragment: the base activity inflates activity_exit_guard, and
 * initViews puts the fragment into frame_layout unless the fragment manager already holds one
 * there, as after a recreation.
 */
package com.welverex.entrancecontrol.mvp.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.welverex.commom.ui.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welverex.entrancecontrol.R;

@Route(path = "/entrance/EntranceGuardActivity")
public class EntranceGuardActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // The activity_exit_guard layout is used as content, so it must define frame_layout for
        // initViews.
        return R.layout.activity_exit_guard;
    }

    @Override
    protected void initViews() {
        // Adds an EntranceGuardFragment unless one was restored, and activity_exit_guard must contain
        // frame_layout for the add to find its container.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.frame_layout) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        EntranceGuardFragment entranceGuardFragment = new EntranceGuardFragment();
        transaction.add(R.id.frame_layout, entranceGuardFragment);
        transaction.commit();
    }
}
