/*
 * Backs a list of feedback images that ends with an add cell while fewer than maxImgs images are
 * held. getCount and getItemViewType agree that the add cell sits at position items.size().
 * getView inflates the add layout there and wires it to addImgListener. At other positions it
 * inflates the image layout, with a tap that opens ImageBrowseActivity on all paths and a delete
 * control that removes that image. addItem skips entries whose path is empty.
 */
package cn.welverex.basebiz.adapter;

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

    /**
     * Held by reference. addItem and the delete control change this same list, which getItems
     * returns.
     */
    List<FeedBackImg> items;
    View.OnClickListener addImgListener;
    private int addImageBgRes;
    private int selectImageBgRes;
    private int maxImgs;
    /**
     * Type ids for the two cell layouts, matching the 2 returned by getViewTypeCount.
     */
    private final int VIEW_TYPE_IMG = 0,VIEW_TYPE_ADD = 1;

    private void init(List<FeedBackImg> items, int maxImgs) {
        this.items = items;
        this.addImageBgRes = R.layout.item_feedback_add;
        this.selectImageBgRes = R.layout.item_feedback_img;
        this.maxImgs = maxImgs;
    }

    public FeedbackAddAdapter(List<FeedBackImg> items) {
        // Default cap of three images.
        init(items,3);
    }


    public FeedbackAddAdapter(List<FeedBackImg> items , int maxImgs) {
        init(items, maxImgs);
    }

    /**
     * These are layout resources inflated for the add cell and the image cells; the setters
     * override the defaults set in init.
     */
    public void setAddImageBgRes(int addImageBgRes) {
        this.addImageBgRes = addImageBgRes;
    }

    public void setSelectImageBgRes(int selectImageBgRes) {
        this.selectImageBgRes = selectImageBgRes;
    }

    public void setAddImgListener(View.OnClickListener addImgListener) {
        this.addImgListener = addImgListener;
    }

    public void addItem(FeedBackImg item) {
        if (TextUtils.isEmpty(item.getImgPath())) {
            return;
        }
        items.add(item);
        notifyDataSetChanged();
    }

    public List<FeedBackImg> getItems() {
        return items;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * With maxImgs 3, two images give a count of 3 with the add cell at position 2, and three
     * images also give 3, with no add cell.
     */
    @Override
    public int getCount() {
        //没有达到最大数量时多一个位置做加号按钮
        return items.size() < maxImgs ? items.size()+1 : items.size();
    }

    @Override
    public FeedBackImg getItem(int position) {
        // Returns null at the add-cell position so callers can tell it apart from an image.
        return position == items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // At or above the cap, every position is an image, since getCount then adds no extra slot.
        if (items.size() >= maxImgs) {
            return VIEW_TYPE_IMG;
        }
        //未达到上限时，最后一个位置放添加按钮，其他放图片
        return position == items.size() ? VIEW_TYPE_ADD : VIEW_TYPE_IMG;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (getItemViewType(position) == VIEW_TYPE_ADD) {//最后一个位置放添加按钮
            view = LayoutInflater.from(parent.getContext()).inflate(addImageBgRes, parent, false);
            view.setOnClickListener(addImgListener);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(selectImageBgRes, parent, false);
            ViewHolder holder = new ViewHolder(view);

            // Passes the tapped position with the path array from getImageUrls. That array's order
            // matches items, so the browser opens on the same image.
            holder.ivFeedbackImg.setOnClickListener(v -> {
                ImageBrowseActivity.launch((Activity) v.getContext(), position, getImageUrls());

            });
            holder.viFeedbackDel.setOnClickListener(v -> {
                // Removes by the position captured when the view was built. notifyDataSetChanged
                // then rebuilds every cell with fresh positions, and the add cell comes back once
                // the count drops below maxImgs.
                items.remove(position);
                notifyDataSetChanged();
            });

            ImgLoader.load(holder.ivFeedbackImg,getItem(position).getImgPath());

        }
        return view;
    }

    /**
     * Collects paths in list order; an empty list gives an empty array.
     */
    public String[] getImageUrls() {
        List<String> imageUrls = new ArrayList<>();
        for (FeedBackImg info : items) {
            imageUrls.add(info.getImgPath());
        }
        return imageUrls.toArray(new String[imageUrls.size()]);
    }

    /**
     * Looks up the image and delete views; both ids must exist in whatever layout selectImageBgRes
     * names.
     */
    static class ViewHolder {
        ImageView ivFeedbackImg;
        View viFeedbackDel;

        ViewHolder(View view) {
            ivFeedbackImg = view.findViewById(R.id.iv_feedback_img);
            viFeedbackDel = view.findViewById(R.id.vi_feedback_del);
        }
    }


}
