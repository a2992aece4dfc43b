package com.welverex.propertyservice.adapter;

import android.content.Context;
import android.view.View;

import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.entity.rent.RentGoodsEntity;

import java.util.List;

/**
 * Binds each RentGoodsEntity row with its name, a deposit label and a rounded cover image. A row
 * tap reports the goods id through UmengEventUtil and navigates to the goods detail route with the
 * id as extra "goodsId".
 */
public class RentGoodsInfoAdapter extends CommonAdapter<RentGoodsEntity> {

    public RentGoodsInfoAdapter(Context context, List<RentGoodsEntity> datas) {
        super(context, R.layout.item_rent_goods_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RentGoodsEntity carServiceEntity, int position) {
        // A positive deposit shows the amount formatted by StringUtil.toYuanInteger with the yuan
        // suffix. Zero or negative shows the free label.
        holder.setText(R.id.tvName,carServiceEntity.getGoodsName())
                .setText(R.id.tvDeposit,carServiceEntity.getDeposit()>0?"押金收费:  "+StringUtil.toYuanInteger(carServiceEntity.getDeposit())+"元":"押金收费:  免费");
        ImgLoader.loadRound(mContext,carServiceEntity.getCoverImg(),holder.getView(R.id.iv),4);
        // The click lambda captures this row's entity, so each rebind sets a listener for the
        // goods currently shown.
        holder.getConvertView().setOnClickListener((View v)->{
            UmengEventUtil.onEventValue(mContext,"rent_goods_details",carServiceEntity.getGoodsId());

            Utils.navigation(mContext, "/property/RentGoodsDetailActivity", "goodsId", Integer.valueOf(carServiceEntity.getGoodsId()));
        });
    }
}
