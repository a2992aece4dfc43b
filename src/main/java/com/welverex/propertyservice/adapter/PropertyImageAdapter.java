/*
 * Shows a comma-separated string of image URLs as equal-width cells, three to a row, in a
 * RecyclerView CommonAdapter. setImage splits the string into mDatas and keeps the raw string. A
 * cell tap opens ImageBrowseActivity with that raw string and the cell index, which convert stores
 * as the view tag.
 */
package com.welverex.propertyservice.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ViewUtil;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welverex.propertyservice.R;

import java.util.ArrayList;
import java.util.Arrays;

public class PropertyImageAdapter extends CommonAdapter<String> implements View.OnClickListener{
    private final int columns = 3;
    private int screenWidth;
    private String image;

    public PropertyImageAdapter(Context context) {
        super(context, R.layout.item_home_union_service, new ArrayList<>());
        // The available width is the screen width minus the distance_12 dimension on each side.
        // For example, a 1080 px screen with 36 px gives 1008, so each cell is 336 px.
        screenWidth = ViewUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.distance_12) * 2;
    }

    public PropertyImageAdapter(Context context, int width) {
        super(context, R.layout.item_home_union_service, new ArrayList<>());
        screenWidth = width;
    }

    /**
     * null only clears the list. Otherwise the string is split on commas, so "a.jpg,b.jpg" gives
     * two cells, and an empty string gives one cell with an empty URL.
     */
    public void setImage(String image) {
        this.image = image;
        mDatas.clear();
        if (image!=null) {
            String[] images = image.split(",");
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(images));
            mDatas.addAll(strings);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
        // Every cell takes a third of the computed width, whatever the holder's layout says.
        layoutParams.width = screenWidth / columns;
        holder.getConvertView().setLayoutParams(layoutParams);
        // The position is stored on the view so the shared onClick knows which image was tapped.
        holder.getConvertView().setTag(position);
        holder.getConvertView().setOnClickListener(this);
        ImgLoader.loadWithPlaceholderNoAnim(holder.getView(R.id.iv_home_business).getContext(),s,R.mipmap.placeholder_empty_product,holder.getView(R.id.iv_home_business));
    }

    @Override
    public void onClick(View v) {
        // Reads back the tag set in convert. The browser is only opened while a non-null image
        // string is held.
        int index = (int) v.getTag();
        if (image!=null) {
            ImageBrowseActivity.launch((Activity) v.getContext(),image,index);
        }
    }
}
