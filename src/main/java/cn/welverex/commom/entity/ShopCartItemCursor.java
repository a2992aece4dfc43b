/*
 * Writes ShopCartItem objects into the store through a chain of four native collect calls, each
 * taking (property id, value) pairs in fixed slots for strings, longs, ints, floats and doubles.
 * The first call carries four strings and opens the record, the middle two carry the remaining
 * strings and most numeric fields, and the last carries the remaining floats with the entity's key
 * and returns the key the store settled on. Property ids are cached statically from ShopCartItem_,
 * and the Factory builds a cursor bound to that metadata.
 */
package cn.welverex.commom.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "ShopCartItem".
 */
public final class ShopCartItemCursor extends Cursor<ShopCartItem> {
    private final static ShopCartItem_.ShopCartItemIdGetter ID_GETTER = ShopCartItem_.__ID_GETTER;


    /**
     * Each cached value is the Property's id, not its ordinal: __ID_phone is 29 although phone is
     * ordinal 1.
     */
    private final static int __ID_phone = ShopCartItem_.phone.id;
    private final static int __ID_timeStamp = ShopCartItem_.timeStamp.id;
    private final static int __ID_shopId = ShopCartItem_.shopId.id;
    private final static int __ID_shopName = ShopCartItem_.shopName.id;
    private final static int __ID_shopType = ShopCartItem_.shopType.id;
    private final static int __ID_groupId = ShopCartItem_.groupId.id;
    private final static int __ID_goodsId = ShopCartItem_.goodsId.id;
    private final static int __ID_skuId = ShopCartItem_.skuId.id;
    private final static int __ID_goodsSpecsDesc = ShopCartItem_.goodsSpecsDesc.id;
    private final static int __ID_attributeValue = ShopCartItem_.attributeValue.id;
    private final static int __ID_goodsNum = ShopCartItem_.goodsNum.id;
    private final static int __ID_stock = ShopCartItem_.stock.id;
    private final static int __ID_limitNum = ShopCartItem_.limitNum.id;
    private final static int __ID_goodsName = ShopCartItem_.goodsName.id;
    private final static int __ID_discountPrice = ShopCartItem_.discountPrice.id;
    private final static int __ID_salePrice = ShopCartItem_.salePrice.id;
    private final static int __ID_coverImg = ShopCartItem_.coverImg.id;
    private final static int __ID_deliveryFee = ShopCartItem_.deliveryFee.id;
    private final static int __ID_startExpressAmount = ShopCartItem_.startExpressAmount.id;
    private final static int __ID_status = ShopCartItem_.status.id;
    private final static int __ID_isSelected = ShopCartItem_.isSelected.id;

    @Internal
    static final class Factory implements CursorFactory<ShopCartItem> {
        @Override
        public Cursor<ShopCartItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShopCartItemCursor(tx, cursor, boxStore);
        }
    }

    public ShopCartItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShopCartItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ShopCartItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ShopCartItem entity) {
        String phone = entity.getPhone();
        // Strings are the only fields checked for null; a null value gets property id 0 so its
        // slot is skipped.
        int __id1 = phone != null ? __ID_phone : 0;
        String shopName = entity.getShopName();
        int __id4 = shopName != null ? __ID_shopName : 0;
        String goodsSpecsDesc = entity.getGoodsSpecsDesc();
        int __id9 = goodsSpecsDesc != null ? __ID_goodsSpecsDesc : 0;
        String attributeValue = entity.getAttributeValue();
        int __id10 = attributeValue != null ? __ID_attributeValue : 0;

        // Flag 1 opens the record, and the key is passed as 0 because only the final call supplies
        // it.
        collect400000(cursor, 0L, 1, __id1, phone, __id4, shopName, __id9, goodsSpecsDesc, __id10, attributeValue);

        String goodsName = entity.getGoodsName();
        int __id14 = goodsName != null ? __ID_goodsName : 0;
        String coverImg = entity.getCoverImg();
        int __id17 = coverImg != null ? __ID_coverImg : 0;

        // The int fields shopId and shopType ride in the long slots, widened, while groupId,
        // goodsId and skuId take the three int slots and discountPrice the float slot; the third
        // string, byte-array and double slots are idle with id 0.
        collect313311(cursor, 0L, 0, __id14, goodsName, __id17, coverImg, 0, null, 0, null, __ID_timeStamp, entity.getTimeStamp(), __ID_shopId, entity.getShopId(), __ID_shopType, entity.getShopType(), __ID_groupId, entity.getGroupId(), __ID_goodsId, entity.getGoodsId(), __ID_skuId, entity.getSkuId(), __ID_discountPrice, entity.getDiscountPrice(), 0, 0.0);
        // isSelected is stored as int 1 or 0; flag 0 marks this as a middle call that neither
        // opens nor closes the record.
        collect313311(cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_goodsNum, entity.getGoodsNum(), __ID_stock, entity.getStock(), __ID_limitNum, entity.getLimitNum(), __ID_status, entity.getStatus(), __ID_isSelected, entity.isSelected() ? 1 : 0, 0, 0, __ID_salePrice, entity.getSalePrice(), 0, 0.0);
        // Flag 2 completes the record under entity.getId(); the returned key is written back so
        // the caller's object matches the stored row.
        long __assignedId = collect002033(cursor, entity.getId(), 2, 0, 0L, 0, 0L, __ID_deliveryFee, entity.getDeliveryFee(), __ID_startExpressAmount, entity.getStartExpressAmount(), 0, 0.0F, 0, 0.0, 0, 0.0, 0, 0.0);
        entity.setId(__assignedId);

        return __assignedId;
    }
}
