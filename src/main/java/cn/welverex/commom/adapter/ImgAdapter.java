/*
 * Shows a list of image addresses as square, padded, centre-cropped cells loaded through
 * ImgLoader. A tap opens ImageBrowseActivity at the tapped index with every address. The list is
 * kept by reference, so the row count follows the caller's list.
 */
package cn.welverex.commom.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格适配器：每格一张正方形图片，点击后从该图开始浏览全部图片。
 */
public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ImgHolder> {

    private final Context context;
    private final List<String> images;

    public ImgAdapter(Context context, List<String> images) {
        this.context = context;
        // Null becomes an empty list, giving zero rows.
        this.images = images != null ? images : new ArrayList<>();
    }

    @NonNull
    @Override
    public ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells are built in code; the width fills the column and SquareImageView makes the height
        // match it.
        SquareImageView imageView = new SquareImageView(context);
        int padding = DisplayUtil.dip2px(context, 4);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ImgHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImgHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        ImgLoader.load(context, images.get(position), imageView);
        imageView.setOnClickListener(v -> {
            // Launching the browser needs an Activity, so with any other context type a tap does
            // nothing.
            if (context instanceof Activity) {
                // The position is read at click time, and the array is a fresh copy of the list
                // made at that moment.
                ImageBrowseActivity.launch((Activity) context, holder.getAdapterPosition(),
                        images.toArray(new String[images.size()]));
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        ImgHolder(ImageView itemView) {
            super(itemView);
        }
    }

    /**
     * Height always equals the measured width.
     */
    private static class SquareImageView extends AppCompatImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec for both dimensions measures the height like the width; an
            // exact 120 px width gives a 120x120 cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
