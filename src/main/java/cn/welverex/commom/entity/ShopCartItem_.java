/*
 * Describes the ShopCartItem entity to the ObjectBox store: a shared instance, name and model id,
 * the factory for ShopCartItemCursor, and one Property per stored field for queries.
 * ShopCartItemCursor reads each Property's id from here to tag the values it writes, so the ids
 * below decide how fields map to stored data. The EntityInfo getters return the static fields
 * unchanged, and the nested id getter supplies keys from the long id field.
 */
package cn.welverex.commom.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ShopCartItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ShopCartItem_ implements EntityInfo<ShopCartItem> {

    /**
     * Listed before the Property fields because each of them receives it during static
     * initialization; placed later, they would get null.
     */
    public final static ShopCartItem_ __INSTANCE = new ShopCartItem_();

    public static final String __DB_NAME = "ShopCartItem";

    /**
     * Model id of this entity; the other entities here use 3, 5 and 8.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "ShopCartItem";

    public static final Class<ShopCartItem> __ENTITY_CLASS = ShopCartItem.class;

    public static final CursorFactory<ShopCartItem> __CURSOR_FACTORY = new ShopCartItemCursor.Factory();

    @Internal
    static final ShopCartItemIdGetter __ID_GETTER = new ShopCartItemIdGetter();

    /**
     * The true argument marks id as the key; __ID_PROPERTY and ShopCartItemIdGetter refer to the
     * same field.
     */
    public final static Property<ShopCartItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 but property id 29, the highest in this entity; ShopCartItemCursor passes 29 when
     * it writes phone.
     */
    public final static Property<ShopCartItem> phone = new Property<>(__INSTANCE, 1, 29, String.class, "phone");

    public final static Property<ShopCartItem> timeStamp = new Property<>(__INSTANCE, 2, 2, long.class, "timeStamp");

    public final static Property<ShopCartItem> shopId = new Property<>(__INSTANCE, 3, 3, int.class, "shopId");

    /**
     * Ordinals follow the declaration order while property ids do not (shopName 16, shopType 15),
     * so neither number can be derived from the other.
     */
    public final static Property<ShopCartItem> shopName = new Property<>(__INSTANCE, 4, 16, String.class, "shopName");

    public final static Property<ShopCartItem> shopType = new Property<>(__INSTANCE, 5, 15, int.class, "shopType");

    public final static Property<ShopCartItem> groupId = new Property<>(__INSTANCE, 6, 4, int.class, "groupId");

    public final static Property<ShopCartItem> goodsId = new Property<>(__INSTANCE, 7, 5, int.class, "goodsId");

    public final static Property<ShopCartItem> skuId = new Property<>(__INSTANCE, 8, 20, int.class, "skuId");

    public final static Property<ShopCartItem> goodsSpecsDesc = new Property<>(__INSTANCE, 9, 21, String.class, "goodsSpecsDesc");

    public final static Property<ShopCartItem> attributeValue = new Property<>(__INSTANCE, 10, 22, String.class, "attributeValue");

    public final static Property<ShopCartItem> goodsNum = new Property<>(__INSTANCE, 11, 26, int.class, "goodsNum");

    public final static Property<ShopCartItem> stock = new Property<>(__INSTANCE, 12, 13, int.class, "stock");

    public final static Property<ShopCartItem> limitNum = new Property<>(__INSTANCE, 13, 14, int.class, "limitNum");

    public final static Property<ShopCartItem> goodsName = new Property<>(__INSTANCE, 14, 8, String.class, "goodsName");

    /**
     * Prices and fees are float properties, written through the cursor's float slots.
     */
    public final static Property<ShopCartItem> discountPrice = new Property<>(__INSTANCE, 15, 27, float.class, "discountPrice");

    public final static Property<ShopCartItem> salePrice = new Property<>(__INSTANCE, 16, 28, float.class, "salePrice");

    public final static Property<ShopCartItem> coverImg = new Property<>(__INSTANCE, 17, 24, String.class, "coverImg");

    public final static Property<ShopCartItem> deliveryFee = new Property<>(__INSTANCE, 18, 18, float.class, "deliveryFee");

    public final static Property<ShopCartItem> startExpressAmount = new Property<>(__INSTANCE, 19, 19, float.class, "startExpressAmount");

    public final static Property<ShopCartItem> status = new Property<>(__INSTANCE, 20, 25, int.class, "status");

    /**
     * A boolean property; the cursor stores it as int 1 or 0.
     */
    public final static Property<ShopCartItem> isSelected = new Property<>(__INSTANCE, 21, 17, boolean.class, "isSelected");

    /**
     * The array index must equal each Property's ordinal (second argument), from id at 0 through isSelected
     * at 21.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            phone,
            timeStamp,
            shopId,
            shopName,
            shopType,
            groupId,
            goodsId,
            skuId,
            goodsSpecsDesc,
            attributeValue,
            goodsNum,
            stock,
            limitNum,
            goodsName,
            discountPrice,
            salePrice,
            coverImg,
            deliveryFee,
            startExpressAmount,
            status,
            isSelected
    };

    /**
     * Same object as id, returned by getIdProperty.
     */
    public final static Property __ID_PROPERTY = id;

    @Override
    public Class<ShopCartItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ShopCartItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ShopCartItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class ShopCartItemIdGetter implements IdGetter<ShopCartItem> {

        @Override
        public long getId(ShopCartItem object) {
            return object.getId();
        }
    }
}
