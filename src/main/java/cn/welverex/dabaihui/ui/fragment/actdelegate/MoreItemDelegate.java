/*
 * Renders the footer item, whose id is 0, with the "more" layout. Tapping it opens the discovery
 * list screen with a fixed request path passed as the "url" extra.
 */
package cn.welverex.dabaihui.ui.fragment.actdelegate;

import android.content.Context;

import cn.welverex.commom.util.Utils;
import cn.welverex.dabaihui.R;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MoreItemDelegate implements ItemViewDelegate<DiscoveryEntity> {

    private Context context;

    public MoreItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_more_foot_view_layout;
    }

    @Override
    public boolean isForViewType(DiscoveryEntity item, int position) {
        // An id of 0 marks the footer. This is the counterpart of ActivitesDelegate's id > 0
        // check.
        return item.getId() == 0;
    }

    @Override
    public void convert(ViewHolder holder, DiscoveryEntity item, int position) {
        // The whole rl_content area is the tap target. The click does not depend on item or
        // position, so every footer opens the same list.
        holder.setOnClickListener(R.id.rl_content, view ->
                Utils.navigation(context, "/discovery/DiscoveryListActivity", "url", "business/v2/act/infos")
        );
    }
}
