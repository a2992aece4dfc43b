/*
 * Binds top-level comments into rows that show the avatar, name, time, like count, rank crown,
 * text, images and a nested list of replies. Dagger injects a presenter with this adapter as its
 * view. Like taps go through onLikeComment to the presenter, and activity-comment results come
 * back to onActCommentLike, which updates the entity and rebinds its row. Taps on the row, on a
 * reply or on the "see more" footer all open CommentDialog for the top-level comment.
 */
package cn.welverex.discovery.adapter.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.commom.entity.comment.ReplyEntity;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.basebiz.widget.MultiImageView;
import cn.welverex.discovery.di.comment.DaggerNewCommentComponent;
import cn.welverex.discovery.mvp.contract.NewCommentContract;
import cn.welverex.discovery.mvp.presenter.NewCommentPresenter;
import cn.welverex.discovery.ui.dialog.CommentDialog;
import cn.welverex.lzm.discovery.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class Comment1LevelAdapter extends CommonAdapter<CommentEntity> implements NewCommentContract.View {

    private static final String TAG = "Comment1LevelAdapter";
    /**
     * 评论的类型（1：资讯；2：活动）
     */
    private int mCommentType;
    /**
     * Filled by the Dagger injection in the constructor. onLikeComment checks it for null before
     * use.
     */
    @Inject
    NewCommentPresenter mNewCommentPresenter;
    /**
     * Sort mode set from outside. Only the value 3 turns on the top-three crown icons in
     * getCrownImg.
     */
    private int mOrderBy;
    private ChildItemViewClick mChildItemViewClick;

    /**
     * commentType decides which entity fields are read: type 1 uses headerImg and commentTime, and
     * any other type uses avatar and createdAt.
     */
    public Comment1LevelAdapter(Context context, List<CommentEntity> datas, int commentType) {
        super(context, R.layout.item_1_level_comment_layout, datas);
        mCommentType = commentType;

        // Injection runs after super has stored mContext, which is needed to look up the app
        // component. Passing this adapter as the view routes presenter callbacks to
        // onActCommentLike and onNewsCommentLike.
        DaggerNewCommentComponent.builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(mContext))
                .view(this)
                .build()
                .inject(this);
    }


    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(ViewHolder holder, CommentEntity item, int position) {
        ImageView senderAvatarIv = holder.getView(R.id.comment_avatar_iv);


        // The avatar source follows the type split. Further down, a like count of 0 shows the
        // label text instead of the number.
        ImgLoader.loadAvatar(mContext, mCommentType == 1 ? item.getHeaderImg() : item.getAvatar(),
                senderAvatarIv);
        // 设置评论人姓名
        holder.setText(R.id.comment_name_tv, item.getNickname())
                // 设置评论时间
                .setText(R.id.comment_time_tv, TimeUtil.getTimeFormat(
                        mCommentType == 1 ? item.getCommentTime() : item.getCreatedAt()))
                // 设置点赞数

                .setText(R.id.like_number_tv, item.getLikeNum() == 0 ? "赞" : String.valueOf(item.getLikeNum()));
        // 根据排序规则展示皇冠
        ImageView mLikeCrownIv = holder.getView(R.id.like_crown_iv);
        // getCrownImg returns a drawable id, or -1 to hide the crown. In sort mode 3 only
        // positions 0 to 2 show a crown.
        int idCrownImg = getCrownImg(position);
        ViewUtil.showView(mLikeCrownIv, idCrownImg != -1);
        if (idCrownImg != -1) {
            mLikeCrownIv.setImageResource(idCrownImg);
        }

        // 设置评论内容
        TextView commentContentTv = holder.getView(R.id.comment_content_tv);
        // Null or empty content hides the text view.
        if (!TextUtils.isEmpty(item.getContent())) {
            ViewUtil.showView(commentContentTv, true);
            commentContentTv.setText(item.getContent());
        } else {
            ViewUtil.showView(commentContentTv, false);
        }

        // 设置点赞状态
        ImageView likeIv = holder.getView(R.id.like_iv);
        // isLiked equal to 1 means liked. Any other value gets the gray icon here and the c5 text
        // color below.
        likeIv.setImageResource(
                item.getIsLiked() == 1 ? R.mipmap.discovery_common_like_enable : R.mipmap.discovery_activities_like_gray_icon);

        TextView likeNumberTv = holder.getView(R.id.like_number_tv);
        likeNumberTv.setTextColor(
                item.getIsLiked() == 1 ? mContext.getResources().getColor(R.color.c1) : mContext.getResources().getColor(R.color.c5));

        // 设置评论的图片
        MultiImageView nineImgView = holder.getView(R.id.nine_img_view);
        if (!TextUtils.isEmpty(item.getImages())) {

            ViewUtil.showView(nineImgView, true);

            // Images arrive as one comma-separated string. For example, "a.jpg,b.jpg" gives two
            // tiles.
            List<String> imgList = Arrays.asList(item.getImages().split(","));
            nineImgView.setList(imgList);

            // 设置图片的点击
            nineImgView.setOnItemClickListener((ivItem, imgPosition) -> {
                // The string is split again inside the click so the browser gets an array, opened
                // at the tapped index.
                ImageBrowseActivity.launch((Activity) mContext, imgPosition, item.getImages().split(","));
            });
        } else {
            ViewUtil.showView(nineImgView, false);
        }

        // 设置评论的点赞功能
        LinearLayout likeContainerLl = holder.getView(R.id.like_ll);
        // The click sends the like to the presenter first. It then updates the row locally without
        // waiting for the result.
        likeContainerLl.setOnClickListener(v -> {

            onLikeComment(item, position);

            // The immediate toast and local update depend on a nonzero commentId. The count rises
            // by one only if the entry was not yet liked, and notifyItemChanged rebinds the row to
            // show the new icon and number.
            if(item.getCommentId() != 0) {
                TipManager.showToast(mContext, "点赞成功");

                // 修改样式
                if (item.getIsLiked() == 0) {
                    item.setIsLiked(1);
                    item.setLikeNum(item.getLikeNum() + 1);
                    notifyItemChanged(position);
                }
            }
        });


        // 设置多级评论展示
        RecyclerView replyRcv = holder.getView(R.id.reply_rcv);
        // Null or empty replies hide the nested list.
        if (item.getReplies() != null && item.getReplies().size() > 0) {
            ViewUtil.showView(replyRcv, true);

            // A new layout manager and adapter are built on every bind, so a recycled row does not
            // keep another comment's replies or footer.
            replyRcv.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter adapter = new BaseQuickAdapter<ReplyEntity, BaseViewHolder>(R.layout.item_reply_layout,
                    item.getReplies()) {
                @Override
                protected void convert(BaseViewHolder helper, ReplyEntity itemReply) {


                    // Each reply is drawn as one colored string. First-level replies read "name:
                    // content", and second-level replies read "name" plus a two-character reply
                    // connector, then "target: content".
                    TextView replyContentTv = helper.getView(R.id.reply_content_tv);

                    // 处理评论内容
                    if (itemReply.getHasParent() == 0) {
                        // 第一层级的回复
                        if (!TextUtils.isEmpty(itemReply.getLabelName())) {
                            // 你有标签
                            SpannableString spannableString = new SpannableString(
                                    itemReply.getLabelName() + ": " + itemReply.getContent());
                            // The span runs to length+1 so it covers the label and its colon but
                            // not the space. For example, the label "Host" (4 characters) colors
                            // indices 0 to 4, which is "Host:".
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c2)),
                                    0,
                                    itemReply.getLabelName().length() + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                            replyContentTv.setText(spannableString);
                        } else {
                            // 你没标签
                            SpannableString spannableString = new SpannableString(
                                    itemReply.getReplyNickname() + ": " + itemReply.getContent());
                            // This is the same layout as the labelled case, but it uses the reply
                            // nickname colored c5.
                            spannableString.setSpan(
                                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.c5)), 0,
                                    itemReply.getReplyNickname().length() + 1,
                                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                            replyContentTv.setText(spannableString);
                        }
                    } else {
                        // 第二层级的回复
                        SpannableString spannableString;
                        // A labelled second-level reply colors its label c2 and the connector c6.
                        // The +2 offsets step over the two-character connector. How the target is
                        // colored depends on isParentLabel.
                        if (!TextUtils.isEmpty(itemReply.getLabelName())) {
                            // 你有标签
                            if (itemReply.getIsParentLabel() == 0) {
                                spannableString = new SpannableString(
                                        itemReply.getLabelName() + "回复" + itemReply.getTargetNickname() + ": " +
                                                itemReply.getContent());
                                // Example: label "Ann" (3) and target "Bo" (2). Spans are c2 over
                                // 0 to 3, c6 over 3 to 5, and c5 over 5 to 8, which covers "Bo:"
                                // including the colon.
                                spannableString.setSpan(
                                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.c2)), 0,
                                        itemReply.getLabelName().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(
                                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.c6)),
                                        itemReply.getLabelName().length(),
                                        itemReply.getLabelName().length() + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(
                                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.c5)),
                                        itemReply.getLabelName().length() + 2,
                                        itemReply.getLabelName().length() + 2 + itemReply.getTargetNickname().length() + 1,
                                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannableString = new SpannableString(
                                        itemReply.getLabelName() + "回复" + itemReply.getTargetNickname() + ": " +
                                                itemReply.getContent());
                                // When isParentLabel is not 0, the target takes the label color c2
                                // and its span ends before the colon. With "Ann" and "Bo" it
                                // covers 5 to 7 only.
                                spannableString.setSpan(
                                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.c2)), 0,
                                        itemReply.getLabelName().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(
                                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.c6)),
                                        itemReply.getLabelName().length(),
                                        itemReply.getLabelName().length() + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(
                                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.c2)),
                                        itemReply.getLabelName().length() + 2,
                                        itemReply.getLabelName().length() + 2 + itemReply.getTargetNickname().length(),
                                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else if (TextUtils.isEmpty(itemReply.getLabelName())
                                && itemReply.getIsParentLabel() == 0) {
                            // 你和你的父辈都没有标签
                            spannableString = new SpannableString(
                                    itemReply.getReplyNickname() + "回复" + itemReply.getTargetNickname() + ": " +
                                            itemReply.getContent());
                            // Without an own label, the reply nickname takes the place of the
                            // label and is colored c5. The target is c5 including the colon,
                            // because isParentLabel is 0 here.
                            spannableString.setSpan(
                                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.c5)), 0,
                                    itemReply.getReplyNickname().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(
                                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.c6)),
                                    itemReply.getReplyNickname().length(),
                                    itemReply.getReplyNickname().length() + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(
                                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.c5)),
                                    itemReply.getReplyNickname().length() + 2,
                                    itemReply.getReplyNickname().length() + 2 + itemReply.getTargetNickname().length() + 1,
                                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // 你没标签，你的父辈有标签
                            spannableString = new SpannableString(
                                    itemReply.getReplyNickname() + "回复" + itemReply.getTargetNickname() + ": " +
                                            itemReply.getContent());
                            // Here the target is in c2 and its span stops before the colon, the
                            // same as the labelled case with a labelled parent.
                            spannableString.setSpan(
                                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.c5)), 0,
                                    itemReply.getReplyNickname().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(
                                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.c6)),
                                    itemReply.getReplyNickname().length(),
                                    itemReply.getReplyNickname().length() + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(
                                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.c2)),
                                    itemReply.getReplyNickname().length() + 2,
                                    itemReply.getReplyNickname().length() + 2 + itemReply.getTargetNickname().length(),
                                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        replyContentTv.setText(spannableString);
                    }

                    // 控制分割线的显示与隐藏
                    View lineView = helper.getView(R.id.cut_line_view);
                    // When there are more than 3 replies a footer follows, so only adapter
                    // positions 0 and 1 draw a line. Otherwise every row except the last loaded
                    // reply draws one. Example: replyNum 5 gives lines under positions 0 and 1,
                    // and none from 2 onward.
                    if (item.getReplyNum() > 3) {
                        // 超过3条时有查看更多
                        if (helper.getAdapterPosition() < 2) {
                            ViewUtil.showView(lineView, true);
                        } else {
                            ViewUtil.showView(lineView, false);
                        }
                    } else {
                        // 最后一条不显示分割线
                        if (item.getReplies().size() - 1 != helper.getAdapterPosition()) {
                            ViewUtil.showView(lineView, true);
                        } else {
                            ViewUtil.showView(lineView, false);
                        }
                    }
                }
            };
            // The footer depends on replyNum, not on the size of the loaded reply list. For
            // example, replyNum 7 adds a footer that shows 7.
            if (item.getReplyNum() > 3) {
                View footerView = LayoutInflater.from(mContext).inflate(R.layout.look_more_view, null);
                ((TextView) footerView.findViewById(R.id.reply_num_tv)).setText(
                        String.format("查看更多(%d)", item.getReplyNum()));
                // The footer goes onto the adapter built in this bind, so each bind adds it once.
                adapter.addFooterView(footerView);
                footerView.setOnClickListener(v -> {
                    // 查看更多
                    new CommentDialog(mContext, item, mCommentType, position).show();
                });
            }
            replyRcv.setAdapter(adapter);
            // Tapping any reply opens the dialog for the top-level comment at this row's position,
            // not for the tapped reply.
            adapter.setOnItemClickListener((adapter1, view, position1) -> {
                new CommentDialog(mContext, item, mCommentType, position).show();
            });
        } else {
            ViewUtil.showView(replyRcv, false);
        }
        // The position used is the one captured when the row was bound.
        holder.getConvertView().setOnClickListener(v -> {
            new CommentDialog(mContext, item, mCommentType, position).show();
        });
    }

    // 子控件的点击
    public interface ChildItemViewClick {
        /**
         * The click is reported with the view's id and the row position.
         */
        void onChildItemViewClick(@IdRes int id, int position);
    }

    //点赞评论
    private void onLikeComment(CommentEntity commentEntity, int position) {
        // Type 1 likes by commentId. Type 2 likes by interactiveId and passes the entity so
        // onActCommentLike can update it. Other types, or a missing presenter, send nothing.
        if (mNewCommentPresenter != null) {
            if (1 == mCommentType) {
                mNewCommentPresenter.loadNewsCommentLike(commentEntity.getCommentId(), position);
            } else if (2 == mCommentType) {
                mNewCommentPresenter.loadActCommentLike(commentEntity.getInteractiveId(), position, commentEntity);
            }
        }
    }

    // 设置排序规则
    public void setOrderBy(int orderBy) {
        // mOrderBy is only read while rows are bound, so rows already on screen keep their crowns
        // until they are rebound.
        mOrderBy = orderBy;
    }

    // 获取皇冠
    private int getCrownImg(int position) {
        // Crowns depend only on adapter position, so they mark the first three rows of the list as
        // it is ordered.
        if (mOrderBy != 3) {
            return -1;
        }
        switch (position) {
            case 0:
                return R.mipmap.discovery_topics_like_top_one_icon;
            case 1:
                return R.mipmap.discovery_topics_like_top_two_icon;
            case 2:
                return R.mipmap.discovery_topics_like_top_three_icon;
            default:
                return -1;
        }
    }

    public void setChildItemViewClick(ChildItemViewClick childItemViewClick) {
        mChildItemViewClick = childItemViewClick;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onActCommentLike(boolean isLike, int position, CommentEntity commentEntity, String msg) {
        // On success the entity is updated the same way as in the click handler. The isLiked check
        // stops a like already applied there from being counted twice. On failure only the
        // activity-ended toast appears.
        if (isLike) {
            TipManager.showToast(mContext, "点赞成功");
            // 修改样式
            if (commentEntity.getIsLiked() == 0) {
                commentEntity.setIsLiked(1);
                commentEntity.setLikeNum(commentEntity.getLikeNum() + 1);
                notifyItemChanged(position);
            }
        } else {
            TipManager.showToast(mContext, "活动已结束，不能点赞了哟");
        }
    }

    @Override
    public void onNewsCommentLike(boolean isLike, int position, String msg) {
    }
}
