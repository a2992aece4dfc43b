/*
 * Entry screen for the express feature, reachable through the router path on the class. It styles
 * the status bar and sends taps on its two tiles either to the posting screen or to the tracking
 * list.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/express/ExpressActivity")
public class ExpressActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_express;
    }

    @Override
    protected void initViews() {

        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c9)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The annotation names R2 ids while the body compares R ids, because a library module's R ids
     * are not constants that annotations can use; both refer to the same views.
     */
    @OnClick({R2.id.ll_express_post, R2.id.ll_express_track})
    public void onClick(View view) {

        if (view.getId() == R.id.ll_express_post) {
            goActivity(ExpressPostActivity.class, null);

        } else if (view.getId() == R.id.ll_express_track) {
            ExpressListActivity.lunch(this, 0);
        }

    }
}
