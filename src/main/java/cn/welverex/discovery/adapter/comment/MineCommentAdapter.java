/*
 * Binds the current user's own comments into rows. The avatar and nickname come from the
 * UserInfoHelp singleton rather than the entity. The entity supplies the time, the commented
 * item's title and cover, optional images and the comment text. A tap on an image opens
 * ImageBrowseActivity, and taps on delete and on the item block go to the ChildItemViewClick
 * callback as a view id and a position.
 */
package cn.welverex.discovery.adapter.comment;

import android.app.Activity;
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

import cn.welverex.commom.entity.comment.MineCommentEntity;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.UserInfoHelp;
import cn.welverex.basebiz.widget.MultiImageView;
import cn.welverex.lzm.discovery.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

public class MineCommentAdapter extends CommonAdapter<MineCommentEntity> {

    private ChildItemViewClick mChildItemViewClick;

    public MineCommentAdapter(Context context, List<MineCommentEntity> datas) {
        super(context, R.layout.item_mine_comment_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MineCommentEntity entity, int position) {
        // Every row shows the same avatar and nickname, read from the singleton on each bind.
        String avatart = UserInfoHelp.getInstance().getAvatart();
        String nickname = UserInfoHelp.getInstance().getNickname();
        ImgLoader.loadAvatar(mContext, avatart, (ImageView) holder.getView(R.id
                .comment_avatar_iv));//评论人头像
        holder.setText(R.id.comment_time_tv, TimeUtil.getTimeFormat(entity.getCommentTime()))          //评论时间
                .setText(R.id.info_content_tv, entity.getTitle())
                .setText(R.id.comment_name_tv, nickname);

        MultiImageView multiImageView = holder.getView(R.id.nine_img_view);
        // images holds comma-separated URLs. An empty or null string hides the grid, and recycled
        // rows rely on this else branch to hide a grid shown earlier.
        if (!TextUtils.isEmpty(entity.getImages())) {
            //显示9图
            multiImageView.setVisibility(View.VISIBLE);
            List<String> list = Arrays.asList(entity.getImages().split(","));
            multiImageView.setList(list);
            // The tap splits the string again and opens the browser at the tapped index; the cast
            // requires the adapter's context to be an Activity.
            multiImageView.setOnItemClickListener((view1, position1) ->
                    ImageBrowseActivity.launch((Activity) mContext,
                            position1, entity.getImages().split(",")));
        } else {
            multiImageView.setVisibility(View.GONE);
        }
        TextView deleteTv = holder.getView(R.id.delete_tv);
        TextView commentContentTv = holder.getView(R.id.comment_content_tv);
        //处理评论内容
        if (!TextUtils.isEmpty(entity.getContent())) {
            commentContentTv.setVisibility(View.VISIBLE);
        } else {
            commentContentTv.setVisibility(View.GONE);
        }
        // Without a target nickname the comment is plain text. Otherwise it reads as the reply
        // prefix, the nickname, a colon and the content, with the nickname coloured c5 when
        // isParentLabel is 0 and c2 for any other value.
        if (TextUtils.isEmpty(entity.getTargetNickname())) {
            commentContentTv.setText(entity.getContent());
        } else if (entity.getIsParentLabel() == 0) {
            SpannableString ss = new SpannableString("回复" + entity.getTargetNickname() + ": " + entity.getContent());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor
                    (R.color.c5));
            // Colour covers indices 2 to 2 plus the nickname length, so nickname Ann colours
            // indices 2 to 5.
            ss.setSpan(colorSpan, 2, entity.getTargetNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentContentTv.setText(ss);
        } else {
            SpannableString ss = new SpannableString("回复" + entity.getTargetNickname() + ": " + entity.getContent());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c2));
            ss.setSpan(colorSpan, 2, entity.getTargetNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentContentTv.setText(ss);
        }

        deleteTv.setOnClickListener(v -> {
            if (mChildItemViewClick != null) mChildItemViewClick.onChildItemViewClick(R.id.delete_tv, position);
        });

        // The cover fills info_img_iv beside the title set above; tapping the block reports
        // info_content_ll with the position.
        ImgLoader.load(mContext, entity.getCoverImg(), (ImageView) holder.getView(R.id.info_img_iv));
        LinearLayout infoContentLl = holder.getView(R.id.info_content_ll);
        infoContentLl.setOnClickListener(v -> {
            if (mChildItemViewClick != null) mChildItemViewClick.onChildItemViewClick(R.id.info_content_ll, position);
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
