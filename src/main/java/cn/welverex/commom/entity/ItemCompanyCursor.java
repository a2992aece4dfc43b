/*
 * Writes ItemCompany objects into the ObjectBox store. The factory creates a cursor bound to a
 * transaction. put then packs every field into one native collect call keyed by the object's id
 * and stores the returned key on the object. Property ids are read once from ItemCompany_, so
 * values land under the ids the model declares.
 */
package cn.welverex.commom.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code - do not modify!
 */
public final class ItemCompanyCursor extends Cursor<ItemCompany> {

  /**
   * getId delegates to this shared reader from ItemCompany_.
   */
  private static final ItemCompany_.ItemCompanyIdGetter ID_GETTER = ItemCompany_.__ID_GETTER;

  /**
   * Cached property ids; in put, a slot given id 0 instead carries no value.
   */
  private final static int __ID_companyId = ItemCompany_.companyId.id;
  private final static int __ID_companyName = ItemCompany_.companyName.id;
  private final static int __ID_buildingNames = ItemCompany_.buildingNames.id;
  private final static int __ID_status = ItemCompany_.status.id;
  private final static int __ID_isDefault = ItemCompany_.isDefault.id;

  public ItemCompanyCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ItemCompany_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ItemCompany entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(ItemCompany entity) {
    String companyName = entity.getCompanyName();
    // A null string gets property id 0, so its slot is left empty; a non-null one is written under
    // companyName's id.
    int __id2 = companyName != null ? __ID_companyName : 0;
    String buildingNames = entity.getBuildingNames();
    int __id3 = buildingNames != null ? __ID_buildingNames : 0;

    // Flags 3 mark the call as both first and complete, so this single call opens and finishes the
    // record. The three int fields ride in the long slots, widened by Java, and the third string,
    // byte-array, int, float and double slots are zeroed.
    long __assignedEntityId = collect313311(cursor, entity.getId(), 3,
        __id2, companyName, __id3, buildingNames,
        0, null, 0, null,
        __ID_companyId, entity.getCompanyId(),
        __ID_status, entity.getStatus(),
        __ID_isDefault, entity.getIsDefault(),
        0, 0, 0, 0,
        0, 0,
        0, 0, 0, 0);
    // The returned key is written back so the object carries the id it was stored under.
    entity.setId(__assignedEntityId);
    return __assignedEntityId;
  }

  @Internal
  static final class Factory implements CursorFactory<ItemCompany> {
    /**
     * Reached through ItemCompany_.__CURSOR_FACTORY; each call wraps the given native cursor
     * handle in a new ItemCompanyCursor.
     */
    @Override
    public Cursor<ItemCompany> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ItemCompanyCursor(tx, cursor, boxStore);
    }
  }
}
