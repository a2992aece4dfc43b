/*
 * Carries a shop's profile as read-only fields: name, logo, announcement, contact, opening hours,
 * the minimum order and delivery fee, and its product groups. There are no setters and no
 * constructor arguments, so the values have to be filled in some other way than calls to this
 * class.
 */
package cn.welverex.commom.entity.ec;

import java.util.List;

/**
 * 店铺信息。
 * type: 1 商铺（大厅）, 2 商城; status: 1 营业中, 2 暂停营业. Amounts are in fen.
 */
public class ShopInfoEntity {

    private int shopId;
    private String shopName;
    private int type;
    private int status;
    private String logoImg;
    private String announcement; // 店铺公告
    private String contact; // 联系电话
    private String openingDuring; // 营业时间
    /**
     * Minimum order total in fen before delivery is offered. For example, 2000 means 20.00 yuan.
     */
    private int startExpressAmount; // 起送金额
    /**
     * Also in fen, so 500 is a fee of 5.00 yuan.
     */
    private int deliveryFee; // 配送费
    /**
     * Not initialised here, so it stays null unless it is filled when the object is populated.
     */
    private List<GroupInfoEntity> groupList;

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getContact() {
        return contact;
    }

    public String getOpeningDuring() {
        return openingDuring;
    }

    public int getStartExpressAmount() {
        return startExpressAmount;
    }

    public int getDeliveryFee() {
        return deliveryFee;
    }

    public List<GroupInfoEntity> getGroupList() {
        return groupList;
    }
}
