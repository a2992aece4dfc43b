/*
 * Describes the CarPlateNumber entity to ObjectBox. It holds one Property per field, each with its
 * ordinal, property id, type and name, plus the entity name, entity id, cursor factory and id
 * getter. CarPlateNumberManager builds its queries from these Property fields, and
 * CarPlateNumberCursor reads their ids when writing. A change here therefore affects both reading
 * and writing.
 */
package cn.welverex.commom.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CarPlateNumber". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CarPlateNumber_ implements EntityInfo<CarPlateNumber> {

    /**
     * Declared first because every Property below passes it to its constructor. Static fields
     * initialize in declaration order, so a later declaration would hand them null.
     */
    public final static CarPlateNumber_ __INSTANCE = new CarPlateNumber_();

    // Properties
    public final static Property<CarPlateNumber> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The third argument is the property id that CarPlateNumberCursor reads through .id.
     */
    public final static Property<CarPlateNumber> province = new Property<>(__INSTANCE, 1, 2, String.class, "province");
    /**
     * Ordinals continue from 2 to 5 and ids from 3 to 6, so each property's id is one above its
     * ordinal.
     */
    public final static Property<CarPlateNumber> abbreviation = new Property<>(__INSTANCE, 2, 3, String.class, "abbreviation");
    public final static Property<CarPlateNumber> number = new Property<>(__INSTANCE, 3, 4, String.class, "number");
    public final static Property<CarPlateNumber> createdAt = new Property<>(__INSTANCE, 4, 5, long.class, "createdAt");
    public final static Property<CarPlateNumber> isSelected = new Property<>(__INSTANCE, 5, 6, boolean.class, "isSelected");

    /**
     * Listed in ordinal order, matching the second constructor argument (the ordinal).
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            province,
            abbreviation,
            number,
            createdAt,
            isSelected
    };

    /**
     * id is the key property, marked as such by the true argument in its constructor.
     */
    public final static Property __ID_PROPERTY = id;

    public final static Class<CarPlateNumber> __ENTITY_CLASS = CarPlateNumber.class;

    /**
     * The store calls this factory to make a CarPlateNumberCursor for each write.
     */
    public final static CursorFactory<CarPlateNumber> __CURSOR_FACTORY = new CarPlateNumberCursor.Factory();
    @Internal
    final static CarPlateNumberIdGetter __ID_GETTER = new CarPlateNumberIdGetter();
    public final static String __ENTITY_NAME = "CarPlateNumber";
    public final static String __DB_NAME = "CarPlateNumber";
    /**
     * A fixed value, reported by getEntityId.
     */
    public final static int __ENTITY_ID = 9;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<CarPlateNumber> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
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
    @Internal
    public IdGetter<CarPlateNumber> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CarPlateNumber> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    /**
     * @return The entity ID declared in ObjectBox metadata.
     */
    @Internal
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight from the entity, and CarPlateNumberCursor.getId delegates here. A
     * value of 0 means the entity has not been stored yet.
     */
    @Internal
    static final class CarPlateNumberIdGetter implements IdGetter<CarPlateNumber> {
        @Override
        public long getId(CarPlateNumber object) {
            return object.getId();
        }
    }

}
