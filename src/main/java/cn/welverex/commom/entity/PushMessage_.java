/*
 * Describes the PushMessage entity to the ObjectBox store: one shared instance, its name and model
 * id, the factory for the cursors that read and write rows, and one Property per stored field for
 * building queries. The store reaches all of this through the EntityInfo getters below, which
 * return the static fields unchanged. Keys come from objId through the nested id getter, so the
 * String property named id is ordinary data and not the key. Every Property is bound to
 * __INSTANCE, so that field must be initialized before any of them.
 */
package cn.welverex.commom.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PushMessage". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PushMessage_ implements EntityInfo<PushMessage> {

    /**
     * Declared before every Property because static fields initialize from top to bottom; placed
     * lower, the Property constructors would receive null as their entity.
     */
    public final static PushMessage_ __INSTANCE = new PushMessage_();

    public static final String __DB_NAME = "PushMessage";

    /**
     * Identifies this entity in the store's model and differs from the values the other entities
     * here use (ServerAddress 3, ShopCartItem 1, UserInfo 5).
     */
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "PushMessage";

    public static final Class<PushMessage> __ENTITY_CLASS = PushMessage.class;

    /**
     * Returned by getCursorFactory; the store uses it to obtain cursors for this entity.
     */
    public static final CursorFactory<PushMessage> __CURSOR_FACTORY = new PushMessageCursor.Factory();

    @Internal
    static final PushMessageIdGetter __ID_GETTER = new PushMessageIdGetter();

    /**
     * Arguments are entity, ordinal, property id, Java type and name; the trailing true and name
     * mark objId as the key property, which __ID_PROPERTY also points at.
     */
    public final static Property<PushMessage> objId = new Property<>(__INSTANCE, 0, 1, long.class, "objId", true, "objId");

    /**
     * Ordinal and property id differ here (1 versus 18): the ordinal is the position in
     * __ALL_PROPERTIES, while the id is the value a cursor passes when writing, so renumbering one
     * must leave the other alone.
     */
    public final static Property<PushMessage> receiverPhone = new Property<>(__INSTANCE, 1, 18, String.class, "receiverPhone");

    /**
     * A String field that only shares its name with a key; the id getter below reads objId
     * instead.
     */
    public final static Property<PushMessage> id = new Property<>(__INSTANCE, 2, 2, String.class, "id");

    public final static Property<PushMessage> kinds = new Property<>(__INSTANCE, 3, 3, int.class, "kinds");

    public final static Property<PushMessage> type = new Property<>(__INSTANCE, 4, 4, int.class, "type");

    public final static Property<PushMessage> currentTime = new Property<>(__INSTANCE, 5, 5, long.class, "currentTime");

    public final static Property<PushMessage> title = new Property<>(__INSTANCE, 6, 6, String.class, "title");

    public final static Property<PushMessage> content = new Property<>(__INSTANCE, 7, 7, String.class, "content");

    /**
     * Ordinal 8 carries property id 24, the highest in this entity, which shows that ids do not
     * follow declaration order.
     */
    public final static Property<PushMessage> isRead = new Property<>(__INSTANCE, 8, 24, boolean.class, "isRead");

    public final static Property<PushMessage> message = new Property<>(__INSTANCE, 9, 8, String.class, "message");

    public final static Property<PushMessage> targetVersion = new Property<>(__INSTANCE, 10, 9, String.class, "targetVersion");

    public final static Property<PushMessage> isForce = new Property<>(__INSTANCE, 11, 10, int.class, "isForce");

    public final static Property<PushMessage> hash = new Property<>(__INSTANCE, 12, 11, String.class, "hash");

    public final static Property<PushMessage> url = new Property<>(__INSTANCE, 13, 12, String.class, "url");

    public final static Property<PushMessage> orderId = new Property<>(__INSTANCE, 14, 13, int.class, "orderId");

    public final static Property<PushMessage> orderSn = new Property<>(__INSTANCE, 15, 14, String.class, "orderSn");

    public final static Property<PushMessage> companyId = new Property<>(__INSTANCE, 16, 15, int.class, "companyId");

    public final static Property<PushMessage> userId = new Property<>(__INSTANCE, 17, 16, int.class, "userId");

    public final static Property<PushMessage> verifyStatus = new Property<>(__INSTANCE, 18, 17, int.class, "verifyStatus");

    public final static Property<PushMessage> recordId = new Property<>(__INSTANCE, 19, 19, int.class, "recordId");

    public final static Property<PushMessage> jumpType = new Property<>(__INSTANCE, 20, 20, int.class, "jumpType");

    public final static Property<PushMessage> jumpId = new Property<>(__INSTANCE, 21, 21, int.class, "jumpId");

    public final static Property<PushMessage> imageUrl = new Property<>(__INSTANCE, 22, 22, String.class, "imageUrl");

    public final static Property<PushMessage> infoUrl = new Property<>(__INSTANCE, 23, 23, String.class, "infoUrl");

    /**
     * The order must match each Property's ordinal (second argument), so objId is index 0 and infoUrl is
     * index 23. Inserting a property means renumbering every later ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            objId,
            receiverPhone,
            id,
            kinds,
            type,
            currentTime,
            title,
            content,
            isRead,
            message,
            targetVersion,
            isForce,
            hash,
            url,
            orderId,
            orderSn,
            companyId,
            userId,
            verifyStatus,
            recordId,
            jumpType,
            jumpId,
            imageUrl,
            infoUrl
    };

    /**
     * Same object as objId, so getIdProperty and queries on objId agree on which field is the key.
     */
    public final static Property __ID_PROPERTY = objId;

    @Override
    public Class<PushMessage> getEntityClass() {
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
    public IdGetter<PushMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PushMessage> getCursorFactory() {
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
    static final class PushMessageIdGetter implements IdGetter<PushMessage> {

        @Override
        public long getId(PushMessage object) {
            return object.getObjId();
        }
    }
}
