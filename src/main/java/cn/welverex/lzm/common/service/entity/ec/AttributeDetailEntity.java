/*
 * Parcels a spec name together with its values. writeToParcel writes the name and then the values
 * as a typed list. The Parcel constructor reads them back in that order, using
 * AttributeValueEntity.CREATOR for each value.
 */
package cn.welverex.lzm.common.service.entity.ec;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品的一个规格属性（如"杯型"）及其可选值。
 * Parcelable so that a GoodsInfoEntity holding it can be parcelled.
 */
public class AttributeDetailEntity implements Parcelable {

    private String attributeName;
    private List<AttributeValueEntity> attributeValues;

    protected AttributeDetailEntity(Parcel in) {
        attributeName = in.readString();
        // createTypedArrayList returns null when a null list was written, so attributeValues
        // survives a round trip as null rather than as an empty list.
        attributeValues = in.createTypedArrayList(AttributeValueEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeName);
        // Each value is written by its own writeToParcel, so AttributeValueEntity has to read its
        // fields in matching order too.
        dest.writeTypedList(attributeValues);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttributeDetailEntity> CREATOR = new Creator<AttributeDetailEntity>() {
        @Override
        public AttributeDetailEntity createFromParcel(Parcel in) {
            return new AttributeDetailEntity(in);
        }

        @Override
        public AttributeDetailEntity[] newArray(int size) {
            return new AttributeDetailEntity[size];
        }
    };

    public String getAttributeName() {
        return attributeName;
    }

    public List<AttributeValueEntity> getAttributeValues() {
        return attributeValues;
    }
}
