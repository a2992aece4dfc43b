/*
 * Shows a two-level menu: each outer row is a MenuGroup with a title and a nested four-column grid
 * of its MenuItems. Every time a row is bound, it gets a new inner adapter and grid manager.
 * itemClickType switches edit mode, in which each item shows an add or cancel marker based on its
 * selected flag. A click on an inner item reports both the group position and the item position to
 * the registered listener.
 */
package cn.welverex.dabaihui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.welverex.commom.entity.MenuItem;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.dabaihui.R;
import cn.welverex.commom.entity.MenuGroup;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

// Adapter
public class NestAdapter extends CommonAdapter<MenuGroup> {

    /**
     * Receives the outer group position and the index of the item within that group.
     */
    public interface OnServiceRcvListener {
        void onServiceDetailClick(int position, int positionItem);
    }

    public interface OnServiceLongListener {
        void onServiceLonglClick(int condition, int position);
    }

    private OnServiceLongListener mServiceLongListener;

    OnServiceRcvListener mServiceRcvListener;

    /**
     * Read by every inner adapter each time it binds an item, so changing it needs a full refresh.
     */
    boolean itemClickFlag = false;

    /**
     * Four menu icons per grid row.
     */
    private static final int SERVICE_SPAN_COUNT = 4;

    public NestAdapter(Context context, List<MenuGroup> data) {
        super(context, R.layout.item_platform_service_layout, data);
    }

    public void setOnServiceRcvListener(OnServiceRcvListener mServiceRcvListener) {
        this.mServiceRcvListener = mServiceRcvListener;
    }

    public void setOnServiceLongListener(OnServiceLongListener mServiceLongListener) {
        this.mServiceLongListener = mServiceLongListener;
    }

    public void itemClickType(boolean itemClickFlag) {
        this.itemClickFlag = itemClickFlag;
        // Rebinding every group rebuilds each inner adapter, so all markers follow the new mode.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, MenuGroup menuGroup, int position) {
        holder.setText(R.id.service_title_tv,menuGroup.getGroupName());

        RecyclerView detailsRcv = holder.getView(R.id.service_details_rcv);
        // A new grid manager and adapter are created on each bind, so a recycled row always shows
        // the current group's menus.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, SERVICE_SPAN_COUNT);
        detailsRcv.setLayoutManager(layoutManager);

        //二级分类适配器
        CommonAdapter<MenuItem> serviceDetailsAdapter = new
                CommonAdapter<MenuItem>(mContext, R.layout.item_service_details_layout, menuGroup.getMenus()) {
                    @Override
                    protected void convert(ViewHolder viewHolder, MenuItem detailsBean, int detailsPosition) {
                        viewHolder.setText(R.id.service_name_tv, detailsBean.getTitle());

                        ImageView view = viewHolder.getView(R.id.service_iv);
                        // Looks up a mipmap resource by name, using the item's icon name or
                        // "lzm_icon_whole_control" when that is empty; getIdentifier returns 0 if
                        // no resource has that name.
                        int errorImg = mContext.getResources().getIdentifier(
                                TextUtils.isEmpty(detailsBean.getIcon()) ? "lzm_icon_whole_control" : detailsBean.getIcon(),
                                "mipmap", mContext.getPackageName());
                        ImgLoader.loadWithError(mContext, detailsBean.getIconUrl(), errorImg, view);

                        ImageView addIv = viewHolder.getView(R.id.iv_update_icon);
                        //编辑状态下显示添加/移除标记
                        if (itemClickFlag) {
                            addIv.setVisibility(View.VISIBLE);
                            //判断二级菜单是否被选
                            if (detailsBean.isSelectFlag()) {
                                addIv.setImageResource(R.mipmap.icon_service_cancel);
                            } else {
                                addIv.setImageResource(R.mipmap.icon_service_add);
                            }
                        } else {
                            addIv.setVisibility(View.GONE);
                        }

                        //二级子项点击
                        if (mServiceRcvListener != null) {
                            viewHolder.getConvertView().setOnClickListener(v -> mServiceRcvListener.onServiceDetailClick(position, detailsPosition));
                        }
                    }
                };
        detailsRcv.setAdapter(serviceDetailsAdapter);
    }

}
