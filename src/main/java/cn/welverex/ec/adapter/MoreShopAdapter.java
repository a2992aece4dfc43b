/*
 * Lists shops, each row showing the shop's round logo, its name and a non-scrolling grid of its
 * goods, built by a fresh GoodsGridAdapter on every bind. Taps on the shop header go to the
 * OnItemClickCallback given at construction. Taps on a grid cell go to the separately set
 * OnGoodsItemClickListener, with that goods' index in the shop's list.
 */
package cn.welverex.ec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welverex.commom.entity.MoreShopInfo;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.widget.NoScrollGridView;
import cn.welverex.ec.R;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class MoreShopAdapter extends RecyclerView.Adapter<MoreShopAdapter.ShowShopViewHolder> {
    private List<MoreShopInfo> list = new ArrayList<>();
    private OnItemClickCallback callback = null;
    private Context context;
    private OnGoodsItemClickListener onGoodsItemClickListener;

    /**
     * 构造函数
     *
     * @param context  context
     * @param callback 回调接口
     */
    public MoreShopAdapter(Context context, OnItemClickCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The list is kept by reference, not copied, so later changes to it show only after another
     * setData or notify call.
     */
    public void setData(List<MoreShopInfo> moreShopInfos) {
        this.list = moreShopInfos;
        notifyDataSetChanged();
    }

    @Override
    public MoreShopAdapter.ShowShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_shop, parent, false);
        return new ShowShopViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ShowShopViewHolder holder, int pos) {

        ImgLoader.loadRound(context, list.get(pos).getLogoImg(), holder.ivShopImg);

        holder.tvShopName.setText(list.get(pos).getShopName());

        List<GoodsInfoEntity> goodsList = list.get(pos).getGoodsList();
        GoodsGridAdapter mAdapter = new GoodsGridAdapter(goodsList, context);
        holder.gvFoods.setAdapter(mAdapter);
        // The header callback receives the MoreShopInfo and its shop id; the id is passed in the
        // parameter named position.
        holder.rlShopInfo.setOnClickListener(view -> {
            if (null != callback) {
                callback.onClick(view, list.get(pos), list.get(pos).getShopId());
            }
        });
        // Grid positions index straight into goodsList, the same list handed to the grid adapter,
        // so cell i maps to goods i.
        holder.gvFoods.setOnItemClickListener((parent, view, position, id) -> {
            if (onGoodsItemClickListener != null) {
                onGoodsItemClickListener.onGoodsClick(position, goodsList.get(position));
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the four child views, looked up once per inflated row.
     */
    public class ShowShopViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivShopImg;
        private TextView tvShopName;
        private NoScrollGridView gvFoods;
        private RelativeLayout rlShopInfo;


        public ShowShopViewHolder(View itemView) {
            super(itemView);
            ivShopImg = (ImageView) itemView.findViewById(R.id.img_head_shop);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            gvFoods = (NoScrollGridView) itemView.findViewById(R.id.gv_goods_more);
            rlShopInfo = (RelativeLayout) itemView.findViewById(R.id.rl_shop_info);

        }
    }

    /**
     * 接口回调
     *
     * @param <T>
     */
    public interface OnItemClickCallback<T> {

        /**
         * The adapter declares its callback field with the raw type, so T is unchecked here; the
         * adapter passes a MoreShopInfo as t.
         */
        void onClick(View view, T t, int position);

    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener onGoodsItemClickListener) {
        this.onGoodsItemClickListener = onGoodsItemClickListener;
    }

    /**
     * Set after construction; until then grid taps are ignored.
     */
    public interface OnGoodsItemClickListener {
        void onGoodsClick(int goodsIndex, GoodsInfoEntity goodsInfoEntity);
    }
}
