/*
 * Shows one topic comment (type 1) or activity comment (type 2) in a full-screen, bottom-anchored
 * dialog, with its paged replies, and lets the user like, reply to or delete them. The constructor
 * inflates and binds the views, sizes the window, injects the presenter and then calls initData,
 * which wires every listener and calls initCommentDetail. If the passed entity needs a request,
 * the detail is fetched first and its callback re-enters initCommentDetail, which renders the
 * header and then requests reply pages. The list callbacks, publish callbacks and delete callbacks
 * all edit mReplyEntityList, which the adapter shares, along with mReplyTotalNum, and then refresh
 * the adapter.
 */
package cn.welverex.discovery.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.entity.UserInfo;
import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.commom.entity.comment.ReplyEntity;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.TxtUtils;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.basebiz.widget.CircleImageView;
import cn.welverex.basebiz.widget.MultiImageView;
import cn.welverex.discovery.adapter.comment.Comment2LevelAdapter;
import cn.welverex.discovery.di.comment.DaggerNewCommentComponent;
import cn.welverex.discovery.mvp.contract.NewCommentContract;
import cn.welverex.discovery.mvp.presenter.NewCommentPresenter;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.discovery.R;
import cn.welverex.lzm.discovery.R2;

import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论弹窗
 */
public class CommentDialog extends Dialog implements OnLoadMoreListener, NewCommentContract.View {
    private static final String TAG = "CommentDialog";

    /**
     * 分页数量
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R2.id.all_none_comment_tv)
    TextView mAllNoneCommentTv;
    @BindView(R2.id.total_comment_number_tv)
    TextView mTotalCommentNumberTv;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.level2_comment_rcv)
    RecyclerView mLevel2CommentRcv;
    @BindView(R2.id.reply_et)
    EditText mReplyEt;
    @BindView(R2.id.comment_btn_tv)
    TextView mCommentBtnTv;
    @BindView(R2.id.close_iv)
    ImageView mCloseIv;
    @BindView(R2.id.report_delete_tv)
    TextView mReportDeleteTv;
    @BindView(R2.id.info_img_iv)
    ImageView mInfoImgIv;
    @BindView(R2.id.info_content_tv)
    TextView mInfoContentTv;
    @BindView(R2.id.info_content_ll)
    LinearLayout mInfoContentLl;
    @BindView(R2.id.nine_img_view)
    MultiImageView mNineImgView;
    @BindView(R2.id.master_like_iv)
    ImageView mMasterLikeIv;
    @BindView(R2.id.master_like_number_tv)
    TextView mMasterLikeNumberTv;
    @BindView(R2.id.master_comment_time_tv)
    TextView mMasterCommentTimeTv;
    @BindView(R2.id.master_comment_content_tv)
    TextView mMasterCommentContentTv;
    @BindView(R2.id.master_comment_name_tv)
    TextView mMasterCommentNameTv;
    @BindView(R2.id.master_comment_avatar_iv)
    CircleImageView mMasterCommentAvatarIv;
    @BindView(R2.id.master_info_ConstraintLayout)
    ConstraintLayout mMasterInfoConstraintLayout;

    /**
     * 1、话题评论；2、活动评论
     */
    private int mCommentType;
    /**
     * Replaced wholesale by the detail callbacks; its isNeedRequest flag decides whether
     * initCommentDetail renders it or fetches the full detail first.
     */
    private CommentEntity mCommentEntity;
    /**
     * 评论item位置
     */
    private int mCommentPosition;

    private Context mContext;
    private Comment2LevelAdapter mComment2LevelAdapter;

    /**
     * The adapter is built on this same list instance, so every add or remove here must be
     * followed by a notify call on the adapter.
     */
    private List<ReplyEntity> mReplyEntityList = new ArrayList<>();
    /**
     * One-based page index. onLoadMore raises it, and the list callbacks step it back when a later
     * page fails.
     */
    private int mPageNum = 1;

