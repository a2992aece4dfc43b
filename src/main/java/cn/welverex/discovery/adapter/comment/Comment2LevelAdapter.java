/*
 * Binds each ReplyEntity of a second-level comment list into a row. Each row gets an avatar and a
 * name, where a label, when present, replaces the replier's nickname and avatar and changes the
 * name colour. It also gets the time, the like state, a delete button for the user's own replies,
 * and reply text with the target's name coloured. Taps on delete and like go to one
 * ChildItemViewClick, set through setChildItemViewClick, as a view id and a position.
 */
package cn.welverex.discovery.adapter.comment;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welverex.commom.entity.UserInfo;
import cn.welverex.commom.entity.comment.ReplyEntity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.lzm.discovery.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class Comment2LevelAdapter extends CommonAdapter<ReplyEntity> {
    /**
     * Optional receiver of delete and like taps; while it is null the taps do nothing.
     */
    private ChildItemViewClick mChildItemViewClick;
    /**
     * Phone of the stored user, read once in the constructor; it stays null when no user info is
     * stored, and then no row shows delete.
     */
    private String mPhone;

    public Comment2LevelAdapter(Context context, List<ReplyEntity> datas) {
        super(context, R.layout.item_2_level_comment_layout, datas);
        UserInfo userInfo = PreferenceMgr.getUserInfo();
        if (userInfo != null)
            mPhone = userInfo.getPhone();
    }

    @Override
    protected void convert(ViewHolder holder, ReplyEntity entity, int position) {
        // A non-empty label name switches the avatar to the label's avatar, matching the name
        // branch below.
        ImgLoader.loadAvatar(mContext, TextUtils.isEmpty(entity.getLabelName()) ? entity.getReplyAvatar() :
                entity.getLabelAvatar(), (ImageView) holder.getView(R.id.comment_avatar_iv));//评论人头像
        // A like count of zero shows the placeholder 赞 instead of the number.
        holder.setText(R.id.comment_time_tv, TimeUtil.getTimeFormat(entity.getCreatedAt()))          //评论时间
                .setText(R.id.like_number_tv, entity.getLikeNum() == 0 ? "赞" : String.valueOf(entity.getLikeNum()));      //点赞数

        TextView commentNming = holder.getView(R.id.comment_name_tv);
        if (!TextUtils.isEmpty(entity.getLabelName())) {
            commentNming.setText(entity.getLabelName());
            commentNming.setTextColor(mContext.getResources().getColor(R.color.c2));
        } else {
            commentNming.setText(entity.getReplyNickname());
            commentNming.setTextColor(mContext.getResources().getColor(R.color.c5));
        }//评论人昵称
        ImageView likeIv = holder.getView(R.id.like_iv);
        likeIv.setImageResource(entity.getIsLiked() == 1 ? R.mipmap.discovery_common_like_enable : R.mipmap
                .discovery_activities_like_gray_icon);
        TextView likeNumTv = holder.getView(R.id.like_number_tv);
        likeNumTv.setTextColor(entity.getIsLiked() == 1 ? mContext.getResources().getColor(R.color.c1) :
                mContext.getResources().getColor(R.color.c5));
        TextView deleteTv = holder.getView(R.id.delete_tv);
        // Rows are recycled, so visibility is set in both branches; delete appears only when the
        // reply's phone equals the current user's phone.
        if (mPhone != null && mPhone.equals(entity.getPhone())) {
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.GONE);
        }

        TextView commentContentTv = holder.getView(R.id.comment_content_tv);
        // hasParent 0 shows the content as plain text. Otherwise the text starts with the
        // two-character reply prefix and the target nickname, coloured c5 when isParentLabel is 0
        // and c2 when it is 1.
        if (entity.getHasParent() == 0) {
            commentContentTv.setText(entity.getContent());
        } else if (entity.getIsParentLabel() == 0) {
            SpannableString ss = new SpannableString("回复" + entity.getTargetNickname() + ": " + entity.getContent());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c5));
            // The span runs from index 2, just after the prefix, to 2 plus the nickname length:
            // target Tom with content hi gives 回复Tom: hi, and only indices 2 to 5, Tom, are
            // coloured.
            ss.setSpan(colorSpan, 2, entity.getTargetNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentContentTv.setText(ss);
        } else if (1 == entity.getIsParentLabel()) {
            SpannableString ss = new SpannableString("回复" + entity.getTargetNickname() + ": " + entity.getContent());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c2));
            ss.setSpan(colorSpan, 2, entity.getTargetNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentContentTv.setText(ss);
        }

        LinearLayout ll_fabulous = holder.getView(R.id.like_ll);
        // Listeners are replaced on every bind and report the position of this bind.
        deleteTv.setOnClickListener(v -> {
            if (mChildItemViewClick != null) mChildItemViewClick.onChildItemViewClick(R.id.delete_tv, position);
        });
        ll_fabulous.setOnClickListener(v -> {
            if (mChildItemViewClick != null) mChildItemViewClick.onChildItemViewClick(R.id.like_ll, position);
        });

    }

    /**
     * 设置子recycleview每个item的点击事件
     */
    public void setChildItemViewClick(ChildItemViewClick childItemViewClick) {
        mChildItemViewClick = childItemViewClick;
    }

    public interface ChildItemViewClick {
        void onChildItemViewClick(@IdRes int childItemViewId, int position);
    }
}
