/*
 * Shows the current user's activities by embedding a discovery fragment in the frame layout after
 * setting up an immersive status bar; the fragment is pointed at one list endpoint with its own
 * title hidden.
 */
package cn.welverex.discovery.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.lzm.discovery.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/discovery/MineActsActivity")
public class MineActsActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_mine_acts;
    }

    @Override
    protected void initViews() {
        // Pads tool_bar below the status bar, colors the bar with c11 and switches its icons to
        // dark.
        ImmersionBar.with(this).titleBar(R.id.tool_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        // A fragment restored with a recreated activity is kept, so it is not added twice.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The route yields the fragment as an Object, hence the cast.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/discovery/DiscoveryFragment").navigation();
        Bundle bundle = new Bundle();
        // Arguments are attached before the transaction adds the fragment, so they are present
        // when it is created.
        bundle.putString("url", "business/v1/act/myInfos");
        bundle.putBoolean("showTitle", false);
        fragment.setArguments(bundle);

        transaction.add(R.id.frame_layout, fragment);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
