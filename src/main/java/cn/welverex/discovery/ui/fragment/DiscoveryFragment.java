/*
 * Shows a paged list of DiscoveryEntity rows in the discovery BaseListFragment. instance() packs
 * the endpoint and title flag into the arguments, and initViews() copies them into fields before
 * the base class sets up. The overrides then give the base list its url, its parse type and its
 * adapter. Rows are drawn by a multi-type adapter holding ActivityDelegate and an inline delegate
 * for type 0 news rows.
 */
package cn.welverex.discovery.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.discovery.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Type;

/**
 * Paged list of discovery entries (news and park activities). The "url" argument is the relative
 * endpoint that is loaded, e.g. business/v2/info/discoveries or business/v2/act/infos; "showTitle"
 * shows the layout's own title bar.
 */
@Route(path = "/discovery/DiscoveryFragment")
public class DiscoveryFragment extends BaseListFragment {
    /**
     * Null until initViews() runs, and stays null if the fragment has no arguments; getUrl() then
     * returns null.
     */
    private String url;
    private boolean showTitle;

    public static DiscoveryFragment instance(String url, boolean showTitle) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("showTitle", showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // The arguments are read before super.initViews(), which asks showTitle().
        if (getArguments() != null) {
            url = getArguments().getString("url");
            // Defaults to false when the key is absent.
            showTitle = getArguments().getBoolean("showTitle", false);
        }
        super.initViews();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter draws its rows from the list returned by getItems().
        MultiItemTypeAdapter<DiscoveryEntity> adapter = new MultiItemTypeAdapter<>(getActivity(), getItems());
        adapter.addItemViewDelegate(new ActivityDelegate(getActivity()));
        // News rows (type 0) open the news item as the home page's news rows do.
        adapter.addItemViewDelegate(new ItemViewDelegate<DiscoveryEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_feed;
            }

            @Override
            public boolean isForViewType(DiscoveryEntity entity, int position) {
                // Types 1 and 2 are activities per DiscoveryEntity and are not matched by this
                // delegate.
                return entity.getType() == 0;
            }

            @Override
            public void convert(ViewHolder holder, DiscoveryEntity entity, int position) {
                ImgLoader.load(getActivity(), entity.getCoverImg(), (ImageView) holder.getView(R.id.iv_image));
                // The view count gets the suffix 浏览 ("views"), e.g. 12 gives "12浏览"; likes and
                // comments are plain numbers.
                holder.setText(R.id.tv_title, entity.getTitle())
                        .setText(R.id.tv_time, TimeUtil.getTimeFormat(entity.getPublishTime()))
                        .setText(R.id.tv_viewer, entity.getViewNum() + "浏览")
                        .setText(R.id.tv_like, String.valueOf(entity.getLikeNum()))
                        .setText(R.id.tv_comment, String.valueOf(entity.getCount()));
                // Passes discoveryId, not id, as feedId, and passes the title and cover along with
                // it.
                holder.getConvertView().setOnClickListener(v -> Utils.navigation(getActivity(), "/discovery/FeedDetailActivity",
                        "feedId", entity.getDiscoveryId(), "title", entity.getTitle(), "coverImg", entity.getCoverImg()));
            }
        });
        return adapter;
    }

    @Override
    protected Type getClassType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so a Gson parse
        // with this type yields DiscoveryEntity items rather than untyped maps.
        return new TypeToken<ListResponse<DiscoveryEntity>>() {
        }.getType();
    }

    @Override
    protected String getUrl(int page) {
        // The same path serves every page; paging goes in the parameters.
        return url;
    }

    @Override
    protected boolean showTitle() {
        // Only meaningful after initViews() has read the arguments; before that it returns false.
        return showTitle;
    }
}
