/*
 * Hosts one MallFragment in a container and closes itself when that fragment reports a back click.
 * lunch puts an int "type" extra in the start intent. initViews reads the extra back, creates the
 * fragment from it, registers the activity as the fragment's back listener and replaces whatever
 * the container holds with the fragment.
 */
package cn.welverex.ec.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.mvp.view.fragment.MallFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ec/MallActivity")
public class MallActivity extends BaseActivity implements MallFragment.BackClickListener {

    /**
     * Starts the activity from any Context, with the type stored under the key "type" that
     * initViews reads.
     */
    public static void lunch(Context context, int type) {
        Intent intent = new Intent(context, MallActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R2.id.ol_hall_container)
    FrameLayout hallContainer;

    private MallFragment mallFragment;
    private int type;

    private FragmentManager fragmentManager;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initViews() {
        // An intent without the extra falls back to type 1.
        type = getIntent().getIntExtra("type", 1);
        mallFragment = MallFragment.newInstance(type);
        // The listener is set before the commit, so the fragment has it by the time its views can
        // be used.
        mallFragment.setBackClickListener(this);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ol_hall_container, mallFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }
}
