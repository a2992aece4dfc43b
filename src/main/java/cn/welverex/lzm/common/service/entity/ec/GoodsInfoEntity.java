/*
 * Carries one goods item or sku through the app and can cross component boundaries as a Parcel. It
 * is built either from a Parcel or from a GoodsDetail through the copy constructor. coverImg is
 * the only field with a setter, so an item made from a detail can get its image afterwards. The
 * Parcel constructor and writeToParcel must keep the same field order and types.
 */
package cn.welverex.lzm.common.service.entity.ec;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品列表中的一个商品，也是选规格后的一个 sku（skuId、goodsSpecsDesc、attributeNames）。
 * shopType: 1 商铺（大厅）, 2 商城. Prices are in fen; limitNum 0 means no limit.
 * Parcelable, because the goods page receives a list of them as the "initGoods" argument.
 */
public class GoodsInfoEntity implements Parcelable {

    private int goodsId;
    private int skuId;
    private int shopId;
    private int shopType;
    private String goodsName;
    private String goodsSpecsDesc; // 规格描述
    private String coverImg;
    private float discountPrice; // 现价
    private float salePrice; // 原价
    private int sales; // 销量
    private int stock; // 库存
    private int limitNum; // 每人限购
    private boolean hasMultiSpecs; // 是否有多规格
    private List<AttributeDetailEntity> attributeNames; // 规格属性

    /**
     * The goods of a detail page, in the form the cart and the format dialog take. The detail
     * has no cover image and no sku, so coverImg stays null and skuId 0.
     */
    public GoodsInfoEntity(GoodsDetail detail) {
        // Only goods and stock fields are copied; goodsSpecsDesc and attributeNames stay null,
        // skuId stays 0, and the detail's shop name and fees are dropped. A null detail throws a
        // NullPointerException on this first call.
        this.goodsId = detail.getGoodsId();
        this.shopId = detail.getShopId();
        this.shopType = detail.getType();
        this.goodsName = detail.getGoodsName();
        this.discountPrice = detail.getDiscountPrice();
        this.salePrice = detail.getSalePrice();
        this.sales = detail.getSales();
        this.stock = detail.getStock();
        this.limitNum = detail.getLimitNum();
        this.hasMultiSpecs = detail.isHasMultiSpecs();
    }

    /**
     * Reads back in writeToParcel's order: 4 ints, 3 strings, 2 floats, 3 ints, one byte, then the
     * list. Any change to one method must be mirrored in the other.
     */
    protected GoodsInfoEntity(Parcel in) {
        goodsId = in.readInt();
        skuId = in.readInt();
        shopId = in.readInt();
        shopType = in.readInt();
        goodsName = in.readString();
        goodsSpecsDesc = in.readString();
        coverImg = in.readString();
        discountPrice = in.readFloat();
        salePrice = in.readFloat();
        sales = in.readInt();
        stock = in.readInt();
        limitNum = in.readInt();
        hasMultiSpecs = in.readByte() != 0;
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // attributeNames can come back null, e.g. for an item built from a GoodsDetail.
        attributeNames = in.createTypedArrayList(AttributeDetailEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsId);
        dest.writeInt(skuId);
        dest.writeInt(shopId);
        dest.writeInt(shopType);
        dest.writeString(goodsName);
        dest.writeString(goodsSpecsDesc);
        dest.writeString(coverImg);
        dest.writeFloat(discountPrice);
        dest.writeFloat(salePrice);
        dest.writeInt(sales);
        dest.writeInt(stock);
        dest.writeInt(limitNum);
        dest.writeByte((byte) (hasMultiSpecs ? 1 : 0));
        // The list is written last and must also be read last.
        dest.writeTypedList(attributeNames);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsInfoEntity> CREATOR = new Creator<GoodsInfoEntity>() {
        @Override
        public GoodsInfoEntity createFromParcel(Parcel in) {
            return new GoodsInfoEntity(in);
        }

        @Override
        public GoodsInfoEntity[] newArray(int size) {
            return new GoodsInfoEntity[size];
        }
    };

    public int getGoodsId() {
        return goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getShopId() {
        return shopId;
    }

    public int getShopType() {
        return shopType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpecsDesc() {
        return goodsSpecsDesc;
    }

    public String getCoverImg() {
        return coverImg;
    }

    /**
     * The only setter; it supplies the image that the GoodsDetail constructor cannot fill.
     */
    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public int getSales() {
        return sales;
    }

    public int getStock() {
        return stock;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public boolean isHasMultiSpecs() {
        return hasMultiSpecs;
    }

    public List<AttributeDetailEntity> getAttributeNames() {
        return attributeNames;
    }
}
