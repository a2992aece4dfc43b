/*
 * Shows every landscape entry except the last one as a company image card in a multi-type
 * RecyclerView list. The final position is left to LandscapeMoreItemDelegate. Both delegates read
 * the same adapter's item count, so the split moves as the list grows.
 */
package cn.welverex.dabaihui.ui.fragment.landscapedelegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.welverex.commom.util.BrowserModule;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.dabaihui.R;
import cn.welverex.commom.entity.LandscapeEntity;
import cn.welverex.lzm.common.service.entity.BrowserParam;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class LandscapeDelegate implements ItemViewDelegate<LandscapeEntity> {

    private Context context;
    private RecyclerView.Adapter adapter;

    public LandscapeDelegate(Context context, RecyclerView.Adapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public boolean isForViewType(LandscapeEntity item, int position) {
        // Example: with 6 items, positions 0 to 4 match here and position 5 does not.
        return position < adapter.getItemCount() - 1;
    }

    @Override
    public void convert(ViewHolder holder, LandscapeEntity landscape, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The base gap is 5dp. The first card gets a 10dp left margin so the row starts further
        // in, and every other card gets 5dp on each side.
        int margin = DisplayUtil.dip2px(context, 5);

        if (position == 0) {
            layoutParams.setMargins(margin * 2, 0, margin, 0);
        } else {
            layoutParams.setMargins(margin, 0, margin, 0);
        }
        holder.itemView.setLayoutParams(layoutParams);

        ImageView companyIv = holder.getView(R.id.company_iv);
        ImgLoader.load(context, landscape.getImage(), companyIv);
        // Tapping the image opens the entry's info URL in the browser module with its header bar
        // shown.
        holder.setOnClickListener(R.id.company_iv, v->{
            BrowserModule.lunch(BrowserParam.getInstance().setUrl(landscape.getInfoUrl()).setShowHead(true));
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_company_name_layout;
    }
}
