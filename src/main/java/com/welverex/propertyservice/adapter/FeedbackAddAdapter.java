/*
 * Backs a list or grid of chosen feedback images and adds a trailing "add" cell while fewer than
 * maxImgs are held. The items list is the caller's own and is changed in place by addItem and by
 * the per-image delete button. Tapping an image opens ImageBrowseActivity with every path and the
 * tapped index. Tapping the add cell runs addImgListener. Each getView call inflates a new view
 * for its type.
 */
package com.welverex.propertyservice.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.bean.FeedBackImg;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.commom.util.ImgLoader;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAddAdapter extends BaseAdapter {


    List<FeedBackImg> items;
    View.OnClickListener addImgListener;
    /**
     * View type of a picked image cell. getViewTypeCount reports these two types.
     */
    private final int VIEW_TYPE_IMG = 0;
    /**
     * View type of the trailing add cell, which only exists while below maxImgs.
     */
    private final int VIEW_TYPE_ADD = 1;
    private int selectImageBgRes;
    private int addImageBgRes;
    private int maxImgs;


    /**
     * Defaults to at most 3 images before the add cell goes away.
     */
    public FeedbackAddAdapter(List<FeedBackImg> items) {
        init(items, 3);
    }

    public FeedbackAddAdapter(List<FeedBackImg> items, int maxImgs) {
        init(items, maxImgs);
    }

    private void init(List<FeedBackImg> items, int maxImgs) {
        this.items = items;
        this.addImageBgRes = R.layout.item_feedback_add;
        this.selectImageBgRes = R.layout.item_feedback_img;
        this.maxImgs = maxImgs;
    }

    public void setAddImageBgRes(int addImageBgRes) {
        this.addImageBgRes = addImageBgRes;
    }

    public void setSelectImageBgRes(int selectImageBgRes) {
        this.selectImageBgRes = selectImageBgRes;
    }

    public void setAddImgListener(View.OnClickListener addImgListener) {
        this.addImgListener = addImgListener;
    }

    /**
     * Entries with a null or empty path are ignored. maxImgs is not checked here, so the list can
     * grow past it, and getCount then reports just the image count.
     */
    public void addItem(FeedBackImg imgPath) {
        if (TextUtils.isEmpty(imgPath.getImgPath())) {
            return;
        }

        items.add(imgPath);
        notifyDataSetChanged();
    }

    public List<FeedBackImg> getItems() {
        return items;
    }

    /**
     * With maxImgs 3, two images give 3 cells, the last being the add cell. Three images give 3
     * cells and no add cell.
     */
    @Override
    public int getCount() {
        if (items.size() >= maxImgs) {
            return items.size();
        }
        return items.size() + 1;
    }

    @Override
    public FeedBackImg getItem(int position) {
        // The slot right after the last image is the add cell, which has no FeedBackImg.
        if (position == items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // At or above the limit there is no add cell, so every position is an image.
        if (items.size() >= maxImgs) {
            return VIEW_TYPE_IMG;
        }

        if (position == items.size()) {
            return VIEW_TYPE_ADD;
        } else {
            return VIEW_TYPE_IMG;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (getItemViewType(position) != VIEW_TYPE_ADD) {
            view = LayoutInflater.from(parent.getContext()).inflate(selectImageBgRes, parent, false);
            ViewHolder holder = new ViewHolder(view);

            // The view's context is cast to Activity, so the adapter must be hosted in an
            // Activity. The index passed matches getImageUrls order.
            holder.ivFeedbackImg.setOnClickListener(v -> ImageBrowseActivity.launch((Activity) v.getContext(), position, getImageUrls()));
            holder.viFeedbackDel.setOnClickListener(v -> {
                // Removes the index captured when this view was built. notifyDataSetChanged then
                // rebuilds the views so the captured indexes line up again.
                items.remove(position);
                notifyDataSetChanged();
            });

            ImgLoader.load(holder.ivFeedbackImg, getItem(position).getImgPath());
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(addImageBgRes, parent, false);
            view.setOnClickListener(addImgListener);
        }

        return view;
    }

    /**
     * Paths are returned in list order, so an adapter position is also the index into this array.
     */
    public String[] getImageUrls() {
        List<String> imgs = new ArrayList<>();
        for (FeedBackImg item : items) {
            imgs.add(item.getImgPath());
        }

        return imgs.toArray(new String[imgs.size()]);
    }

    static class ViewHolder {

        ImageView ivFeedbackImg;
        View viFeedbackDel;

        ViewHolder(View view) {
            ivFeedbackImg = (ImageView) view.findViewById(R.id.iv_feedback_img);
            viFeedbackDel = view.findViewById(R.id.vi_feedback_del);
        }
    }
}
