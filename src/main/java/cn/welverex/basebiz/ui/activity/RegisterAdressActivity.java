/*
 * Activity with a layout id of 0 and an empty initViews.
 */
package cn.welverex.basebiz.ui.activity;

import cn.welverex.commom.ui.BaseActivity;

public class RegisterAdressActivity extends BaseActivity {
    @Override
    protected int setContentViewId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }
}
