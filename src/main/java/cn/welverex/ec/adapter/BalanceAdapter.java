/*
 * Binds a list of order lines to rows of a list view, each showing the goods name, spec text,
 * quantity, discounted price, struck-through sale price and cover image. Each row's child views
 * are looked up once and cached in a holder stored as the view's tag, so reused rows are only
 * rebound. The list comes from the constructor or from setData, which redraws every row, and a
 * flag fixed at construction decides whether rows can be clicked.
 */
package cn.welverex.ec.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.entity.OrderDetail;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BalanceAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetail>  list;
    private LayoutInflater inflater;
    /**
     * isEnabled returns this for every position, so false makes all rows unclickable at once.
     */
    private boolean enableItemClick = true;
    public BalanceAdapter(Context context, List<OrderDetail> list, boolean enableItemClick) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.enableItemClick = enableItemClick;
    }

    public BalanceAdapter(Context context, boolean enableItemClick) {
        this.context = context;
        this.list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.enableItemClick = enableItemClick;
    }
    /**
     * Keeps the given list itself rather than a copy and redraws all rows; the list must not be
     * null, since getCount calls size on it.
     */
    public void setData(List<OrderDetail> list){
        this.list = list;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public boolean isEnabled(int position) {
        return enableItemClick;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means no row is available for reuse, so one is inflated and its
        // children cached; otherwise the cached holder from the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_balance, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.tvName = convertView.findViewById(R.id.tv_goods_name);
            mViewHolder.tvNum = convertView.findViewById(R.id.tv_num);
            mViewHolder.tvDes = convertView.findViewById(R.id.tv_goods_des);
            mViewHolder.tvPrice = convertView.findViewById(R.id.tv_price);
            mViewHolder.tvOriginPrice = convertView.findViewById(R.id.tv_origin_price);
            mViewHolder.ivImge = convertView.findViewById(R.id.tv_goods_img);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        OrderDetail orderDetail = list.get(position);
        mViewHolder.tvName.setText(orderDetail.getGoodsName());
        mViewHolder.tvDes.setText(orderDetail.getGoodsSpecsDesc());
        // A quantity of 3 shows as "x3".
        mViewHolder.tvNum.setText("x" + orderDetail.getGoodsNum());
        ViewUtil.setTextPrice(mViewHolder.tvPrice, orderDetail.getDiscountPrice(),true);
        // The strike-through flag is OR'd into the existing paint flags so others such as
        // anti-aliasing survive; setting it again on a reused row changes nothing.
        mViewHolder.tvOriginPrice.getPaint().setFlags(mViewHolder.tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewUtil.setTextPrice(mViewHolder.tvOriginPrice, orderDetail.getSalePrice(),true);
        Glide.with(context).load(orderDetail.getCoverImg()).into(mViewHolder.ivImge);
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvNum;
        TextView tvDes;
        TextView tvPrice;
        TextView tvOriginPrice;
        ImageView ivImge;
    }
}
