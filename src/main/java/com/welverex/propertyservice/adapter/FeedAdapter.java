/*
 * Shows FeedInfoEntity items in a RecyclerView, each with an optional cover image and a divider
 * between rows. A tap is reported to an OnItemClickListener with the row position and entity.
 * setFeedInfos swaps in the caller's list without notifying. refreshData and addData change the
 * held list in place and notify.
 */
package com.welverex.propertyservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.adapter.viewholder.FeedHolder;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<FeedHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    private List<FeedInfoEntity> feedInfos = new ArrayList<>();
    private OnItemClickListener clickListener;

    public FeedAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setFeedInfos(List<FeedInfoEntity> feedInfos) {
        this.feedInfos = feedInfos;
    }

    /**
     * Clears the held list and then copies in the argument. The argument must therefore be a
     * different list object, because passing the held list itself would leave the adapter empty.
     */
    public void refreshData(List<FeedInfoEntity> feedInfos) {
        this.feedInfos.clear();
        this.feedInfos.addAll(feedInfos);
        notifyDataSetChanged();
    }

    public void addData(List<FeedInfoEntity> feedInfos) {
        this.feedInfos.addAll(feedInfos);
        notifyDataSetChanged();
    }

    @Override
    public FeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_feed, parent, false);
        return new FeedHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FeedHolder holder, int position) {
        FeedInfoEntity feedInfoEntity = feedInfos.get(position);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the image instead of
        // loading it.
        if (TextUtils.isEmpty(feedInfoEntity.getCoverImg())) {
            holder.ivImg.setVisibility(View.GONE);
        } else {
            holder.ivImg.setVisibility(View.VISIBLE);
            ImgLoader.load(context, feedInfoEntity.getCoverImg(), holder.ivImg);
        }
        holder.bindData(feedInfoEntity);
        // The divider shows on every row except the last. With 3 items, rows 0 and 1 show it and
        // row 2 hides it.
        ViewUtil.showView(holder.id_divider, position != (feedInfos.size() - 1));

        // A new listener is made on each bind, capturing the position and entity current at bind
        // time.
        holder.itemView.setOnClickListener(new OnClickListener(position, feedInfoEntity));
    }

    @Override
    public int getItemCount() {
        return feedInfos.size();
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int pos, FeedInfoEntity feedInfo);
    }

    /**
     * Forwards a row tap to clickListener when one is set. Otherwise the tap is dropped.
     */
    class OnClickListener implements View.OnClickListener {
        private int pos;
        private FeedInfoEntity feedInfo;

        public OnClickListener(int pos, FeedInfoEntity feedInfo) {
            this.pos = pos;
            this.feedInfo = feedInfo;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(pos, feedInfo);
            }

        }
    }
}
