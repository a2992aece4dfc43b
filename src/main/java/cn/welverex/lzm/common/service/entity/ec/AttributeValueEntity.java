/*
 * Holds one selectable attribute value (id, text and a pick flag) and flattens all three into an
 * Android Parcel and back, so it can travel inside parcelled goods data.
 */
package cn.welverex.lzm.common.service.entity.ec;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 规格属性的一个可选值，如"大杯"。selected is only the dialog's pick state.
 * Parcelable so that a GoodsInfoEntity holding it can be parcelled.
 */
public class AttributeValueEntity implements Parcelable {

    private int valueId;
    private String attributeValue;
    private boolean selected;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, string, byte.
     * Reordering either side alone would shift every later field. The byte counts as true when
     * non-zero.
     */
    protected AttributeValueEntity(Parcel in) {
        valueId = in.readInt();
        attributeValue = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(valueId);
        dest.writeString(attributeValue);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when it unparcels the type, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<AttributeValueEntity> CREATOR = new Creator<AttributeValueEntity>() {
        @Override
        public AttributeValueEntity createFromParcel(Parcel in) {
            return new AttributeValueEntity(in);
        }

        @Override
        public AttributeValueEntity[] newArray(int size) {
            return new AttributeValueEntity[size];
        }
    };

    public int getValueId() {
        return valueId;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected is the only field with a setter; valueId and attributeValue stay as they were
     * filled.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
