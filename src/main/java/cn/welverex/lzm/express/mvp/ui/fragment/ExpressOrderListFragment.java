/*
 * Shows one page-by-page list of express orders, filtered by the status given to getInstance. The
 * status travels in the fragment arguments, is read back in onCreate, and is sent with pageNum and
 * pageSize by getParams to the orders endpoint. Responses are parsed as ListResponse of
 * ItemOrderBean using the type from getClassType. In a pager, setUserVisibleHint reloads the first
 * page each time the page becomes visible again. Each row stores its order id as the view tag, and
 * onClick uses it to open the order screen.
 */
package cn.welverex.lzm.express.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.welverex.commom.imgaEngine.config.CommonImageConfigImpl;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.mvp.model.entity.ItemOrderBean;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.express.mvp.ui.activity.BaseListFragment;
import cn.welverex.lzm.express.mvp.ui.activity.ExpressOrderActivity;

import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ExpressOrderListFragment extends BaseListFragment<ItemOrderBean> implements View.OnClickListener {

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int status;
    /**
     * One formatter is shared by all rows and gives minute precision, with no seconds.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Starts true so a visible hint that arrives before onActivityCreated also skips the reload.
     */
    private boolean onCreated = true;

    /**
     * The status goes in the arguments rather than a field so the framework restores it when it
     * recreates the fragment.
     */
    public static ExpressOrderListFragment getInstance(int status) {

        ExpressOrderListFragment fragment = new ExpressOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Armed only while the page is not yet visible: a page already visible has loaded in
        // initData, so its next visible hint reloads.
        onCreated = !getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Trace for a page created hidden: onActivityCreated sets the flag true, so the first
            // swipe to the page only clears it. Every later swipe to the page calls getList(1,
            // pageSize, id) and reloads page one.
            if (!onCreated) {
                getList(1, pageSize, id);
            }
            onCreated = false;
        }
    }

    @Override
    public CommonAdapter<ItemOrderBean> getAdapter() {
        mImageLoader = mAppComponent.imageLoader();
        return new CommonAdapter<ItemOrderBean>(getContext(),
                R.layout.item_express_order_list, getItems()) {
            @Override
            protected void convert(ViewHolder holder, ItemOrderBean itemOrderBean, int position) {
                holder.setText(R.id.tv_express_company, itemOrderBean.getExpressCompanyName());
                // The order time is taken as epoch milliseconds, as the Date constructor expects.
                holder.setText(R.id.tv_order_time, simpleDateFormat.format(new Date(itemOrderBean.getOrderTime())));
                mImageLoader.loadImage(holder.getConvertView().getContext(),
                        CommonImageConfigImpl
                                .builder().url(itemOrderBean.getExpressCompanyLogo())
                                .imageView((ImageView) holder.getView(R.id.iv_express_company_logo))
                                .build());
                holder.setText(R.id.tv_receiver_userinfo, String.format("%s  %s", itemOrderBean.getReceiverName(), itemOrderBean.getReceiverContact()));
                holder.setText(R.id.tv_receiver_address, itemOrderBean.getReceiverAddress());

                // onClick reads this tag back and casts it to int, so the id must be boxed as an
                // Integer.
                holder.getConvertView().setTag(itemOrderBean.getOrderId());
                // One listener serves all rows, and the tag set just above tells it which order
                // was tapped.
                holder.getConvertView().setOnClickListener(ExpressOrderListFragment.this);

            }
        };
    }

    @Override
    protected void onEmptyData() {
        super.onEmptyData();
        if (tvEmptyTip != null) {
            // The empty tip view may be absent, so the text is set only when it exists.
            tvEmptyTip.setText(R.string.current_no_order);
        }
    }

    @Override
    public void onClick(View v) {
        // 进入订单详情界面
        int orderId = (int) v.getTag();
        ExpressOrderActivity.lunch(getActivity(), orderId);
    }

    @Override
    protected Type getClassType() {
        // The anonymous TypeToken subclass keeps the nested generic type that the base parser
        // needs to build ItemOrderBean items.
        return new TypeToken<ListResponse<ItemOrderBean>>() {
        }.getType();
    }

    @Override
    protected Map<String, String> getParams(int pageNum, int pageSize, int arg) {
        // The arg value is not sent, so only pageNum, pageSize and status reach the server.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("status", String.valueOf(status));
        return params;
    }

    @Override
    protected String getUrl(int pageNum) {
        // The same URL serves every page, because paging travels in the query parameters.
        return "business/v1/express/orders";
    }
}
