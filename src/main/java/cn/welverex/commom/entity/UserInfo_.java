/*
 * Describes the UserInfo entity to the ObjectBox store: a shared instance, name and model id, the
 * factory for UserInfoCursor, and Property objects for id, gender and four strings. The EntityInfo
 * getters hand back the static fields unchanged, and UserInfoCursor reads each Property's id from
 * here when it writes a row.
 */
package cn.welverex.commom.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserInfo_ implements EntityInfo<UserInfo> {

    /**
     * Declared ahead of the Property fields, which read it during static initialization and would
     * otherwise receive null.
     */
    public final static UserInfo_ __INSTANCE = new UserInfo_();

    public static final String __DB_NAME = "UserInfo";

    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "UserInfo";

    public static final Class<UserInfo> __ENTITY_CLASS = UserInfo.class;

    public static final CursorFactory<UserInfo> __CURSOR_FACTORY = new UserInfoCursor.Factory();

    @Internal
    static final UserInfoIdGetter __ID_GETTER = new UserInfoIdGetter();

    /**
     * Key property with ordinal 0 and property id 1; the true argument marks it as the id,
     * matching __ID_PROPERTY.
     */
    public final static Property<UserInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property ids start at 4 after the key, so ordinal and id differ by 3 for each of the five
     * fields from here on.
     */
    public final static Property<UserInfo> gender = new Property<>(__INSTANCE, 1, 4, int.class, "gender");

    public final static Property<UserInfo> phone = new Property<>(__INSTANCE, 2, 5, String.class, "phone");

    public final static Property<UserInfo> nickname = new Property<>(__INSTANCE, 3, 6, String.class, "nickname");

    public final static Property<UserInfo> avatar = new Property<>(__INSTANCE, 4, 7, String.class, "avatar");

    public final static Property<UserInfo> realname = new Property<>(__INSTANCE, 5, 8, String.class, "realname");

    /**
     * The order must match each Property's ordinal, since the array index and the second
     * constructor argument name the same position.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            gender,
            phone,
            nickname,
            avatar,
            realname
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public Class<UserInfo> getEntityClass() {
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
    public IdGetter<UserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserInfo> getCursorFactory() {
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
    static final class UserInfoIdGetter implements IdGetter<UserInfo> {

        @Override
        public long getId(UserInfo object) {
            return object.getId();
        }
    }
}
