/*
 * Shows a refreshable list of property service records plus three buttons for starting new
 * requests. It gives the inherited list fragment its layout, request path, the Gson type for a
 * ListResponse<PropertyItemBean> reply, and an adapter that binds each item to a row. Rows and
 * buttons open activities through ARouter. A "propertyAdd" event delivered on the main thread
 * reloads the list.
 */
package com.welverex.propertyservice.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import cn.welverex.basebiz.fragment.BaseListFragment;
import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.entity.KeyValueUtil;
import com.welverex.propertyservice.entity.PropertyItemBean;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyFragment extends BaseListFragment {

    @Override
    public RecyclerView.Adapter getAdapter() {
        CommonAdapter adapter = new CommonAdapter<PropertyItemBean>(getContext(), R.layout.rcitem_property, getItems()) {
            @Override
            protected void convert(ViewHolder holder, PropertyItemBean bean, int position) {
                // Type 1 gets its label from a string resource. Every other type code is mapped
                // through KeyValueUtil.getStrType.
                if (bean.getType() == 1) {
                    holder.setText(R.id.tv_property_type, mContext.getString(R.string.property_bean_type_1));
                } else {
                    holder.setText(R.id.tv_property_type, KeyValueUtil.getStrType(bean.getType()));
                }
                holder.setText(R.id.tv_property_status, KeyValueUtil.getStrStatus(bean.getStatus()));
                holder.setText(R.id.tv_property_content, bean.getContent());
                holder.setText(R.id.tv_property_time, TimeUtil.formatDate(bean.getCreatedAt()));
                String imgUrl = bean.getFirstImage();
                ImageView ivImage = holder.getView(R.id.iv_property_image);
                // TextUtils.isEmpty is true for both null and "", so the image is hidden in either
                // case, but load still runs with that URL.
                ViewUtil.showView(ivImage, !TextUtils.isEmpty(imgUrl));
                ImgLoader.load(ivImage, imgUrl);
                // A new listener is set on every bind, so a recycled row always opens the bean it
                // now shows, sending serviceId under the key propertyId.
                holder.getConvertView().setOnClickListener(v -> {
                    ARouter.getInstance().build("/property/PropertyDetailActivity")
                            .withInt("propertyId", bean.getServiceId())
                            .navigation();
                });
            }
        };
        // The list receives this wrapper, not the inner adapter; it shows layout_property_empty
        // when the inner adapter has no items.
        EmptyWrapper emptyWrapper = new EmptyWrapper<>(adapter);
        emptyWrapper.setEmptyView(R.layout.layout_property_empty);
        return emptyWrapper;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The field may still be null at this point. Disabling nested scrolling stops the list
        // from passing scroll deltas to a nested scrolling parent.
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycler_view);
        smartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        statusLayout = view.findViewById(R.id.status_layout);
        titleBar = view.findViewById(R.id.title_bar);
        // The inherited view fields are assigned before super runs, so the base method already
        // sees them.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected boolean isRegisterEvent() {
        // The @Subscribe handler below receives events only while this fragment is registered with
        // EventBus.
        return true;
    }

    @Override
    protected String getUrl(int position) {
        // The position is ignored, so every page uses the same path.
        return "business/v2/prop/services";
    }

    @Override
    protected Type getClassType() {
        // An anonymous TypeToken subclass keeps the generic argument that a plain class literal
        // would lose to erasure.
        return new TypeToken<ListResponse<PropertyItemBean>>() {
        }.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // 物业申请成功的事件通知 刷新界面
        if (event.getAction().equals("propertyAdd")) {
            // Any other action is ignored.
            onRefresh(smartRefreshLayout);
        }
    }

    @OnClick({R.id.vi_property_ask_for_help, R.id.vi_property_suggestion, R.id.vi_property_repair})
    public void onClick(View view) {
        int id = view.getId();
        // Each of the three ids opens its own activity with no extras; any other id does nothing.
        if (id == R.id.vi_property_ask_for_help) {
            ARouter.getInstance().build("/property/PropertyAskHelpActivity").navigation();
        } else if (id == R.id.vi_property_suggestion) {
            ARouter.getInstance().build("/property/PropertyOpinionActivity").navigation();
        } else if (id == R.id.vi_property_repair) {
            ARouter.getInstance().build("/property/PropertyRepairActivity").navigation();
        }
    }
}
