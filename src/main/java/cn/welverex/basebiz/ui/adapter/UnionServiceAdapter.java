/*
 * Shows service entries as image cells in a four-column grid, each cell a quarter of the screen
 * width minus side margins. refreshData replaces the whole list. convert sizes each cell, tags it
 * with its position, loads its cover image and sets this adapter as the click listener. onClick
 * reads the tag back, logs a click event with the service id and hands the entry's banner info to
 * BannerUtil.
 */
package cn.welverex.basebiz.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welverex.basebiz.R;
import cn.welverex.commom.entity.UnionServiceEntity;
import cn.welverex.basebiz.util.BannerUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.ViewUtil;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UnionServiceAdapter extends CommonAdapter<UnionServiceEntity> implements View.OnClickListener {
    private int screenWidth;
    private final int columns = 4;

    public UnionServiceAdapter(Context context) {
        super(context, R.layout.item_home_union_service, new ArrayList<>());
        // Usable width is the screen width minus two distance_12 margins; e.g. 1080 px screen with
        // 36 px margins gives 1008, so each cell is 252 px wide.
        screenWidth = ViewUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.distance_12) * 2;
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<UnionServiceEntity> datas) {
        // Clears and refills the adapter's own list rather than keeping the caller's list, so
        // later changes to datas do not reach the adapter.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    protected void convert(ViewHolder holder, UnionServiceEntity bean, int position) {

        ViewGroup.LayoutParams params = holder.getConvertView().getLayoutParams();
        params.width = screenWidth / columns;
        holder.getConvertView().setLayoutParams(params);
        // The position tag is what lets the single onClick find the bound entry; it holds the
        // position as of this bind.
        holder.getConvertView().setTag(position);
        holder.getConvertView().setOnClickListener(this::onClick);

        ImgLoader.loadWithPlaceholderNoAnim(holder.getView(R.id.iv_home_business).getContext(), bean.getCoverImg(), R.mipmap.placeholder_empty_product, (ImageView) holder.getView(R.id.iv_home_business));

    }

    @Override
    public void onClick(View view) {
        // The view's context is cast to Activity for both calls, so items must be inflated with an
        // Activity context.
        int position = (int) view.getTag();
        UnionServiceEntity bean = mDatas.get(position);
        if (bean != null) {
            UmengEventUtil.onViewClick((Activity) view.getContext(), "b_service_list", bean.getServiceId());
            BannerUtil.onBannerClick((Activity) view.getContext(), bean.toBannerInfo());
        }
    }

}
