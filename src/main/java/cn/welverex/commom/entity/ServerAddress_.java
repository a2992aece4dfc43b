/*
 * Describes the ServerAddress entity to the ObjectBox store: a shared instance, the entity name
 * and model id, the factory for ServerAddressCursor, and Property objects for id and url. The
 * EntityInfo getters return these static fields unchanged, and ServerAddressCursor reads url's
 * property id from here when it writes.
 */
package cn.welverex.commom.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ServerAddress". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ServerAddress_ implements EntityInfo<ServerAddress> {

    /**
     * Must stay above the Property fields, which take it as their entity during static
     * initialization.
     */
    public final static ServerAddress_ __INSTANCE = new ServerAddress_();

    public static final String __DB_NAME = "ServerAddress";

    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "ServerAddress";

    public static final Class<ServerAddress> __ENTITY_CLASS = ServerAddress.class;

    public static final CursorFactory<ServerAddress> __CURSOR_FACTORY = new ServerAddressCursor.Factory();

    @Internal
    static final ServerAddressIdGetter __ID_GETTER = new ServerAddressIdGetter();

    /**
     * Key property with ordinal 0 and property id 1; the true flag marks it as the id that
     * __ID_PROPERTY and the id getter also use.
     */
    public final static Property<ServerAddress> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property id 2 is the value ServerAddressCursor copies into __ID_url.
     */
    public final static Property<ServerAddress> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    /**
     * The order must match each Property's ordinal (second argument): id at 0, url at 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            url
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public Class<ServerAddress> getEntityClass() {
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
    public IdGetter<ServerAddress> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ServerAddress> getCursorFactory() {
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
    static final class ServerAddressIdGetter implements IdGetter<ServerAddress> {

        @Override
        public long getId(ServerAddress object) {
            return object.getId();
        }
    }
}
