/*
 * Writes ExpressRecipientBean objects into ObjectBox in two native collect calls. The first
 * carries name, address detail, phone and area. The second carries the three receiver fields and
 * timeStamp, ends the write and returns the id, which put then stores on the entity. Property ids
 * come from ExpressRecipientBean_, and the nested factory gives the store one cursor per
 * transaction.
 */
package cn.welverex.commom.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ExpressRecipientBeanCursor extends Cursor<ExpressRecipientBean> {
    private static final ExpressRecipientBean_.ExpressRecipientBeanIdGetter ID_GETTER = ExpressRecipientBean_.__ID_GETTER;

    /**
     * Ids are read once from ExpressRecipientBean_ and must stay in step with the third
     * constructor arguments there.
     */
    private static final int __ID_name = ExpressRecipientBean_.name.id;
    private static final int __ID_addressDetail = ExpressRecipientBean_.addressDetail.id;
    private static final int __ID_phone = ExpressRecipientBean_.phone.id;
    private static final int __ID_area = ExpressRecipientBean_.area.id;
    private static final int __ID_receiverProvince = ExpressRecipientBean_.receiverProvince.id;
    private static final int __ID_receiverCity = ExpressRecipientBean_.receiverCity.id;
    private static final int __ID_receiverArea = ExpressRecipientBean_.receiverArea.id;
    private static final int __ID_timeStamp = ExpressRecipientBean_.timeStamp.id;

    public ExpressRecipientBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExpressRecipientBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ExpressRecipientBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity within its box.
     */
    @Override
    public final long put(ExpressRecipientBean entity) {
        String name = entity.getName();
        // A null value passes id 0, so its slot is skipped.
        int __id1 = name != null ? __ID_name : 0;
        String addressDetail = entity.getAddressDetail();
        int __id2 = addressDetail != null ? __ID_addressDetail : 0;
        String phone = entity.getPhone();
        int __id3 = phone != null ? __ID_phone : 0;
        String area = entity.getArea();
        int __id4 = area != null ? __ID_area : 0;

        // Flag 1 marks this as the first part of a multi-call put. Key 0 is passed because only
        // the last call carries the entity id.
        collect400000(cursor, 0, 1, __id1, name, __id2, addressDetail, __id3, phone, __id4, area);

        String receiverProvince = entity.getReceiverProvince();
        // The receiver getters turn null into an empty string, so these ids are never 0 and all
        // three fields are always written.
        int __id5 = receiverProvince != null ? __ID_receiverProvince : 0;
        String receiverCity = entity.getReceiverCity();
        int __id6 = receiverCity != null ? __ID_receiverCity : 0;
        String receiverArea = entity.getReceiverArea();
        int __id7 = receiverArea != null ? __ID_receiverArea : 0;

        // Flag 2 marks the final part. The id passed here decides insert or update, and 0 makes
        // the store assign a new id.
        long __assignedId = collect313311(cursor, entity.getId(), 2, __id5, receiverProvince, __id6, receiverCity, __id7, receiverArea, 0, null, __ID_timeStamp, entity.getTimeStamp(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<ExpressRecipientBean> {
        @Override
        public Cursor<ExpressRecipientBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExpressRecipientBeanCursor(tx, cursor, boxStore);
        }
    }
}
