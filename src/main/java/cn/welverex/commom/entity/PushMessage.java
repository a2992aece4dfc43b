/*
 * Stores one pushed message both as an ObjectBox entity and as a Serializable value. The store key
 * objId is separate from the server's String id, so putting the same server message twice makes
 * two records unless the caller checks id first. Most fields are plain payload values that stay at
 * 0, false or null when absent. The fields with meaning in this class are the jump fields, which
 * toBannerInfo copies out, and the read flag.
 */
package cn.welverex.commom.entity;

import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * A Getui pass-through message (source missing from the tree; rebuilt from PushMessage_,
 * PushMessageCursor and the message callers). GetuiIntentService parses the payload JSON with Gson
 * (fields mapped by name) and PushMsgManager caches it in the ObjectBox store. Serializable
 * because it travels as an intent extra ("PushMessage", "message").
 */
@Entity
public class PushMessage implements Serializable {

    /**
     * Fixed version for Java serialization; an instance serialized under a different value fails
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The store key, 0 until stored. The server's message id is the String field id.
     */
    @Id
    private long objId;

    private String receiverPhone; // 接收者手机号, stamped by PushMsgManager.putMsg
    private String id; // 服务端消息 id (not the store key)
    private int kinds; // 大类 1 系统 2 商城 4 互动
    private int type; // 消息类型
    /**
     * Receive time as a long; this class does not fix its unit, so readers and writers must agree
     * on it.
     */
    private long currentTime; // 接收时间
    private String title;
    private String content;
    /**
     * False for a new instance. The accessors are isRead and setRead, so bean-style tools see a
     * property named read, while reflective field mapping and the store use the field name isRead.
     */
    private boolean isRead;
    /**
     * message, targetVersion, isForce, hash and url mirror the fields of Update, so an upgrade
     * push carries the same data.
     */
    private String message;
    private String targetVersion;
    private int isForce;
    private String hash;
    private String url;
    private int orderId;
    private String orderSn;
    /**
     * companyId, userId, verifyStatus and recordId are plain ints, so an absent value reads as 0,
     * which for verifyStatus is the same as not yet handled.
     */
    private int companyId;
    private int userId;
    private int verifyStatus; // 0 未处理 111 同意 222 拒绝
    private int recordId;
    /**
     * jumpType, jumpId and infoUrl form the jump that toBannerInfo copies out; imageUrl is not
     * part of it.
     */
    private int jumpType;
    private int jumpId;
    private String imageUrl;
    private String infoUrl;

    /**
     * The no-argument constructor lets ObjectBox and reflective mapping create instances.
     */
    public PushMessage() {
    }

    /**
     * The jump this message carries (jumpType, jumpId, infoUrl), in the form the banner jump code
     * takes.
     */
    public BannerInfoEntity toBannerInfo() {
        // A fresh banner entry on each call, so changing it does not touch this message. Only the
        // three jump fields are set; the banner's id, title and image stay at their defaults,
        // unlike UnionServiceEntity.toBannerInfo, which fills those too.
        BannerInfoEntity info = new BannerInfoEntity();
        info.setJumpType(jumpType);
        info.setJumpId(jumpId);
        info.setInfoUrl(infoUrl);
        return info;
    }

    /**
     * objId is 0 before the first put, and ObjectBox then assigns one; a message whose objId names
     * an existing record overwrites that record on put.
     */
    public long getObjId() {
        return objId;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    /**
     * The server's id as a String; it is not related to objId.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getKinds() {
        return kinds;
    }

    public void setKinds(int kinds) {
        this.kinds = kinds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getJumpId() {
        return jumpId;
    }

    public void setJumpId(int jumpId) {
        this.jumpId = jumpId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }
}