    /**
     * 回复楼主
     */
    private boolean isReplyMaster = true;
    /**
     * 回复Id
     */
    private int mReplyId;
    /**
     * 回复总数量
     */
    private int mReplyTotalNum;

    /**
     * 跳转类型：1801 跳转话题详情，1911、1921 跳转活动详情
     */
    private int mJumpType;
    /**
     * 跳转对象ID
     */
    private int mJumpId;

    /**
     * mTitle, mCoverImg and the jump fields are filled only in the fetch branch of
     * initCommentDetail, and are read later by the render branch and the header click.
     */
    private String mTitle;
    private String mCoverImg;
    /**
     * The current user's phone, compared with the comment author's phone to decide whether the
     * delete entry is shown.
     */
    private String mPhone;

    /**
     * 是否第一次打开
     */
    private boolean mIsFirstInto = true;

    /**
     * Set by the Dagger injection in the constructor; the methods below check it for null before
     * calling it.
     */
    @Inject
    NewCommentPresenter mNewCommentPresenter;

    /**
     * The order here matters: views must be bound before setLayout and initData use them, and the
     * presenter must be injected before initData, whose detail or list request calls it.
     */
    public CommentDialog(@NonNull Context context, CommentEntity commentEntity, int commentType, int commentPosition) {
        super(context, R.style.my_dialog_style);
        this.mContext = context;
        this.mCommentEntity = commentEntity;
        this.mCommentType = commentType;
        this.mCommentPosition = commentPosition;

        // Inflated with no parent because the dialog window, sized in setLayout, supplies the
        // layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment_layout, null);
        setContentView(view);

        // Binding the dialog itself looks up views in its content view, so this must come after
        // setContentView.
        ButterKnife.bind(this);

        setLayout();
        DaggerNewCommentComponent.builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(mContext))
                .view(this)
                .build()
                .inject(CommentDialog.this);

