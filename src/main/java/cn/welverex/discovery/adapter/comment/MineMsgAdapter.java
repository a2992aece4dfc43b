/*
 * Binds message entries into rows. A label name and avatar take precedence over the replier's
 * nickname and avatar. Each row then shows the time, the content title and image, and the comment
 * text with an optional coloured target nickname. Delete and info-block taps go to one
 * ChildItemViewClick as a view id and a position, and do nothing until setChildItemViewClick is
 * called.
 */
package cn.welverex.discovery.adapter.comment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.IdRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welverex.commom.entity.comment.MineMsgEntity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.lzm.discovery.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineMsgAdapter extends CommonAdapter<MineMsgEntity> {

    private ChildItemViewClick mChildItemViewClick;

    public MineMsgAdapter(Context context, List<MineMsgEntity> datas) {
        super(context, R.layout.item_mine_msg_layout, datas);

    }

    @Override
    protected void convert(ViewHolder holder, MineMsgEntity entity, int position) {
        TextView commentNming = holder.getView(R.id.comment_name_tv);
        // The name view's layout colour is cached once in a tag keyed by its own id. This check
        // must run before any setTextColor, or a recycled view would cache the label colour
        // instead.
        if (commentNming.getTag(R.id.comment_name_tv) == null) {
            commentNming.setTag(R.id.comment_name_tv, commentNming.getTextColors());
        }
        // The label branch sets the name colour c2. The nickname branch restores the colour the
        // view had before its first binding.
        if (!TextUtils.isEmpty(entity.getLabelName())) {
            commentNming.setText(entity.getLabelName());
            commentNming.setTextColor(mContext.getResources().getColor(R.color.c2));
            ImgLoader.loadAvatar(mContext, entity.getLabelAvatar(), (ImageView) holder.getView(R.id
                    .comment_avatar_iv));//评论人头像
        } else {
            commentNming.setText(entity.getReplyNickname());
            commentNming.setTextColor((ColorStateList) commentNming.getTag(R.id.comment_name_tv));
            ImgLoader.loadAvatar(mContext, entity.getReplyAvatar(), (ImageView) holder.getView(R.id
                    .comment_avatar_iv));//评论人头像
        }//评论人昵称

        holder.setText(R.id.comment_time_tv, TimeUtil.getTimeFormat(entity.getCreatedAt()))          //评论时间
                .setText(R.id.info_content_tv, entity.getContentTitle());

        TextView deleteTv = holder.getView(R.id.delete_tv);
        TextView commentContentTv = holder.getView(R.id.comment_content_tv);
        //处理评论内容
        if (TextUtils.isEmpty(entity.getTargetNickname())) {
            commentContentTv.setText(entity.getContent());
        } else {
            SpannableString ss = new SpannableString("回复" + entity.getTargetNickname() + ": " + entity.getContent());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor
                    (R.color.c5));
            ss.setSpan(colorSpan, 2, entity.getTargetNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentContentTv.setText(ss);
        }

        // Listeners are replaced on each bind and capture this bind's position.
        deleteTv.setOnClickListener(v -> {
            if (mChildItemViewClick != null) mChildItemViewClick.onChildItemViewClick(R.id.delete_tv, position);
        });

        // The content image fills info_img_iv beside the title set above; tapping the block
        // reports info_content_ll with the position.
        ImgLoader.load(mContext, entity.getContentImg(), (ImageView) holder.getView(R.id.info_img_iv));
        LinearLayout infoContentLl = holder.getView(R.id.info_content_ll);
        infoContentLl.setOnClickListener(v -> {
            if (mChildItemViewClick != null) mChildItemViewClick.onChildItemViewClick(R.id.info_content_ll, position);
        });

    }


    /**
     * 设置子recycleview每个item的点击事件
     */
    public void setChildItemViewClick(ChildItemViewClick childItemViewClick) {
        // Holds one receiver; a later call replaces it, and null turns the taps off.
        mChildItemViewClick = childItemViewClick;
    }

    public interface ChildItemViewClick {
        void onChildItemViewClick(@IdRes int childItemViewId, int position);
    }
}
