/*
 * Describes the ExpressRecipientBean entity to ObjectBox through the EntityInfo methods. It holds
 * nine Property descriptors, each with its ordinal, property id, type and name, plus the entity
 * name, entity id, cursor factory and id getter. ExpressAddressService uses the Property fields
 * for its equality queries and its timeStamp ordering. ExpressRecipientBeanCursor reads their ids
 * when writing.
 */
package cn.welverex.commom.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ExpressRecipientBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ExpressRecipientBean_ implements EntityInfo<ExpressRecipientBean> {

    /**
     * Must come before the Property fields, which pass it to their constructors during static
     * initialization in declaration order.
     */
    public final static ExpressRecipientBean_ __INSTANCE = new ExpressRecipientBean_();

    // Properties
    public final static Property<ExpressRecipientBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The third argument is the property id that ExpressRecipientBeanCursor reads through .id.
     */
    public final static Property<ExpressRecipientBean> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    /**
     * The ordinal order here is name, addressDetail, phone, area, which differs from the field
     * order in ExpressRecipientBean. __ALL_PROPERTIES and the cursor's first collect call follow
     * this order.
     */
    public final static Property<ExpressRecipientBean> addressDetail = new Property<>(__INSTANCE, 2, 3, String.class, "addressDetail");
    public final static Property<ExpressRecipientBean> phone = new Property<>(__INSTANCE, 3, 4, String.class, "phone");
    public final static Property<ExpressRecipientBean> area = new Property<>(__INSTANCE, 4, 5, String.class, "area");
    public final static Property<ExpressRecipientBean> receiverProvince = new Property<>(__INSTANCE, 5, 6, String.class, "receiverProvince");
    public final static Property<ExpressRecipientBean> receiverCity = new Property<>(__INSTANCE, 6, 7, String.class, "receiverCity");
    public final static Property<ExpressRecipientBean> receiverArea = new Property<>(__INSTANCE, 7, 8, String.class, "receiverArea");
    /**
     * timeStamp has ordinal 8 and id 9. ExpressAddressService.getAll sorts on it, newest first.
     */
    public final static Property<ExpressRecipientBean> timeStamp = new Property<>(__INSTANCE, 8, 9, long.class, "timeStamp");

    /**
     * Listed in ordinal order, matching the second constructor argument (the ordinal).
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            addressDetail,
            phone,
            area,
            receiverProvince,
            receiverCity,
            receiverArea,
            timeStamp
    };

    /**
     * id is the key property, marked as such by the true argument in its constructor.
     */
    public final static Property __ID_PROPERTY = id;

    public final static Class<ExpressRecipientBean> __ENTITY_CLASS = ExpressRecipientBean.class;

    /**
     * The store uses this to create an ExpressRecipientBeanCursor for writes.
     */
    public final static CursorFactory<ExpressRecipientBean> __CURSOR_FACTORY = new ExpressRecipientBeanCursor.Factory();
    @Internal
    final static ExpressRecipientBeanIdGetter __ID_GETTER = new ExpressRecipientBeanIdGetter();
    public final static String __ENTITY_NAME = "ExpressRecipientBean";
    public final static String __DB_NAME = "ExpressRecipientBean";
    /**
     * A fixed value, reported by getEntityId.
     */
    public final static int __ENTITY_ID = 10;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ExpressRecipientBean> getEntityClass() {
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
    public IdGetter<ExpressRecipientBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ExpressRecipientBean> getCursorFactory() {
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
     * Delegates to the entity's own getter, and ExpressRecipientBeanCursor.getId goes through it.
     * An id of 0 marks a record that has not been stored.
     */
    @Internal
    static final class ExpressRecipientBeanIdGetter implements IdGetter<ExpressRecipientBean> {
        @Override
        public long getId(ExpressRecipientBean object) {
            return object.getId();
        }
    }

}
