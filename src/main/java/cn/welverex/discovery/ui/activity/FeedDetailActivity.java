/*
 * Shows one feed item: its HTML body in a WebView, its title, time, view count and like count, and
 * a paged list of comments with pull-to-refresh and load-more. initViews reads the extras, builds
 * the views and asks the presenter for the detail and for comment page 1. The presenter answers
 * through onFeedDetail, onCommentListV2, onAddComment and onLikeFeed, which update the shared
 * feedInfo, response and mCommentEntityList. A global layout listener guesses whether the soft
 * keyboard is open and switches the bottom bar between its count/like mode and its publish mode. A
 * like is shown at once and undone in onLikeFeed if the request fails.
 */
package cn.welverex.discovery.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.ui.dialog.ShareDialog;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.TxtUtils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.discovery.adapter.comment.Comment1LevelAdapter;
import cn.welverex.discovery.di.discovery.DaggerDiscoveryComponent;
import cn.welverex.discovery.entity.Comment;
import cn.welverex.discovery.mvp.contract.DiscoveryContract;
import cn.welverex.discovery.mvp.presenter.DiscoveryPresenter;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;
import cn.welverex.lzm.discovery.R;
import cn.welverex.lzm.discovery.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path. Callers pass feedId, title and coverImg as intent
 * extras, which initViews reads.
 */
