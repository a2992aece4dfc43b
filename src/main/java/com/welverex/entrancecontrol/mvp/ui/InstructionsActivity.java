/*
 * Shows the instructions layout under a title bar with a back button. titleBar() also sets up the
 * immersive status bar for the title_bar view, with colour c11 and dark status-bar text. initViews
 * has nothing to prepare.
 */
package com.welverex.entrancecontrol.mvp.ui;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;

import com.gyf.barlibrary.ImmersionBar;
import com.welverex.entrancecontrol.R;

public class InstructionsActivity extends BaseActivity {
    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_instruction);
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_instructions;
    }

    @Override
    protected void initViews() {

    }
}
