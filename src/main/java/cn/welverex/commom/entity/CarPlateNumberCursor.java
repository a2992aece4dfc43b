/*
 * Writes CarPlateNumber objects into ObjectBox. The nested factory gives the store one cursor per
 * transaction. put sends every property in a single native collect call, keyed by property ids
 * taken from CarPlateNumber_, then copies the returned id back into the entity.
 */
package cn.welverex.commom.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CarPlateNumberCursor extends Cursor<CarPlateNumber> {
    /**
     * Property ids are read once from CarPlateNumber_, so they must match the third constructor
     * argument of each property there.
     */
    private static final CarPlateNumber_.CarPlateNumberIdGetter ID_GETTER = CarPlateNumber_.__ID_GETTER;

    private static final int __ID_province = CarPlateNumber_.province.id;
    private static final int __ID_abbreviation = CarPlateNumber_.abbreviation.id;
    private static final int __ID_number = CarPlateNumber_.number.id;
    private static final int __ID_createdAt = CarPlateNumber_.createdAt.id;
    private static final int __ID_isSelected = CarPlateNumber_.isSelected.id;

    public CarPlateNumberCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CarPlateNumber_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CarPlateNumber entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity within its box.
     */
    @Override
    public final long put(CarPlateNumber entity) {
        // A null string is sent with id 0, which tells the collect call to skip that slot instead
        // of storing a value.
        String province = entity.getProvince();
        int __id1 = province != null ? __ID_province : 0;
        String abbreviation = entity.getAbbreviation();
        int __id2 = abbreviation != null ? __ID_abbreviation : 0;
        String number = entity.getNumber();
        int __id3 = number != null ? __ID_number : 0;

        // Flag 3 combines ObjectBox's first and complete put flags, so this one call is the whole
        // write. createdAt goes in a long slot, and isSelected becomes 1L or 0L. Unused slots pass
        // 0. An entity id of 0 makes the store assign a new id.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, province, __id2, abbreviation, __id3, number, 0, null, __ID_createdAt, entity.getCreatedAt(), __ID_isSelected, entity.isSelected() ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }
    @Internal
    static final class Factory implements CursorFactory<CarPlateNumber> {
        @Override
        public Cursor<CarPlateNumber> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CarPlateNumberCursor(tx, cursor, boxStore);
        }
    }


}