@Route(path = "/discovery/FeedDetailActivity")
public class FeedDetailActivity extends BaseActivity<DiscoveryPresenter> implements DiscoveryContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Bottom bar. Its selected state records whether publish mode is on; setPublishBtnView sets it
     * and the layout listener reads it.
     */
    @BindView(R2.id.clFeedDetail_bottom)
    ConstraintLayout clFeedDetailBottom;
    @BindView(R2.id.wv_detail)
    WebView wv_detail;

    private LoadingDialog loadingDialog;

    @BindView(R2.id.mTitle_tv)
    TextView mTitleTv;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_viewer)
    TextView tvViewer;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R2.id.tv_comment_like)
    TextView tvCommentLike;
    @BindView(R2.id.srlDiscovery)
    SmartRefreshLayout srlDiscovery;
    @BindView(R2.id.lv_comment)
    RecyclerView lvComment;
    @BindView(R2.id.svDiscovery)
    NestedScrollView svDiscoveryContent;
    @BindView(R2.id.vi_dolike)
    View vi_dolike;
    @BindView(R2.id.iv_dolike)
    View iv_dolike;
    @BindView(R2.id.vi_input_bg)
    View vi_input_bg;

    @BindView(R2.id.tv_comment_num)
    TextView tvCommentNum;

    @BindView(R2.id.edt_comment_content)
    EditText edtCommentContent;
    @BindView(R2.id.tv_comment_publish)
    TextView tvCommentPublish;

    private Comment1LevelAdapter mComment1LevelAdapter;

    /**
     * Kept in a field so onDestroy can remove the same instance it added.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Comes from the "feedId" extra and defaults to 0. Every presenter request and the share
     * dialog use it.
     */
    private int feedId;
    /**
     * Starts as a placeholder holding only the cover image, so sharing works before the detail
     * arrives. onFeedDetail replaces it, and doLike and onLikeFeed change its like state.
     */
    private FeedInfoEntity feedInfo;
    private String imgUrl;
    /**
     * The last comment page stored by onComments. onLoadMore reads its pageNum to pick the next
     * page.
     */
    private ListResponse<CommentEntity> response;

    /**
     * Format pattern that updateCommentCount fills with the total comment count.
     */
    private final String CommentCount = "评论(%d)";
    private final String Viewer_Count = "%d浏览";

    /**
     * The adapter holds this same list, so every change to it is followed by notifyDataSetChanged.
     */
    private List<CommentEntity> mCommentEntityList = new ArrayList<>();
    private int pageSize = 20;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_feed_detail;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        feedId = getIntent().getIntExtra("feedId", 0);
        String title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("coverImg");
        // Only the presence of the title extra matters: when it is non-empty, a fixed heading is
        // shown instead, and the extra's text is not used.
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText("新闻资讯");
        }

        //初始化底部分享使用
        feedInfo = new FeedInfoEntity();
        feedInfo.setCoverImg(imgUrl);

        // Detects the keyboard by height difference. For example, a 1920 px root view with a
        // visible frame ending at 1100 gives 820, which is above 200, so the keyboard counts as
        // open. On the closing side, publish mode is undone only while the bar is still selected,
        // so later layout passes do not repeat the fade-out.
        globalLayoutListener = () -> {
            Rect rect = new Rect();
            clFeedDetailBottom.getWindowVisibleDisplayFrame(rect);
            int screenHeight = clFeedDetailBottom.getRootView().getHeight();
            int heightDifference = screenHeight - rect.bottom;
            if (heightDifference > 200) {
                setPublishBtnView(true);
                edtCommentContent.setCursorVisible(true);
                ViewUtil.showView(vi_input_bg,true,R.anim.fade_in);
            } else if (clFeedDetailBottom.isSelected()) {
                setPublishBtnView(false);
                edtCommentContent.setCursorVisible(false);
                ViewUtil.showView(vi_input_bg,false,R.anim.fade_out);
            }
        };

        wv_detail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        clFeedDetailBottom.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // Touching the article hides the keyboard. Returning false leaves the touch to the scroll
        // view, so scrolling still works.
        svDiscoveryContent.setOnTouchListener((v,event) -> {
            if (null != edtCommentContent) {
                ViewUtil.closeKeyboard(edtCommentContent);
            }
            return false;
        });

        lvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Change animations are turned off so that updated rows are redrawn in place without a
        // cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) lvComment.getItemAnimator();
        if (null != animator) {
            animator.setSupportsChangeAnimations(false);
        }
        mComment1LevelAdapter = new Comment1LevelAdapter(this, mCommentEntityList, 1);
        lvComment.setAdapter(mComment1LevelAdapter);
        // The list does not scroll by itself; it scrolls as part of the enclosing
        // NestedScrollView.
        lvComment.setNestedScrollingEnabled(false);
        srlDiscovery.setOnRefreshListener(this);// 刷新监听
        srlDiscovery.setOnLoadMoreListener(this);
        srlDiscovery.setRefreshHeader(new LzmRefreshHeader(this));
        srlDiscovery.setRefreshFooter(new ClassicsFooter(this));
        srlDiscovery.setHeaderHeight(100);

        // onFeedDetail closes this dialog whether the request succeeds or fails.
        loadingDialog = new LoadingDialog(this, "正在加载中");
        loadingDialog.show();

        // The detail and comment page 1 are requested one after the other, and their replies
        // arrive through separate callbacks.
        if (null != mPresenter) {
            mPresenter.getFeedDetail(feedId);
        }
        mPresenter.loadCommentV2(1, pageSize, feedId);

        edtCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The publish label turns active only when the text holds something besides
                // leading and trailing blanks.
                if (TextUtils.isEmpty(TxtUtils.replaceHeadFootBlank(s.toString()))) {
                    tvCommentPublish.setTextColor(getResources().getColor(R.color.c7));
                } else {
                    tvCommentPublish.setTextColor(getResources().getColor(R.color.c1));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the detail and comment page 1. A page-1 reply replaces the whole list in
        // onComments.
        mPresenter.getFeedDetail(feedId);
        mPresenter.loadCommentV2(1, pageSize, feedId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Until a reply has been stored, page 1 is requested. After that, the next page is the
        // last reported pageNum + 1.
        if (response == null) {
            mPresenter.loadCommentV2(1, pageSize, feedId);
        } else {
            mPresenter.loadCommentV2(response.getPageNum() + 1, pageSize, feedId);
        }
    }


    @Override
    public void onRequesting() {

    }

    @OnClick({R2.id.tv_comment_publish, R2.id.tv_comment_like, R2.id.edt_comment_content, R2.id.vi_input_bg, R2.id.tv_comment_num, R2.id.iv_back, R2.id.share_iv, R2.id.clFeedDetail_bottom})
    public void onClick(View v) {
        // One handler serves all the bound views and dispatches on the clicked view's id.
        int i = v.getId();
        if (i == R.id.tv_comment_publish) {
            publishComment();

        } else if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.tv_comment_like) {
            doLike();

        } else if (i == R.id.tv_comment_num) {
            scrollToComment();

        } else if (i == R.id.vi_input_bg) {
            ViewUtil.closeKeyboard(edtCommentContent);

        } else if (i == R.id.edt_comment_content) {
            ViewUtil.showSystemKeyboard(edtCommentContent);

        } else if (i == R.id.share_iv) {
            // Shares whatever feedInfo holds now, which is the placeholder until the detail has
            // loaded. A missing cover image becomes an empty string.
            new ShareDialog
                    .Builder(this)
                    .setId(feedId)
                    .setTitle(feedInfo.getTitle())
                    .setDes("")
                    .setImgUrl(!TextUtils.isEmpty(feedInfo.getCoverImg()) ? feedInfo.getCoverImg() : "")
                    .setShareType(3)
                    .create()
                    .show();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The like animation keeps its end state (fill-after), so clearing it here stops it from
        // staying on screen.
        iv_dolike.clearAnimation();
        vi_input_bg.clearAnimation();

    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the views are torn down, and the WebView is destroyed
        // before the super call.
        clFeedDetailBottom.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        globalLayoutListener = null;
        wv_detail.destroy();
        super.onDestroy();
    }

    @Override
    public void onFeedList(boolean isSuccess, ListResponse<FeedInfoEntity> feedInfoEntityListResponse, String msg) {

    }

    @Override
    public void onFeedDetail(boolean isSuccess, FeedInfoEntity feedInfoEntity, String msg) {
        // Closed first so the loading dialog also goes away on failure. A success with a null
        // entity keeps the placeholder feedInfo.
        loadingDialog.close();
        if (isSuccess) {
            if (null == feedInfoEntity) {
                return;
            }
            feedInfo = feedInfoEntity;
            String content = feedInfoEntity.getContent();
            String style = "<link rel='stylesheet' href='http://cdn.example/h5/richtext/release/style.css' />";
            // The body is prefixed with a stylesheet link tag and loaded with a null base URL.
            wv_detail.loadDataWithBaseURL(null, style + content, "text/html", "UTF-8", null);
            tvTitle.setText(feedInfoEntity.getTitle());
            tvTime.setText(feedInfoEntity.getTimeDesc());
            tvCommentLike.setSelected(feedInfoEntity.isLiked());
            updateLikeCount(feedInfoEntity.getLikeNum());
            tvViewer.setText(String.format(Viewer_Count, feedInfoEntity.getViewNum()));

        } else {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
        }
    }

    public void onComments(ListResponse<CommentEntity> listResponse) {
        // This is stored even when null, so a null reply makes the next load-more start again from
        // page 1.
        response = listResponse;
        srlDiscovery.finishRefresh();
        srlDiscovery.finishLoadMore();
        if (listResponse == null) return;
        // Only a reply reporting pageNum 1 replaces the list. Any other pageNum is appended.
        if (listResponse.getPageNum() == 1) {
            mCommentEntityList.clear();
            mCommentEntityList.addAll(listResponse.getList());
            mComment1LevelAdapter.notifyDataSetChanged();
            srlDiscovery.finishRefresh();
        } else {
            mCommentEntityList.addAll(listResponse.getList());
            mComment1LevelAdapter.notifyDataSetChanged();
            srlDiscovery.finishLoadMore();
        }


        // The total from the reply sets both the list heading and the bottom-bar counter.
        updateCommentCount(listResponse.getTotal());
    }

    @Override
    public void onCommentList(boolean isSuccess, ListResponse<Comment> commentListResponse) {

    }

    @Override
    public void onCommentListV2(boolean isSuccess, ListResponse<CommentEntity> listResponse) {
        // On failure only the refresh and load-more indicators stop. response and the list stay as
        // they were, so the next load-more asks for the same page again.
        if (isSuccess) {
            onComments(listResponse);
        } else {
            srlDiscovery.finishRefresh();
            srlDiscovery.finishLoadMore();

        }
    }


    @Override
    public void onAddComment(boolean isSuccess, CommentEntity commentEntity) {
        // A published comment is inserted at the top of the local list rather than reloaded, and
        // the view scrolls to the comments.
        if (isSuccess) {
            scrollToComment();
            TipManager.showToast(this, "发布成功");
            mCommentEntityList.add(0, commentEntity);
            mComment1LevelAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLikeFeed(boolean isSuccess) {
        // Undoes the optimistic like from doLike on failure. For example, a count of 5 shown as 6
        // goes back to 5, and the like icon is deselected.
        if (isSuccess) {
            feedInfo.setLiked(1);
        } else {
            feedInfo.setLikeNum(feedInfo.getLikeNum() - 1);
            updateLikeCount(feedInfo.getLikeNum());
            feedInfo.setLiked(0);
            tvCommentLike.setSelected(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event){
        // The event data is used as an adapter position. A position at or past the end of the list
        // is ignored.
        if((event.getAction()).equals("new_comment_delete")){
            int position = (int) event.getData();
            if (position < mCommentEntityList.size()) {
                mCommentEntityList.remove(position);
                mComment1LevelAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Blank text, after trimming, is ignored. Otherwise the length is checked on the untrimmed
     * text, so 201 characters including spaces are rejected. The field is cleared and the keyboard
     * closed before the request is sent.
     */
    private void publishComment() {
        String contentTxt = edtCommentContent.getText().toString();
        if (TextUtils.isEmpty(TxtUtils.replaceHeadFootBlank(contentTxt))) {
            return;
        }
        if (contentTxt.length() > 200) {
            TipManager.showToast(this, "评论字数限制200以内");
            return;
        }
        CommentEntity commentEntity = new CommentEntity();
        commentEntity.setContent(contentTxt);
        edtCommentContent.setText(null);

        ViewUtil.closeKeyboard(edtCommentContent);
        // 发布评论
        if (null != mPresenter) {
            mPresenter.addComment(feedId, commentEntity);
        }

    }

    /**
     * The burst overlay plays only when it is not already visible and hides itself after 1100 ms.
     * The like request is sent only while feedInfo is not liked, and the count is raised first, so
     * repeated taps send one request.
     */
    private void doLike() {
        if (vi_dolike.getVisibility() != View.VISIBLE) {
            ViewUtil.showView(vi_dolike, true);
            vi_dolike.postDelayed(() -> {
                if (null != vi_dolike) {
                    ViewUtil.showView(vi_dolike, false);
                }
            }, 1100);

            loadAnimation = AnimationUtils.loadAnimation(this, R.anim.dolike);
            loadAnimation.setFillAfter(true);
            iv_dolike.startAnimation(loadAnimation);
        }

        if (!feedInfo.isLiked()) {
            tvCommentLike.setSelected(!tvCommentLike.isSelected());
            feedInfo.setLikeNum(feedInfo.getLikeNum() + 1);
            updateLikeCount(feedInfo.getLikeNum());
            feedInfo.setLiked(1);

            // 点赞
            mPresenter.likeFeed(feedId);
        }
    }

    /**
     * Holds the last like animation started by doLike.
     */
    Animation loadAnimation;

    /**
     * Runs after 200 ms and is skipped if the activity is finishing. It scrolls so that the top of
     * the comment heading sits at the top of the scroll view.
     */
    private void scrollToComment() {
        svDiscoveryContent.postDelayed(() -> {
            if (isFinishing()) return;
            svDiscoveryContent.scrollTo(0, tvCommentCount.getTop());
        }, 200);
    }

    /**
     * For example, 12 puts 12 into the heading pattern and shows "12" in the bottom bar. Zero or a
     * negative number shows a text label there and empties the heading.
     */
    private void updateCommentCount(int num) {
        if (num > 0) {
            tvCommentCount.setText(String.format(CommentCount, (num)));
            tvCommentNum.setText(String.valueOf(num));
        } else {
            tvCommentNum.setText("评论");
            tvCommentCount.setText("");
        }
    }

    /**
     * A positive count shows the number; otherwise a text label is shown.
     */
    private void updateLikeCount(int num) {
        if (num > 0) {
            tvCommentLike.setText(String.valueOf(num));
        } else {
            tvCommentLike.setText("赞");
        }
    }

    /**
     * Records the mode in the bar's selected state and swaps the counter and like views for the
     * publish button. It then reapplies the like icon state from feedInfo.
     */
    private void setPublishBtnView(boolean isShowPublish) {
        clFeedDetailBottom.setSelected(isShowPublish);
        ViewUtil.showView(tvCommentNum, !isShowPublish);
        ViewUtil.showView(tvCommentLike, !isShowPublish);
        ViewUtil.showView(tvCommentPublish, isShowPublish);
        if (feedInfo != null) {
            tvCommentLike.setSelected(feedInfo.isLiked());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter.
        DaggerDiscoveryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
