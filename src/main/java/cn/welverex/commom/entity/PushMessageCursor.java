/*
 * Writes PushMessage objects into the ObjectBox store, spreading the 23 non-key fields over four
 * native collect calls. Each call has fixed slots: collect400000 takes four strings, and
 * collect313311 takes three strings plus numeric slots. The first call opens the record and the
 * middle ones add to it. Only the last passes the key and receives the stored id, which is written
 * back to objId. Property ids come from PushMessage_, and the factory builds a cursor for each
 * transaction.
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
public final class PushMessageCursor extends Cursor<PushMessage> {

  /**
   * getId delegates to this shared reader from PushMessage_.
   */
  private static final PushMessage_.PushMessageIdGetter ID_GETTER = PushMessage_.__ID_GETTER;

  private final static int __ID_receiverPhone = PushMessage_.receiverPhone.id;
  /**
   * This is the id of the String field named id (model property 2), not of the key objId.
   */
  private final static int __ID_id = PushMessage_.id.id;
  private final static int __ID_kinds = PushMessage_.kinds.id;
  private final static int __ID_type = PushMessage_.type.id;
  private final static int __ID_currentTime = PushMessage_.currentTime.id;
  private final static int __ID_title = PushMessage_.title.id;
  private final static int __ID_content = PushMessage_.content.id;
  private final static int __ID_isRead = PushMessage_.isRead.id;
  private final static int __ID_message = PushMessage_.message.id;
  private final static int __ID_targetVersion = PushMessage_.targetVersion.id;
  private final static int __ID_isForce = PushMessage_.isForce.id;
  private final static int __ID_hash = PushMessage_.hash.id;
  private final static int __ID_url = PushMessage_.url.id;
  private final static int __ID_orderId = PushMessage_.orderId.id;
  private final static int __ID_orderSn = PushMessage_.orderSn.id;
  private final static int __ID_companyId = PushMessage_.companyId.id;
  private final static int __ID_userId = PushMessage_.userId.id;
  private final static int __ID_verifyStatus = PushMessage_.verifyStatus.id;
  private final static int __ID_recordId = PushMessage_.recordId.id;
  private final static int __ID_jumpType = PushMessage_.jumpType.id;
  private final static int __ID_jumpId = PushMessage_.jumpId.id;
  private final static int __ID_imageUrl = PushMessage_.imageUrl.id;
  private final static int __ID_infoUrl = PushMessage_.infoUrl.id;

  public PushMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PushMessage_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(PushMessage entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(PushMessage entity) {
    String receiverPhone = entity.getReceiverPhone();
    // Local names follow model property ids: __id18 is receiverPhone's id 18 and __id2 the String
    // id's 2. A null string gets 0, so its slot stays empty.
    int __id18 = receiverPhone != null ? __ID_receiverPhone : 0;
    String id = entity.getId();
    int __id2 = id != null ? __ID_id : 0;
    String title = entity.getTitle();
    int __id6 = title != null ? __ID_title : 0;
    String content = entity.getContent();
    int __id7 = content != null ? __ID_content : 0;
    // Flag 1 marks the first call of the record; the key is passed only on the last call, so 0
    // goes here.
    collect400000(cursor, 0, 1,
        __id18, receiverPhone, __id2, id, __id6, title, __id7, content);
    String message = entity.getMessage();
    int __id8 = message != null ? __ID_message : 0;
    String targetVersion = entity.getTargetVersion();
    int __id9 = targetVersion != null ? __ID_targetVersion : 0;
    String hash = entity.getHash();
    int __id11 = hash != null ? __ID_hash : 0;
    String url = entity.getUrl();
    int __id12 = url != null ? __ID_url : 0;
    // Flags 0 make this a middle call that only adds message, targetVersion, hash and url to the
    // open record.
    collect400000(cursor, 0, 0,
        __id8, message, __id9, targetVersion, __id11, hash, __id12, url);
    String orderSn = entity.getOrderSn();
    int __id14 = orderSn != null ? __ID_orderSn : 0;
    String imageUrl = entity.getImageUrl();
    int __id22 = imageUrl != null ? __ID_imageUrl : 0;
    String infoUrl = entity.getInfoUrl();
    int __id23 = infoUrl != null ? __ID_infoUrl : 0;
    // Still flags 0. It writes three strings with the byte-array slot unused, then currentTime,
    // kinds and type in the long slots and isForce, orderId and companyId in the int slots.
    collect313311(cursor, 0, 0,
        __id14, orderSn, __id22, imageUrl, __id23, infoUrl, 0, null,
        __ID_currentTime, entity.getCurrentTime(),
        __ID_kinds, entity.getKinds(),
        __ID_type, entity.getType(),
        __ID_isForce, entity.getIsForce(),
        __ID_orderId, entity.getOrderId(),
        __ID_companyId, entity.getCompanyId(),
        0, 0,
        0, 0);
    // Flag 2 completes the record, with getObjId() as the key. userId, verifyStatus and recordId
    // fill the long slots; jumpType, jumpId and isRead (1 for true, 0 for false) fill the int
    // slots. The call returns the id the record was stored under.
    long __assignedEntityId = collect313311(cursor, entity.getObjId(), 2,
        0, null, 0, null,
        0, null, 0, null,
        __ID_userId, entity.getUserId(),
        __ID_verifyStatus, entity.getVerifyStatus(),
        __ID_recordId, entity.getRecordId(),
        __ID_jumpType, entity.getJumpType(),
        __ID_jumpId, entity.getJumpId(),
        __ID_isRead, entity.isRead() ? 1 : 0,
        0, 0,
        0, 0);
    // Writing the key back means a later put of the same object updates that record instead of
    // adding another.
    entity.setObjId(__assignedEntityId);
    return __assignedEntityId;
  }

  @Internal
  static final class Factory implements CursorFactory<PushMessage> {
    @Override
    public Cursor<PushMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PushMessageCursor(tx, cursor, boxStore);
    }
  }
}
