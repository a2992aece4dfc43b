/*
 * Lets the user submit a new verification by switching one content container between two
 * fragments, an ID card form and a business card form. Both fragments are created once in
 * initViews and reused on every switch. The two tab TextViews toggle their selected state to mark
 * the active form. initViews calls onClick with the ID card tab, so that form is shown first.
 */
package cn.welverex.basebiz.ui.activity.identify;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.fragment.identify.BaseAuthentionFragment;
import cn.welverex.basebiz.fragment.identify.BizAuthenFragment;
import cn.welverex.basebiz.fragment.identify.IdcardAuthenFragment;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;

import com.gyf.barlibrary.ImmersionBar;

public class IdentifyUnauthenActivity extends BaseActivity {

    @BindView(R2.id.tv_identify_unauthen_idcard)
    TextView tvIdentifyUnauthenIdcard;
    @BindView(R2.id.tv_identify_unauthen_bizcard)
    TextView tvIdentifyUnauthenBizcard;
    @BindView(R2.id.fl_identify_unauthen_content)
    FrameLayout flIdentifyUnauthenContent;

    /**
     * Created once; replace swaps the same instances in and out of the container.
     */
    BaseAuthentionFragment idcardFragment;
    BaseAuthentionFragment bizFragment;

    @Override
    protected TitleBar titleBar() {
        TitleBar bar = new TitleBar(R.id.title_bar);
        bar.setHasReturn(true);
        bar.setTitle(R.string.title_activity_identify);
        ImmersionBar.with(this)
                .titleBar(bar.getResId())
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return bar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_identify_unauthen;
    }

    @Override
    protected void initViews() {
        idcardFragment = IdcardAuthenFragment.newInstance();
        bizFragment = BizAuthenFragment.newInstance();

        // Simulates a tap so the ID card form and its tab state are the default; the fragments
        // must exist before this call.
        onClick(tvIdentifyUnauthenIdcard);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R2.id.tv_identify_unauthen_idcard, R2.id.tv_identify_unauthen_bizcard})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_identify_unauthen_idcard) {
            // replace removes whatever fragment the container holds, and the commit is applied
            // asynchronously.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_identify_unauthen_content, idcardFragment)
                    .commit();
            // Exactly one tab is marked selected after each switch.
            tvIdentifyUnauthenIdcard.setSelected(true);
            tvIdentifyUnauthenBizcard.setSelected(false);
        } else if (id == R.id.tv_identify_unauthen_bizcard) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_identify_unauthen_content, bizFragment)
                    .commit();
            tvIdentifyUnauthenIdcard.setSelected(false);
            tvIdentifyUnauthenBizcard.setSelected(true);
        }
    }

}
