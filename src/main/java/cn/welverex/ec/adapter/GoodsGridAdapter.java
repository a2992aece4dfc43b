/*
 * Binds goods entries to item views of a list-type view, each with a rounded cover image, name,
 * discounted price, struck-through sale price and an optional sales count. Views are reused
 * through a holder kept in the view tag, and the sales block's visibility follows a flag fixed at
 * construction.
 */
package cn.welverex.ec.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import java.util.List;

public class GoodsGridAdapter extends BaseAdapter {
    private List<GoodsInfoEntity> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Defaults to true, so the two-argument constructor always shows the sales block.
     */
    private boolean isShowSales = true;

    public GoodsGridAdapter(List<GoodsInfoEntity> data, Context context) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public GoodsGridAdapter(List<GoodsInfoEntity> data, Context context,boolean isShowSales) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.isShowSales = isShowSales;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * data must be non-null and is indexed directly by position, so it must not shrink without the
     * view being told.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh view gets inflated and has its children cached; a recycled one reuses the
        // holder from its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_goods_in_more, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.ivGoodPic = view.findViewById(R.id.img_rec_one);
            viewHolder.tvGoodsName = view.findViewById(R.id.tv_dec_one);
            viewHolder.tvGoodsPrice = view.findViewById(R.id.tv_now_price_one);
            viewHolder.tvPriceOrigin  = view.findViewById(R.id.tv_price_one);
            viewHolder.tvSoldNum = view.findViewById(R.id.tv_sales_one);
            viewHolder.llSales = view.findViewById(R.id.ll_sales);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        GoodsInfoEntity goodsInfoEntity = data.get(position);
        // Corner radius is 2 dp converted to pixels for this device's density.
        ImgLoader.loadRound(context, goodsInfoEntity.getCoverImg(), viewHolder.ivGoodPic, DisplayUtil.dip2px(context, 2));
        ViewUtil.setTextView(viewHolder.tvGoodsName, goodsInfoEntity.getGoodsName());
        ViewUtil.setTextPrice(viewHolder.tvGoodsPrice, goodsInfoEntity.getDiscountPrice(),true);
        ViewUtil.setTextPrice(viewHolder.tvPriceOrigin, goodsInfoEntity.getSalePrice(), true);
        viewHolder.tvPriceOrigin.getPaint().setFlags(viewHolder.tvPriceOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Visibility is set in both branches because a reused view may still carry the previous
        // cell's state; the count is bound even when hidden.
        if(!isShowSales){
            viewHolder.llSales.setVisibility(View.GONE);
        }else{
            viewHolder.llSales.setVisibility(View.VISIBLE);
        }
        ViewUtil.setTextView(viewHolder.tvSoldNum,String.valueOf(goodsInfoEntity.getSales()));

        return view;
    }

    class ViewHolder{
        ImageView ivGoodPic;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvPriceOrigin;
        TextView tvSoldNum;
        LinearLayout llSales;
    }
}
