/*
 * Shows an activity's detail page. initViews reads the activity id from the launching Intent, asks
 * the presenter for details and shows a loading dialog. The presenter answers through onActDetail,
 * which closes the dialog and the refresh spinner and, on success, fills the views from
 * ActDetailBean. mBean holds the last loaded bean, and the share, topic-list, sign-up and
 * countdown-finish handlers do nothing until a load succeeds. Signing up goes through the
 * presenter to onAttendAct, which reloads the details and shows a confirmation dialog, and
 * onDestroy releases the WebView and stops the countdown.
 */
package cn.welverex.discovery.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.ui.dialog.ShareDialog;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.basebiz.widget.CircleImageView;
import cn.welverex.commom.widget.CountDownView;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.basebiz.widget.MultiImageView;
import cn.welverex.discovery.di.activity.DaggerActivityComponent;
import cn.welverex.discovery.entity.ActDetailBean;
import cn.welverex.discovery.entity.InteractiveItem;
import cn.welverex.discovery.mvp.contract.ActivityContract;
import cn.welverex.discovery.mvp.presenter.ActivityPresenter;
import cn.welverex.discovery.ui.dialog.ActAttendDialog;
import cn.welverex.lzm.discovery.R;
import cn.welverex.lzm.discovery.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;

@Route(path = "/discovery/ActAttendDetailActivity")
public class ActAttendDetailActivity extends BaseActivity<ActivityPresenter> implements ActivityContract.View {
    @BindView(R2.id.iv_activity_cover_img)
    ImageView mIvActivityCoverImg;
    @BindView(R2.id.tv_activity_title)
    TextView mTvActivityTitle;
    @BindView(R2.id.tv_activity_like_num)
    TextView mTvActivityLikeNum;
    @BindView(R2.id.tv_activity_view_num)
    TextView mTvActivityViewNum;
    @BindView(R2.id.tv_activity_attend_num)
    TextView mTvActivityAttendNum;
    @BindView(R2.id.tv_activity_time)
    TextView mTvActivityTime;
    @BindView(R2.id.tv_activity_address)
    TextView mTvActivityAddress;
    @BindView(R2.id.wv_detail)
    WebView mWvDetail;
    @BindView(R2.id.tool_bar)
    LzmBar mToolBar;
    @BindView(R2.id.tv_topic_count)
    TextView mTvTopicCount;
    @BindView(R2.id.iv_interactive_image)
    MultiImageView mIvInteractiveImage;
    @BindView(R2.id.tv_interactive_content)
    TextView mTvInteractiveContent;
    @BindView(R2.id.tv_interactive_like)
    TextView mTvInteractiveLike;
    @BindView(R2.id.iv_interactive_avatar)
    CircleImageView mIvInteractiveAvatar;
    @BindView(R2.id.tv_interactive_nickname)
    TextView mTvInteractiveNickname;
    @BindView(R2.id.tv_activity_remain_num)
    TextView mTvActivityRemainNum;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.group_empty)
    Group mGroupEmpty;
    @BindView(R2.id.tv_interactive_time)
    TextView mTvInteractiveTime;
    @BindView(R2.id.group_address)
    Group mGroupAddress;
    @BindView(R2.id.iv_comment)
    ImageView mIvComment;
    @BindView(R2.id.cl_interactive_user)
    ConstraintLayout mClInteractiveUser;
    @BindView(R2.id.ll_act_comment_num)
    LinearLayout mLlActCommentNum;
    @BindView(R2.id.tv_act_comment_num)
    TextView mTvActCommentNum;
    @BindView(R2.id.ll_attend_act)
    LinearLayout mLlAttendAct;
    @BindView(R2.id.tv_attend_act)
    TextView mTvAttendAct;
    @BindView(R2.id.iv_attend_act)
    ImageView mIvAttendAct;
    @BindView(R2.id.ll_time_board)
    LinearLayout mLlTimeBoard;
    @BindView(R2.id.countDownView)
    CountDownView mCountDownView;
    @BindView(R2.id.vertical_cut_line_view)
    View mVerCutLineView;
    @BindView(R2.id.tv_now_sign_up)
    TextView mTvNowSignUp;
    @BindView(R2.id.topicInteractive)
    View mTopicInteractive;

    /**
     * Last successfully loaded details; null until onActDetail first succeeds, and a failed reload
     * keeps the previous value.
     */
    private ActDetailBean mBean;
    /**
     * Activity id from the "actId" extra, 0 when the extra is absent, reused for every reload,
     * share and new-topic request.
     */
    private int mActId;
    /**
     * Created in initViews and closed in onActDetail, so every detail response, success or
     * failure, dismisses it.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Starts the screen for one activity id after logging a view-click event; the id travels as
     * the "actId" extra that initViews reads back.
     */
    public static void lunch(Context context, int actId) {
        UmengEventUtil.onViewClick(context, "discovery_activity_detail", actId);
        Intent intent = new Intent(context, ActAttendDetailActivity.class);
        intent.putExtra("actId", actId);
        context.startActivity(intent);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_act_attend_detail;
    }

    @Override
    protected void initViews() {
        // Places the tool bar under a colored status bar with dark status icons.
        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c9)
                .statusBarDarkFont(true)
                .init();
        // Sharing needs the title and cover image from the bean, so the right tool-bar button does
        // nothing until details have loaded.
        mToolBar.setRightOnClick(() -> {
            if (mBean != null) {
                new ShareDialog.Builder(this)
                        .setTitle(mBean.getTitle())
                        .setDes(mBean.getTitle())
                        .setImgUrl(mBean.getCoverImg())
                        .setId(mActId)
                        .setShareType(4)
                        .create()
                        .show();
            }
        });

        // Requests details for the id; with no Intent the id stays 0 and no request is sent.
        if (getIntent() != null) {
            mActId = getIntent().getIntExtra("actId", 0);
            if (mPresenter != null) {
                mPresenter.getActDetail(mActId);
            }
        }

        mLoadingDialog = new LoadingDialog(this, "正在加载中");
        mLoadingDialog.show();

        // Pull-to-refresh repeats the same request for the same id, so its result also arrives in
        // onActDetail, which ends the refresh animation.
        mSmartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(this));
        mSmartRefreshLayout.setHeaderHeight(100);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                mPresenter.getActDetail(mActId);
            }
        });

        mWvDetail = (WebView) findViewById(R.id.wv_detail);
        mLlAttendAct = (LinearLayout) findViewById(R.id.ll_attend_act);
        mTvAttendAct = (TextView) findViewById(R.id.tv_attend_act);
        mIvAttendAct = (ImageView) findViewById(R.id.iv_attend_act);
        mVerCutLineView = findViewById(R.id.vertical_cut_line_view);
        mLlActCommentNum = (LinearLayout) findViewById(R.id.ll_act_comment_num);
        mTvActCommentNum = (TextView) findViewById(R.id.tv_act_comment_num);
        mTvNowSignUp = (TextView) findViewById(R.id.tv_now_sign_up);

        mLlActCommentNum.setOnClickListener(this::onClick);
        mLlAttendAct.setOnClickListener(this::onClick);
        mTvNowSignUp.setOnClickListener(this::onClick);
        // When the countdown reaches zero the board hides and sign-up is locked as ended without
        // waiting for a reload; before any details load, finishing changes nothing.
        mCountDownView.setOnFinishListener(() -> {
            if (mBean != null) {
                mLlTimeBoard.setVisibility(View.GONE);
                mTvNowSignUp.setEnabled(false);
                mTvNowSignUp.setText("报名结束");
            }
        });
        // Narrow columns and no horizontal scrollbar keep the HTML content fitted to the screen
        // width.
        mWvDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWvDetail.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Copies one bean into the views and keeps it in mBean; a null bean changes nothing. Counts
     * are formatted with %d, so a like count of 12 reads "点赞 12次". The topic preview shows the
     * bean's top topic or, when there is none, the empty group.
     */
    @SuppressLint("DefaultLocale")
    private void initActDetailBean(ActDetailBean bean) {
        if (bean != null) {
            mBean = bean;
            ImgLoader.load(mIvActivityCoverImg, bean.getCoverImg());
            // Sets the sign-up button state and which sign-up views are visible, depending on the
            // activity type.
            initActType(bean);
            mTvActivityTitle.setText(bean.getTitle());
            mTvActivityLikeNum.setText(String.format("点赞 %d次", bean.getLikeNum()));
            mTvActivityViewNum.setText(String.format("浏览 %d次", bean.getViewNum()));
            mTvActivityAttendNum.setText(String.format("报名 %d人", bean.getAttendNum()));
            mTvActivityRemainNum.setText(String.format("剩余 %d名额", bean.getRemainNum()));
            mTvActivityTime.setText(String.format("%s 至 %s", TimeUtil.formatDate(bean.getStartTime()), TimeUtil.formatDate(bean.getEndTime())));
            mTvActivityAddress.setText(bean.getAddress());
            //是否有地址
            mGroupAddress.setVisibility(TextUtils.isEmpty(bean.getAddress()) ? View.GONE : View.VISIBLE);

            mTvTopicCount.setText(String.format("话题 (%d)", bean.getTopicNum()));
            if (bean.getTopTopic() != null) {
                //话题对象不为空，显示话题布局
                mTopicInteractive.setVisibility(View.VISIBLE);
                mGroupEmpty.setVisibility(View.GONE);

                InteractiveItem topic = bean.getTopTopic();
                ImgLoader.loadAvatar(this, topic.getAvatar(), mIvInteractiveAvatar);
                mTvInteractiveNickname.setText(topic.getNickname());
                mTvInteractiveTime.setText(TimeUtil.getTimeFormat(topic.getCreatedAt()));
                // Zero or fewer likes show the label "赞" instead of a number, while 5 likes show
                // "5"; the enabled state is on only when isLiked is 1.
                mTvInteractiveLike.setText(topic.getLikeNum() <= 0 ? "赞" : String.valueOf(topic.getLikeNum()));
                mTvInteractiveLike.setEnabled(topic.getIsLiked() == 1);
                mTvInteractiveContent.setVisibility(TextUtils.isEmpty(topic.getContent()) ? View.GONE : View.VISIBLE);
                mTvInteractiveContent.setText(topic.getContent());
                // Images arrive as one comma-separated string, so "a.jpg,b.jpg" becomes a two-item
                // list; tapping any image opens the topic list rather than a single image.
                mIvInteractiveImage.setVisibility(TextUtils.isEmpty(topic.getImages()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(topic.getImages())) {
                    mIvInteractiveImage.setList(Arrays.asList(topic.getImages().split(",")));
                    mIvInteractiveImage.setOnItemClickListener((view, position) -> {
                        TopicListActivity.lunch(this, bean, 1);
                    });
                }
            } else {
                mTopicInteractive.setVisibility(View.GONE);
                //当前无话题，显示话题布局为空
                mGroupEmpty.setVisibility(View.VISIBLE);
            }
            // The style makes every image in the content scale to the WebView width with its
            // aspect ratio kept; it is prepended to the server's HTML, which is loaded with no
            // base URL.
            String htmlPrefix = "<style>img{display: inline;height: auto;width: 100%;}</style>";
            mWvDetail.loadDataWithBaseURL(null, htmlPrefix + bean.getContent(), "text/html", "UTF-8", null);
            // The comment badge shows the topic count, the same number as in "话题 (n)".
            mTvActCommentNum.setText(String.valueOf(bean.getTopicNum()));
        }
    }

    /**
     * 活动类型为 2 时显示报名相关，否则隐藏报名相关
     */
    private void initActType(ActDetailBean bean) {
        // A null bean leaves every view as it was.
        if (bean == null)
            return;
        if (2 == bean.getType()) {
            //报名状态（1：未开始，2：进行中，其他：结束）
            if (bean.getAttendStatus() == 1) {
                mTvNowSignUp.setEnabled(false);
                mTvNowSignUp.setText("报名未开始");
            } else if (bean.getAttendStatus() == 2) {
                // Inside an open sign-up window, entry status 0 allows signing up; any other value
                // is shown as already signed up.
                if (bean.getEntryStatus() == 0) {
                    mTvNowSignUp.setEnabled(true);
                    mTvNowSignUp.setText("立即报名");
                } else {//已报名
                    mTvNowSignUp.setEnabled(false);
                    mTvNowSignUp.setText("已报名");
                }
            } else {
                mTvNowSignUp.setEnabled(false);
                mTvNowSignUp.setText("报名结束");
            }
            //倒计时时间
            mLlTimeBoard.setVisibility(bean.getRemainTime() > 0 ? View.VISIBLE : View.GONE);
            // Remaining time is in seconds and converted to milliseconds for the countdown, so 90
            // becomes 90000; zero or less hides the board and starts nothing.
            if (bean.getRemainTime() > 0) {
                mCountDownView.setStarTime(bean.getRemainTime() * 1000);
            }
            //报名人数
            mTvActivityAttendNum.setVisibility(View.VISIBLE);
            //是否显示名额数
            mTvActivityRemainNum.setVisibility(bean.getIsShowRemain() == 1 ? View.VISIBLE : View.GONE);
        } else {
            //时间
            mLlTimeBoard.setVisibility(View.GONE);
            //报名人数
            mTvActivityAttendNum.setVisibility(View.GONE);
            //剩余名额数
            mTvActivityRemainNum.setVisibility(View.GONE);
            //报名按钮
            mTvNowSignUp.setVisibility(View.GONE);
            //分割线
            mVerCutLineView.setVisibility(View.GONE);
            //发布话题按钮背景
            mLlAttendAct.setBackground(getResources().getDrawable(R.drawable.bg_blue_right_top_bottom_4dp));
            //按钮文本颜色
            mTvAttendAct.setTextColor(getResources().getColor(R.color.c11));
            //设置图标为禁用状态的添加图标
            mIvAttendAct.setImageResource(R.mipmap.discovery_activities_topic_add_disable);
        }
    }

    /**
     * Does nothing; the loading dialog from initViews already covers the first request.
     */
    @Override
    public void onRequesting() {
    }

    /**
     * Called for the first load, every refresh and the reload after signing up; it always stops
     * the refresh animation and closes the loading dialog, and only a success replaces the shown
     * data.
     */
    @Override
    public void onActDetail(boolean success, ActDetailBean bean) {
        mSmartRefreshLayout.finishRefresh();
        mLoadingDialog.close();
        if (success) {
            initActDetailBean(bean);
        }
    }

    /**
     * Builds the Dagger component with this screen as the contract view and injects the presenter
     * and Gson into it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * One handler for the topic count, comment badge, new-topic button and sign-up button; the
     * first two open the topic list and need loaded details, the new-topic button needs only the
     * id.
     */
    @OnClick({R2.id.ll_act_comment_num, R2.id.ll_attend_act, R2.id.tv_now_sign_up, R2.id.tv_topic_count})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_act_comment_num || id == R.id.tv_topic_count) {
            if (mBean != null) {
                TopicListActivity.lunch(this, mBean);
            }
        } else if (id == R.id.ll_attend_act) {
            AddInteractiveActivity.lunch(this, mActId);
        } else if (id == R.id.tv_now_sign_up) {
            if (mPresenter != null && mBean != null) {
                // Sign-up passes the whole bean to the presenter, whose answer arrives in
                // onAttendAct.
                mPresenter.attendAct(this, mBean);
            }
        }
    }

    @Override
    public void onAttendAct(boolean attended) {
        // On success the details are reloaded so the button reflects the new entry status, and the
        // dialog uses the time and address of the bean loaded before that reload; a failed sign-up
        // changes nothing.
        if (attended) {
            //报名成功后刷新活动详情数据
            if (mPresenter != null) {
                mPresenter.getActDetail(mActId);
                if (mBean != null) {
                    new ActAttendDialog(this, mBean.getStartTime(), mBean.getEndTime(), mBean.getAddress()).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK, and only once details are loaded, leads on to the
        // topic list.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (mBean != null) {
                //返回成功后跳到话题列表
                TopicListActivity.lunch(this, mBean);
            }
        }
    }

    /**
     * The WebView is destroyed and the countdown stopped after the base teardown, so neither keeps
     * running once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWvDetail != null) {
            mWvDetail.destroy();
        }
        if (mCountDownView != null) {
            mCountDownView.onStopTime();
        }
    }
}
