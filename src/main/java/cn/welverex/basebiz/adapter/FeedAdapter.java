/*
 * Shows FeedInfoEntity items as item_feed rows in a RecyclerView and reports row taps to an
 * optional OnItemClickListener. refreshData and addData replace or extend the held list, and each
 * redraws every row. onBindViewHolder fills a FeedHolder from the entry at its position and
 * attaches a listener that carries that position and entry.
 */
package cn.welverex.basebiz.adapter;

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
    /**
     * refreshData and addData change this list in place, so a list handed to setFeedInfos is
     * cleared or extended by those calls.
     */
    private List<FeedInfoEntity> feedInfos = new ArrayList<>();

    public FeedAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference but sends no change notification.
     */
    public void setFeedInfos(List<FeedInfoEntity> feedInfos) {
        this.feedInfos = feedInfos;
    }

    public void refreshData(List<FeedInfoEntity> data) {
        feedInfos.clear();
        feedInfos.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<FeedInfoEntity> data) {
        feedInfos.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public FeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_feed, parent, false);
        return new FeedHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FeedHolder holder, int position) {
        FeedInfoEntity feedInfo = feedInfos.get(position);
        // Both branches set visibility because holders are recycled. Otherwise a row without a
        // cover could keep the image shown for an earlier entry.
        if (TextUtils.isEmpty(feedInfo.getCoverImg())) {
            holder.ivImg.setVisibility(View.GONE);
        } else {
            holder.ivImg.setVisibility(View.VISIBLE);
            ImgLoader.load(context, feedInfo.getCoverImg(), holder.ivImg);
        }
        holder.bindData(feedInfo);

        // Hides the divider on the last row only: with 5 entries, positions 0 to 3 show it and
        // position 4 does not.
        ViewUtil.showView(holder.id_divider, position != feedInfos.size() - 1);

        // A new listener is made on each bind and holds the bind-time position and entry.
        holder.itemView.setOnClickListener(new OnClickListener(position, feedInfo));

    }

    @Override
    public int getItemCount() {
        return feedInfos.size();
    }

    /**
     * Forwards a row tap to clickListener and does nothing when none is set.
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

    public interface OnItemClickListener {
        void onClick(int pos, FeedInfoEntity feedInfo);
    }

    /**
     * Read at tap time, so it can be set after rows are bound.
     */
    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