        initData();
    }

    /**
     * 初始化评论详情
     */
    private void initCommentDetail() {
        // Two-phase render: an entity that needs a request carries only ids and link data, so the
        // detail is fetched; the callback replaces mCommentEntity and calls this method again, and
        // the new entity picks the branch.
        if (!mCommentEntity.isNeedRequest()) {
            // Type 1 comments use the header image and comment time; type 2 comments use the
            // avatar and creation time.
            ImgLoader.loadAvatar(mContext, mCommentType == 1 ? mCommentEntity.getHeaderImg() : mCommentEntity.getAvatar(), mMasterCommentAvatarIv);
            mMasterCommentNameTv.setText(mCommentEntity.getNickname());
            mMasterCommentTimeTv.setText(TimeUtil.getTimeFormat(mCommentType == 1 ? mCommentEntity.getCommentTime() : mCommentEntity.getCreatedAt()));
            initCommentLike();
            if (!TextUtils.isEmpty(mCommentEntity.getContent())) {
                mMasterCommentContentTv.setVisibility(View.VISIBLE);
                mMasterCommentContentTv.setText(mCommentEntity.getContent());
            } else {
                mMasterCommentContentTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mCommentEntity.getImages())) {
                // Images arrive as one comma-separated string, for example "a.jpg,b.jpg" gives two
                // cells; a tap passes the tapped index and the full split array to the browser.
                mNineImgView.setList(Arrays.asList(mCommentEntity.getImages().split(",")));
                mNineImgView.setOnItemClickListener((view, position) -> ImageBrowseActivity.launch((Activity) mContext, position, mCommentEntity.getImages().split(",")));
            } else {
                mNineImgView.setVisibility(View.GONE);
            }

            // The linked-content row shows when either a title or a cover exists; an empty title
            // leaves the text view unchanged while the cover still loads.
            if (!TextUtils.isEmpty(mTitle) || !TextUtils.isEmpty(mCoverImg)) {
                mInfoContentLl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mTitle)) {
                    mInfoContentTv.setText(mTitle);
                }
                ImgLoader.load(mContext, mCoverImg, mInfoImgIv);
            } else {
                mInfoContentLl.setVisibility(View.GONE);
            }

            UserInfo userInfo = PreferenceMgr.getUserInfo();
            if (null != userInfo) {
                mPhone = userInfo.getPhone();
            }

            // Delete is offered only when the logged-in phone equals the comment author's phone; a
            // null phone never matches.
            if (null != mPhone && mPhone.equals(mCommentEntity.getPhone())) {
                mReportDeleteTv.setVisibility(View.VISIBLE);
            }
            // 请求列表数据
            onLoadData();
        } else {
            // These values are copied from the lightweight entity before the detail response
            // replaces it, because the render branch and the header click read these fields.
            mTitle = mCommentEntity.getTitle();
            mCoverImg = mCommentEntity.getCoverImg();
            mJumpType = mCommentEntity.getJumpType();
            mJumpId = mCommentEntity.getJumpId();
            if (null != mNewCommentPresenter) {
                // Comment types other than 1 and 2 make no request here, so nothing renders for
                // them.
                if (1 == mCommentType) {
                    // 请求评论详情
                    mNewCommentPresenter.loadNewsCommentDetail(mCommentEntity.getCommentId());
                } else if (2 == mCommentType) {
                    // 请求评论详情
                    mNewCommentPresenter.loadActCommentDetail(mCommentEntity.getCommentId());
                }
            }
        }
    }

    /**
     * A liked state of 1 selects the enabled icon and color c1; a like count of zero shows the
     * text "赞" instead of the digit 0.
     */
    private void initCommentLike() {
        mMasterLikeIv.setImageResource(mCommentEntity.getIsLiked() == 1 ? R.mipmap.discovery_common_like_enable : R.mipmap.discovery_activities_like_gray_icon);
        mMasterLikeNumberTv.setText(mCommentEntity.getLikeNum() == 0 ? "赞" : String.valueOf(mCommentEntity.getLikeNum()));
        mMasterLikeNumberTv.setTextColor(mCommentEntity.getIsLiked() == 1 ? mContext.getResources().getColor(R.color.c1) : mContext.getResources().getColor(R.color.c5));
    }


    /**
     * 初始化回复总数
     */
    private void initReplyTotalNum() {
        // 初始化评论总数
        if (mReplyTotalNum > 0) {
            // For example, a total of 12 shows "全部评论" and "12条评论"; zero or a negative total falls
            // to the else branch and shows "0条评论".
            mAllNoneCommentTv.setText("全部评论");
            mTotalCommentNumberTv.setText(String.format("%d条评论", mReplyTotalNum));
        } else {
            mAllNoneCommentTv.setText("抢先评论");
            mTotalCommentNumberTv.setText("0条评论");
        }
    }

    /**
     * 初始化
     */
    private void initData() {
        // This dialog is the load-more listener; each pull calls onLoadMore, which requests the
        // next page.
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        initCommentDetail();

        // 点赞
        mMasterLikeIv.setOnClickListener(view -> {
            // Topic likes update the header at once, without waiting for the result; activity
            // likes wait for onActCommentLike. The isLiked check keeps repeated taps from adding
            // to the count more than once.
            onLikeComment();
            if (1 == mCommentType) {
                TipManager.showToast(mContext, "点赞成功");
                if (mCommentEntity.getIsLiked() == 0) {
                    mCommentEntity.setIsLiked(1);
                    mCommentEntity.setLikeNum(mCommentEntity.getLikeNum() + 1);
                    initCommentLike();
                }
            }
        });

        mReplyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the send button's color reflects the trimmed text, so whitespace alone
                // keeps c7; the click handler re-checks the content itself.
                if (!TextUtils.isEmpty(TxtUtils.replaceHeadFootBlank(s.toString()))) {
                    mCommentBtnTv.setTextColor(mContext.getResources().getColor(R.color.c1));
                } else {
                    mCommentBtnTv.setTextColor(mContext.getResources().getColor(R.color.c7));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Deleting the main comment ignores the reply id and position, so zeros are passed.
        mReportDeleteTv.setOnClickListener(v -> onDeleteDialog(true, 0, 0));
        mInfoContentLl.setOnClickListener(v -> {
            // Jump type 1801 opens the topic detail with id, title and cover; 1911 and 1921 open
            // the activity detail with only the id; any other value does nothing.
            if (mJumpType == 1801) {
                Utils.navigation(mContext, "/discovery/FeedDetailActivity", "feedId", mJumpId, "title", mTitle, "coverImg", mCoverImg);
            } else if (mJumpType == 1911 || mJumpType == 1921) {
                Utils.navigation(mContext, "/discovery/ActAttendDetailActivity", "actId", mJumpId);
            }
        });

        mLevel2CommentRcv.setLayoutManager(new LinearLayoutManager(mContext));
        // Turning off change animations lets notifyItemChanged after a reply like redraw the row
        // without the cross-fade.
        if (mLevel2CommentRcv.getItemAnimator() != null) {
            ((SimpleItemAnimator) mLevel2CommentRcv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mComment2LevelAdapter = new Comment2LevelAdapter(mContext, mReplyEntityList);
        mLevel2CommentRcv.setAdapter(mComment2LevelAdapter);
        mComment2LevelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a reply targets it until the header or comment text is tapped again; the
                // hint uses the reply's label name if it is non-empty, otherwise its nickname.
                isReplyMaster = false;
                mReplyId = mReplyEntityList.get(position).getReplyId();
                mReplyEt.setHint("回复" + (!TextUtils.isEmpty(mReplyEntityList.get(position).getLabelName()) ? mReplyEntityList.get(position).getLabelName() : mReplyEntityList.get(position).getReplyNickname()));

                ViewUtil.showSystemKeyboard(mReplyEt);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Tapping the header area or the comment text switches the target back to the main
        // comment, which sends the -1 sentinel.
        mMasterInfoConstraintLayout.setOnClickListener(view -> {
            isReplyMaster = true;
            mReplyEt.setHint("回复楼主");

            ViewUtil.showSystemKeyboard(mReplyEt);
        });
        mMasterCommentContentTv.setOnClickListener(view -> {
            isReplyMaster = true;
            mReplyEt.setHint("回复楼主");

            ViewUtil.showSystemKeyboard(mReplyEt);
        });

        // 点赞、删除
        mComment2LevelAdapter.setChildItemViewClick((id, position) -> {
            // Reply likes update the row at once for both comment types, using the adapter
            // position to find the entry.
            if (R.id.like_ll == id) {
                // 点赞
                onLikeReply(mReplyEntityList.get(position).getReplyId(), position);
                TipManager.showToast(mContext, "点赞成功");
                if (mReplyEntityList.get(position).getIsLiked() == 0) {
                    mReplyEntityList.get(position).setIsLiked(1);
                    mReplyEntityList.get(position).setLikeNum(mReplyEntityList.get(position).getLikeNum() + 1);
                    mComment2LevelAdapter.notifyItemChanged(position);
                }
            } else if (R.id.delete_tv == id) {
                // 删除
                onDeleteDialog(false, mReplyEntityList.get(position).getReplyId(), position);
            }
        });

        mCommentBtnTv.setOnClickListener(view -> {
            // The 200-character limit is measured after leading and trailing blanks are trimmed; a
            // 201-character reply is rejected and the text stays in the field.
            String str = TxtUtils.replaceHeadFootBlank(mReplyEt.getText().toString());
            if (!TextUtils.isEmpty(str)) {
                if (str.length() > 200) {
                    TipManager.showToast(mContext, "评论字数限制200以内");
                } else {
                    // 回复
                    onPublishReply(isReplyMaster ? -1 : mReplyId, str);
                    mReplyEt.setText("");
                    ViewUtil.closeKeyboard(mReplyEt);
                }
            } else {
                TipManager.showToast(mContext, "输入不能为空");
            }
        });

        mCloseIv.setOnClickListener(view -> {
            // Closing the keyboard before dismiss keeps the soft input from staying up over the
            // screen below.
            if (isShowing()) {
                // 关闭键盘
                if (null != mReplyEt) {
                    ViewUtil.closeKeyboard(mReplyEt);
                }

                dismiss();
            }
        });
    }

    /**
     * 删除对话框
     *
     * @param isDeleteComment 删除评论，true；删除回复，false
     * @param replyId         回复Id
     * @param replyPosition   回复item位置
     */
    private void onDeleteDialog(boolean isDeleteComment, int replyId, int replyPosition) {
        // The positive button runs the comment or reply delete, chosen by isDeleteComment, then
        // closes the keyboard; the negative button only dismisses.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.my_alert_dialog_style).create();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "删除", (dialog, which) -> {
            if (isDeleteComment) {
                // true，删除评论
                onDeleteComment();
            } else {
                // 删除回复
                onDeleteReply(replyId, replyPosition);
            }

            // 关闭键盘
            if (null != mReplyEt) {
                ViewUtil.closeKeyboard(mReplyEt);
            }
            dialog.dismiss();
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", ((dialog, which) -> dialog.dismiss()));
        alertDialog.setCancelable(true);
        alertDialog.setMessage("是否删除评论?");
        alertDialog.show();
        // getButton returns the button only once the dialog has been shown, so the color is
        // applied after show().
        if (null != alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.c1));
        }
    }

    /**
     * 加载列表数据
     */
    private void onLoadData() {
        // Topic replies are keyed by the comment id and activity replies by the interactive id,
        // each with the current page and PAGE_SIZE.
        if (null != mNewCommentPresenter && null != mCommentEntity) {
            if (1 == mCommentType) {
                // 请求二级评论列表数据
                mNewCommentPresenter.loadNewsReplyList(mCommentEntity.getCommentId(), mPageNum, PAGE_SIZE);
            } else if (2 == mCommentType) {
                // 请求二级评论列表数据
                mNewCommentPresenter.loadActReplyList(mCommentEntity.getInteractiveId(), mPageNum, PAGE_SIZE);
            }
        }
    }


    /**
     * 评论点赞
     */
    private void onLikeComment() {
        if (null != mNewCommentPresenter && null != mCommentEntity) {
            if (1 == mCommentType) {
                // 点赞
                mNewCommentPresenter.loadNewsCommentLike(mCommentEntity.getCommentId(), -1);
            } else if (2 == mCommentType) {
                // The activity like call also carries the entity, and its callback updates
                // mCommentEntity on success.
                mNewCommentPresenter.loadActCommentLike(mCommentEntity.getInteractiveId(), -1, mCommentEntity);
            }
        }
    }

    /**
     * 评论删除
     */
    private void onDeleteComment() {
        if (null != mNewCommentPresenter && null != mCommentEntity) {
            if (1 == mCommentType) {
                // 删除
                mNewCommentPresenter.loadNewsCommentDelete(mCommentEntity.getCommentId(), -1);
            } else if (2 == mCommentType) {
                // 删除
                mNewCommentPresenter.loadActCommentDelete(mCommentEntity.getInteractiveId(), -1);
            }
        }
    }

    /**
     * 发表评论
     *
     * @param replyId 回复Id（-1表示回复楼主）
     * @param commentContent 评论内容
     */
    private void onPublishReply(int replyId, String commentContent) {
        if (null != mNewCommentPresenter) {
            // The body is either {"content":"hi"} for the main comment or
            // {"replyId":5,"content":"hi"} for a reply to reply 5.
            JSONObject params = new JSONObject();
            try {
                if (replyId == -1) {
                    // 回复楼主
                    params.put("content", commentContent);
                } else {
                    // 回复子评论
                    params.put("replyId", replyId);
                    params.put("content", commentContent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON body is sent as a string, keyed by comment id for topics and by interactive
            // id for activities.
            if (1 == mCommentType) {
                mNewCommentPresenter.loadNewsReplyReplied(mCommentEntity.getCommentId(), params.toString());
            } else if (2 == mCommentType) {
                mNewCommentPresenter.loadActReplyReplied(mCommentEntity.getInteractiveId(), params.toString());
            }
        }
    }

    /**
     * 回复点赞
     *
     * @param replyId 回复Id
     * @param replyPosition     回复item位置
     */
    private void onLikeReply(int replyId, int replyPosition) {
        if (null != mNewCommentPresenter) {
            if (1 == mCommentType) {
                // 点赞
                mNewCommentPresenter.loadNewsReplyLike(replyId, replyPosition);
            } else if (2 == mCommentType) {
                // 点赞
                mNewCommentPresenter.loadActReplyLike(replyId, replyPosition);
            }
        }
    }

    /**
     * 回复删除
     *
     * @param replyId 回复Id
     * @param replyPosition     回复item位置
     */
    private void onDeleteReply(int replyId, int replyPosition) {
        if (null != mNewCommentPresenter) {
            if (1 == mCommentType) {
                // 删除（传递回复Id，回调时按Id查找）
                mNewCommentPresenter.loadNewsReplyDelete(replyId, replyId);
            } else if (2 == mCommentType) {
                // 删除（传递回复Id，回调时按Id查找）
                mNewCommentPresenter.loadActReplyDelete(replyId, replyId);
            }
        }
    }


    /**
     * 设置Dialog在窗口中的大小和位置
     */
    private void setLayout() {
        // Fills the screen from the bottom with no decor padding and a slide animation; the
        // keyboard starts hidden and is opened only by taps or the first-open checks in the
        // callbacks.
        Window dialogWindow = this.getWindow();
        if (null != dialogWindow) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.Animation_Bottom_dialog);// 添加动画
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Presenter messages are ignored here; each callback shows its own toast.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request and stepped back when that request fails.
        mPageNum++;

        onLoadData();
    }

    /**
     * 话题评论详情
     *
     * @param isSuccess 是否成功（true，成功）
     * @param entity 数据实体
     * @param message 提示信息
     */
    @Override
    public void onNewsCommentDetail(boolean isSuccess, CommentEntity entity, String message) {
        if (isSuccess) {
            // mIsFirstInto makes the keyboard open at most once, whether the detail callback or
            // the list callback first sees zero replies.
            mCommentEntity = entity;

            //如果打开评论时还是第一次评论，则打开键盘
            if(mIsFirstInto && mCommentEntity.getReplyNum() == 0){
                ViewUtil.showSystemKeyboard(mReplyEt);
                mIsFirstInto = false;
            }
            initCommentDetail();
        }
    }

    /**
     * 话题评论删除
     *
     * @param isSuccess 是否成功（true，成功）
     * @param commentPosition 评论item位置
     * @param message 提示信息
     */
    @Override
    public void onNewsCommentDelete(boolean isSuccess, int commentPosition, String message) {
        if (isSuccess) {
            // 评论删除后，通知外面列表删除Item
            EventBus.getDefault().post(new BaseEvent<Integer>("new_comment_delete", mCommentPosition));
            TipManager.showToast(mContext, "删除成功");
            dismiss();
        }
    }

    @Override
    public void onNewsCommentLike(boolean isSuccess, int commentPosition, String message) {
    }

    /**
     * 话题回复列表
     *
     * @param isSuccess 是否成功（true，成功）
     * @param listResponse 数据
     * @param message 提示信息
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onNewsReplyList(boolean isSuccess, ListResponse<ReplyEntity> listResponse, String message) {
        // Only pages after the first come from a pull, so only they end the footer animation. For
        // example, if page 3 fails, mPageNum drops back to 2 and the next pull asks for page 3
        // again.
        if (mPageNum > 1) {
            mSmartRefreshLayout.finishLoadMore();
            if (!isSuccess) {
                mPageNum--;
            }
        }

        if (isSuccess) {
            // A missing list leaves both the count and the shown replies unchanged.
            if (null == listResponse || null == listResponse.getList()) {
                return;
            }
            // The server total replaces any local count kept by publishes and deletes.
            mReplyTotalNum = listResponse.getTotal();

            //如果打开评论时还是第一次评论，则打开键盘
            if(mIsFirstInto && mReplyTotalNum == 0){
                mIsFirstInto = false;
                ViewUtil.showSystemKeyboard(mReplyEt);
            }

            initReplyTotalNum();

            List<ReplyEntity> list = listResponse.getList();
            // Pages are appended, so items accumulate across load-more calls. A reply added
            // locally at the top is skipped when a later page returns it again.
            appendReplies(list);
            mComment2LevelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 话题发表回复
     *
     * @param isSuccess 是否成功（true，成功）
     * @param entity 数据实体
     * @param message 提示信息
     */
    @Override
    public void onNewsReplyReplied(boolean isSuccess, ReplyEntity entity, String message) {
        if (isSuccess) {
            TipManager.showToast(mContext, "回复成功");
            // The count and the list change locally, so the new reply shows first without
            // reloading the pages.
            mReplyTotalNum++;
            initReplyTotalNum();
            mReplyEntityList.add(0, entity);
            mComment2LevelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 话题回复点赞
     *
     * @param isSuccess 是否成功
     * @param replyId 回复Id
     * @param message 提示信息
     */
    @Override
    public void onNewsReplyLike(boolean isSuccess, int replyId, String message) {
    }

    /**
     * 话题回复删除
     *
     * @param isSuccess 是否成功（true，成功）
     * @param replyId 回复Id（经presenter原样传回）
     * @param message 提示信息
     */
    @Override
    public void onNewsReplyDelete(boolean isSuccess, int replyId, String message) {
        if (isSuccess) {
            TipManager.showToast(mContext, "删除成功");
            // The count can drop below zero locally; initReplyTotalNum then still shows "0条评论".
            mReplyTotalNum--;
            initReplyTotalNum();
            // The value passed through the presenter is the reply's id, so the reply is looked up
            // by id when the response arrives.
            removeReplyById(replyId);
            mComment2LevelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 活动评论详情
     *
     * @param isSuccess 是否成功（true，成功）
     * @param entity 数据实体
     * @param message 提示信息
     */
    @Override
    public void onActCommentDetail(boolean isSuccess, CommentEntity entity, String message) {
        if (isSuccess) {
            mCommentEntity = entity;
            //如果打开评论时还是第一次评论，则打开键盘
            if(mIsFirstInto && mCommentEntity.getReplyNum() == 0){
                ViewUtil.showSystemKeyboard(mReplyEt);
                mIsFirstInto = false;
            }
            initCommentDetail();
        }
    }

    /**
     * 活动评论删除
     *
     * @param isSuccess 是否成功（true，成功）
     * @param commentPosition 评论item位置
     * @param message 提示信息
     */
    @Override
    public void onActCommentDelete(boolean isSuccess, int commentPosition, String message) {
        if (isSuccess) {
            // 评论删除后，通知外面列表删除Item
            EventBus.getDefault().post(new BaseEvent<Integer>("new_comment_delete", mCommentPosition));
            TipManager.showToast(mContext, "删除成功");
            dismiss();
        }
    }

    @Override
    public void onActCommentLike(boolean isSuccess, int commentPosition, CommentEntity entity, String message) {
        // Activity likes change the header only on success; any failure shows the activity-ended
        // message whatever the cause.
        if (isSuccess) {
            TipManager.showToast(mContext, "点赞成功");
            if (mCommentEntity.getIsLiked() == 0) {
                mCommentEntity.setIsLiked(1);
                mCommentEntity.setLikeNum(mCommentEntity.getLikeNum() + 1);
                initCommentLike();
            }
        } else {
            TipManager.showToast(mContext, "活动已结束，不能点赞了哟");
        }
    }

    /**
     * 活动回复列表
     *
     * @param isSuccess 是否成功（true，成功）
     * @param listResponse 数据实体
     * @param message 提示信息
     */
    @Override
    public void onActReplyList(boolean isSuccess, ListResponse<ReplyEntity> listResponse, String message) {
        // Same paging rollback as the topic list: the footer is finished for pages after the
        // first, and a failed page is retried on the next pull.
        if (mPageNum > 1) {
            mSmartRefreshLayout.finishLoadMore();
            if (!isSuccess) {
                mPageNum--;
            }
        }

        if (isSuccess) {
            if (null == listResponse || null == listResponse.getList()) {
                return;
            }
            // The server total again replaces the local count before the header text is rebuilt.
            mReplyTotalNum = listResponse.getTotal();
            //如果打开评论时还是第一次评论，则打开键盘
            if(mIsFirstInto && mReplyTotalNum == 0){
                mIsFirstInto = false;
                ViewUtil.showSystemKeyboard(mReplyEt);
            }
            initReplyTotalNum();

            List<ReplyEntity> list = listResponse.getList();
            appendReplies(list);
            mComment2LevelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 活动回复点赞
     *
     * @param isSuccess 是否成功
     * @param replyId 回复Id
     * @param message 提示信息
     */
    @Override
    public void onActReplyLike(boolean isSuccess, int replyId, String message) {
    }

    /**
     * 活动发表回复
     *
     * @param isSuccess 是否成功（true，成功）
     * @param entity 数据实体
     * @param message 提示信息
     */
    @Override
    public void onActReplyReplied(boolean isSuccess, ReplyEntity entity, String message) {
        if (isSuccess) {
            TipManager.showToast(mContext, "回复成功");
            mReplyTotalNum++;
            initReplyTotalNum();
            // Inserted at index 0, so the adapter shows the new reply above the loaded pages.
            mReplyEntityList.add(0, entity);
            mComment2LevelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 活动回复删除
     *
     * @param isSuccess 是否成功（true, 成功）
     * @param replyId 回复Id（经presenter原样传回）
     * @param message 提示信息
     */
    @Override
    public void onActReplyDelete(boolean isSuccess, int replyId, String message) {
        if (isSuccess) {
            TipManager.showToast(mContext, "删除成功");
            mReplyTotalNum--;
            initReplyTotalNum();
            // Looks up by id because the presenter hands back the reply id, not a position.
            removeReplyById(replyId);
            mComment2LevelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds each server item whose id is not shown yet, in server order, with a linear scan per
     * item. Duplicates within one page are also dropped, since earlier items are already added:
     * list [7] plus page [8,7,9] gives [7,8,9].
     */
    private void appendReplies(List<ReplyEntity> list) {
        for (ReplyEntity item : list) {
            int id = item.getReplyId();
            boolean exists = false;
            for (ReplyEntity shown : mReplyEntityList) {
                if (shown.getReplyId() == id) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                mReplyEntityList.add(item);
            }
        }
    }

    /**
     * Removes only the first entry with a matching id; if none matches, for example because it was
     * already removed, the list is left unchanged.
     */
    private void removeReplyById(int replyId) {
        for (int i = 0; i < mReplyEntityList.size(); i++) {
            if (mReplyEntityList.get(i).getReplyId() == replyId) {
                mReplyEntityList.remove(i);
                return;
            }
        }
    }

    /**
     * Only calls the superclass.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
