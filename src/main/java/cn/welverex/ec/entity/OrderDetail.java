/*
 * Describes one goods line in an order (ids, quantity, name, image, prices and spec text) and can
 * travel through an Android Parcel. Only goodsId, skuId and goodsNum cross the Parcel; the
 * constructor that reads from a Parcel expects them in the same order writeToParcel uses.
 */
package cn.welverex.ec.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("ParcelCreator")
public class OrderDetail implements Parcelable {

    private int goodsId;
    private String goodsName;
    private String coverImg;
    private int goodsNum;//购物车购买数量
    private float salePrice;
    private float discountPrice;
    private int skuId;
    private String goodsSpecsDesc;  // 规格文本

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getGoodsSpecsDesc() {
        return goodsSpecsDesc;
    }

    public void setGoodsSpecsDesc(String goodsSpecsDesc) {
        this.goodsSpecsDesc = goodsSpecsDesc;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these three ints are written, so after a round trip goodsName, coverImg,
        // goodsSpecsDesc are null and both prices are 0.
        dest.writeInt(this.goodsId);
        dest.writeInt(this.skuId);
        dest.writeInt(this.goodsNum);
    }

    protected OrderDetail(Parcel in) {
        // The reads must match the write order exactly; swapping skuId and goodsId here would
        // silently exchange the two ids.
        this.goodsId = in.readInt();
        this.skuId = in.readInt();
        this.goodsNum = in.readInt();
    }

    /**
     * CREATOR is the static field Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    /**
     * This constructor leaves every field at 0 or null so an instance can be filled in through the
     * setters.
     */
    public OrderDetail() {

    }
}
