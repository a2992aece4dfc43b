/*
 * Hosts the topic list fragment for one activity detail passed in through the intent, and shows a
 * footer that matches the detail's type. lunch packs the detail and the starting tab into the
 * intent. initViews reads them back, installs ActivityTopicFragment and draws the footer.
 * updateAttendStatus redraws the footer from actDetail's type, entry status and attend status.
 * Joining updates the footer before the presenter replies, and onAttendAct sets entry status back
 * to 0 if the call failed.
 */
package cn.welverex.discovery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.discovery.di.activity.DaggerActivityComponent;
import cn.welverex.discovery.entity.ActDetailBean;
import cn.welverex.discovery.mvp.contract.ActivityContract;
import cn.welverex.discovery.mvp.presenter.ActivityPresenter;
import cn.welverex.discovery.ui.fragment.ActivityTopicFragment;
import cn.welverex.lzm.discovery.R;
import cn.welverex.lzm.discovery.R2;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

public class TopicListActivity extends BaseActivity<ActivityPresenter> implements ActivityContract.View {

    @BindView(R2.id.cv_activity_attend)
    CardView cvAttendFooter;
    @BindView(R2.id.cv_activity_topic)
    CardView cvTopicFooter;
    @BindView(R2.id.tv_activity_attend)
    TextView tvAttend;
    @BindView(R2.id.rl_join)
    RelativeLayout rlJoin;

    /**
     * Read from the intent in initViews. onClick, attend and onAttendAct all read and change this
     * same object.
     */
    private ActDetailBean actDetail;
    private int pageIndex;//当前显示的tab位置

    /**
     * Opens the page on tab 0.
     */
    public static void lunch(Activity activity, ActDetailBean actDetail) {
        lunch(activity, actDetail, 0);
    }

    /**
     * initViews reads these two extras back under the same keys, and pageIndex defaults to 0 when
     * it is absent.
     */
    public static void lunch(Activity activity, ActDetailBean actDetail, int pageIndex) {
        Intent intent = new Intent(activity, TopicListActivity.class);
        intent.putExtra("actDetail", actDetail);
        intent.putExtra("pageIndex", pageIndex);
        activity.startActivity(intent);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.tool_bar).statusBarColor(R.color.c9).statusBarDarkFont(true).init();

        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        actDetail = (ActDetailBean) getIntent().getSerializableExtra("actDetail");

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The intent must carry actDetail, because its id is read here to build the fragment.
        fragmentTransaction.replace(R.id.frag_container, ActivityTopicFragment.newInstance(actDetail.getActId(), pageIndex));
        fragmentTransaction.commit();

        updateAttendStatus(actDetail);
    }

    /**
     * Type 1 shows the topic footer and hides the attend footer; type 2 does the reverse and sets
     * the tip text. The join row is enabled only for entry status 0 with attend status 2. Entry 0
     * with attend 1 or 3, or entry 1, disables it. Any other value leaves the row's enabled state
     * as it was, and any other type changes nothing.
     */
    private void updateAttendStatus(ActDetailBean actDetail) {
        if (actDetail != null) {
            if (actDetail.getType() == 1) {
                cvAttendFooter.setVisibility(View.GONE);
                cvTopicFooter.setVisibility(View.VISIBLE);
            } else if (actDetail.getType() == 2) {
                cvAttendFooter.setVisibility(View.VISIBLE);
                cvTopicFooter.setVisibility(View.GONE);

                tvAttend.setText(actDetail.getAttendTip());
                if (actDetail.getEntryStatus() == 0) {
                    if (actDetail.getAttendStatus() == 1) {
                        rlJoin.setEnabled(false);
                    } else if (actDetail.getAttendStatus() == 2) {
                        rlJoin.setEnabled(true);
                    } else if (actDetail.getAttendStatus() == 3) {
                        rlJoin.setEnabled(false);
                    }
                } else if (actDetail.getEntryStatus() == 1) {
                    rlJoin.setEnabled(false);
                }
            }
        }
    }

    @OnClick({R2.id.rl_act_detail, R2.id.rl_add_topic, R2.id.rl_join, R2.id.rl_attend_act_detail, R2.id.rl_create_topic})
    protected void onClick(View view) {
        int id = view.getId();
        // Both detail rows close this screen. Both topic rows open AddInteractiveActivity for this
        // activity's id.
        if (id == R.id.rl_act_detail || id == R.id.rl_attend_act_detail) {
            finish();
        } else if (id == R.id.rl_add_topic || id == R.id.rl_create_topic) {
            AddInteractiveActivity.lunch(TopicListActivity.this, actDetail.getActId());
        } else if (id == R.id.rl_join) {
            // attend marks entry status 1 and redraws the footer before the request is sent. This
            // disables the join row right away, and onAttendAct undoes it if the call fails.
            if (actDetail != null) {
                attend();
                mPresenter.attendAct(TopicListActivity.this, actDetail);
            }

        }
    }

    private void attend() {
        actDetail.setEntryStatus(1);
        updateAttendStatus(actDetail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK starts this screen again with the same detail on tab 0.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            lunch(TopicListActivity.this, actDetail);
        }
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void onAttendAct(boolean isSuccess) {
        // Only failure is handled. Entry status returns to 0 and the footer is redrawn, which
        // enables the join row again only if attend status is 2.
        if (!isSuccess) {
            actDetail.setEntryStatus(0);
            updateAttendStatus(actDetail);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the activity component with this activity as its view and injects it, which fills
        // mPresenter for the join request.
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
