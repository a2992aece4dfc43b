/*
 * Writes UserInfo objects into the store in two native calls: the first opens the record with the
 * four string fields, and the second adds gender and completes the record under the object's key.
 * Property ids are cached from UserInfo_, and the Factory binds new cursors to that metadata.
 */
package cn.welverex.commom.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "UserInfo".
 */
public final class UserInfoCursor extends Cursor<UserInfo> {
    private final static UserInfo_.UserInfoIdGetter ID_GETTER = UserInfo_.__ID_GETTER;


    /**
     * Cached property ids, for example gender 4 and phone 5, passed in place of the ordinals.
     */
    private final static int __ID_gender = UserInfo_.gender.id;
    private final static int __ID_phone = UserInfo_.phone.id;
    private final static int __ID_nickname = UserInfo_.nickname.id;
    private final static int __ID_avatar = UserInfo_.avatar.id;
    private final static int __ID_realname = UserInfo_.realname.id;

    @Internal
    static final class Factory implements CursorFactory<UserInfo> {
        @Override
        public Cursor<UserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserInfoCursor(tx, cursor, boxStore);
        }
    }

    public UserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(UserInfo entity) {
        String phone = entity.getPhone();
        // A null string is given property id 0, which leaves its slot out of the record.
        int __id2 = phone != null ? __ID_phone : 0;
        String nickname = entity.getNickname();
        int __id3 = nickname != null ? __ID_nickname : 0;
        String avatar = entity.getAvatar();
        int __id4 = avatar != null ? __ID_avatar : 0;
        String realname = entity.getRealname();
        int __id5 = realname != null ? __ID_realname : 0;

        collect400000(cursor, 0L, 1, __id2, phone, __id3, nickname, __id4, avatar, __id5, realname);

        // gender, an int, travels in the first long slot and the other three slots are idle; the
        // returned key is set on the entity so a new object learns its id.
        long __assignedId = collect004000(cursor, entity.getId(), 2, __ID_gender, entity.getGender(), 0, 0L, 0, 0L, 0, 0L);
        entity.setId(__assignedId);

        return __assignedId;
    }
}
