/*
 * Writes ServerAddress objects into the store. The Factory builds a cursor bound to the
 * ServerAddress_ metadata, and put sends the url string with its property id in a single native
 * call, then copies the returned key back onto the object.
 */
package cn.welverex.commom.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "ServerAddress".
 */
public final class ServerAddressCursor extends Cursor<ServerAddress> {

    private final static ServerAddress_.ServerAddressIdGetter ID_GETTER = ServerAddress_.__ID_GETTER;

    /**
     * Property id of url (2), looked up once so put can pass it on every write.
     */
    private final static int __ID_url = ServerAddress_.url.id;

    @Internal
    static final class Factory implements CursorFactory<ServerAddress> {

        @Override
        public Cursor<ServerAddress> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ServerAddressCursor(tx, cursorHandle, boxStore);
        }
    }

    public ServerAddressCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ServerAddress_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ServerAddress entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ServerAddress entity) {
        String url = entity.getUrl();
        // A property id of 0 marks the slot as unused, so a null url is left out of the record
        // rather than written.
        int __id2 = url != null ? __ID_url : 0;

        // Flag 3 opens and completes the record in this one call; an entity id of 0 lets the store
        // assign a new key, otherwise the row with that key is written.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, url, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);

        return __assignedId;
    }
}
