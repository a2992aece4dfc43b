/*
 * Shows the final position of the landscape list as a "more" footer that opens a fixed page under
 * the server domain. It claims exactly the position LandscapeDelegate rejects, so each position
 * matches one delegate.
 */
package cn.welverex.dabaihui.ui.fragment.landscapedelegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.welverex.commom.net.UrlManager;
import cn.welverex.commom.util.BrowserModule;
import cn.welverex.dabaihui.R;
import cn.welverex.commom.entity.LandscapeEntity;
import cn.welverex.lzm.common.service.entity.BrowserParam;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class LandscapeMoreItemDelegate implements ItemViewDelegate<LandscapeEntity> {

    private Context context;
    private RecyclerView.Adapter adapter;

    public LandscapeMoreItemDelegate(Context context, RecyclerView.Adapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public boolean isForViewType(LandscapeEntity item, int position) {
        // Example: with 6 items only position 5 matches. With a single item, position 0 is the
        // footer.
        return position == adapter.getItemCount() - 1;
    }

    @Override
    public void convert(ViewHolder holder, LandscapeEntity landscape, int position) {
        // The entity is not used. The URL is the current domain followed by the fixed path, and it
        // is rebuilt on every click.
        holder.setOnClickListener(R.id.rl_content, v -> {
            BrowserModule.lunch(
                    BrowserParam.getInstance().setUrl(String.format("%s%s", UrlManager.domain(), "dbh-union/"))
                            .setShowHead(true));
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.company_more_foot_view_layout;
    }
}
