/*
 * Assembles the ObjectBox model for the app's seven stored entity types and returns a builder for
 * opening the store. getModel encodes each entity's id, property ids, types and flags into a byte
 * array. builder passes that array to BoxStoreBuilder, then registers each entity's info object
 * (the classes ending in an underscore), which supply the Java-side property ids and cursor
 * factories. The numbers in getModel and in each info class must match, since the cursors write
 * values under the property ids the info classes hold.
 */
package cn.welverex.commom.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Each call makes a new builder; the caller still sets any options and builds the store from
     * it.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Seven registrations, one for each entity block in getModel; the two lists are kept in
        // step.
        builder.entity(CarPlateNumber_.__INSTANCE);
        builder.entity(ExpressRecipientBean_.__INSTANCE);
        builder.entity(ItemCompany_.__INSTANCE);
        builder.entity(PushMessage_.__INSTANCE);
        builder.entity(ServerAddress_.__INSTANCE);
        builder.entity(ShopCartItem_.__INSTANCE);
        builder.entity(UserInfo_.__INSTANCE);
        return builder;
    }

    /**
     * Each id is paired with a long uid: the small id is the number the store uses, and the uid
     * identifies the same entity or property across model changes.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Records the highest entity id handed out, here 11, while the entities below use 1, 3, 5,
        // 7, 8, 9 and 10. Ids not used stay reserved, so a new entity takes 12 and this line moves
        // to it.
        modelBuilder.lastEntityId(11, 1992370548757303295L);
        // Likewise records the highest index id handed out, 3.
        modelBuilder.lastIndexId(3, 6648286957136935733L);
        // Zero for both the id and the uid means no relation id has been assigned.
        modelBuilder.lastRelationId(0, 0L);

        // 停车车牌实体(车牌实体)
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CarPlateNumber");
        // lastPropertyId names the entity's highest property id together with that property's uid;
        // here that is isSelected (6). Every entity below follows this rule, so adding a property
        // means giving it the next id and moving lastPropertyId to it.
        entityBuilder.id(9, 3318740800459724096L).lastPropertyId(6, 1234282357527795002L);
        // Entity flag 1 is ObjectBox's use-no-arg-constructor flag, and each entity below sets it.
        entityBuilder.flags(1);
        // The second argument is the property type, as in ItemCompany_: 6 for long, 5 for int, 9
        // for String. Flags 1 (ID) appears only on key properties, and 4 only on primitive fields.
        // ObjectBox 2.x rejects NOT_NULL (4) on an ID property, so key properties carry 1, not 5;
        // the server-given ids of ItemCompany and UserInfo carry 129 (ID, self-assignable).
        entityBuilder.property("id", 6)
                .id(1, 6936407785392118265L)
                .flags(1);
        entityBuilder.property("province", 9)
                .id(2, 549066697266575029L);
        entityBuilder.property("abbreviation", 9)
                .id(3, 6328391879105353626L);
        entityBuilder.property("number", 9)
                .id(4, 7996811281786091917L);
        entityBuilder.property("createdAt", 6)
                .id(5, 9109435541157632796L)
                .flags(4);
        // Type 1 is the boolean type, and booleans are stored as 1 or 0, as PushMessageCursor does
        // for isRead.
        entityBuilder.property("isSelected", 1)
                .id(6, 1234282357527795002L)
                .flags(4);
        entityBuilder.entityDone();

        // ExpressRecipientBean 收件人信息实体
        entityBuilder = modelBuilder.entity("ExpressRecipientBean");
        // Property ids 1 to 9 are all in use and listed in order, so lastPropertyId is timeStamp's
        // 9.
        entityBuilder.id(10, 9145940488549019952L).lastPropertyId(9, 4306711959328648257L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 6573521413190950865L)
                .flags(1);
        entityBuilder.property("name", 9)
                .id(2, 3795682370837318217L);
        entityBuilder.property("addressDetail", 9)
                .id(3, 6848140046032427884L);
        entityBuilder.property("phone", 9)
                .id(4, 8090236299787584338L);
        entityBuilder.property("area", 9)
                .id(5, 4215935827115661671L);
        entityBuilder.property("receiverProvince", 9)
                .id(6, 18308699030803774L);
        entityBuilder.property("receiverCity", 9)
                .id(7, 271014698511100160L);
        entityBuilder.property("receiverArea", 9)
            .id(8, 2878346750821753620L);
        entityBuilder.property("timeStamp", 6)
                .id(9, 4306711959328648257L)
                .flags(4);
        entityBuilder.entityDone();

        // ItemCompany 当前公司实体,即当前公司列表中的一项
        entityBuilder = modelBuilder.entity("ItemCompany");
        // lastPropertyId is 6 (isDefault), the highest here. The key holds property id 5, so
        // ItemCompany_.id must keep id 5 for the cursor's writes to line up.
        entityBuilder.id(7, 2273565679574465114L).lastPropertyId(6, 1164405955436186652L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(5, 1661075852227647127L)
                .flags(129);
        entityBuilder.property("companyId", 5)
                .id(1, 3725703382449743451L)
                .flags(4);
        entityBuilder.property("companyName", 9)
                .id(2, 6596404122618499196L);
        entityBuilder.property("buildingNames", 9)
                .id(3, 8426673909146311991L);
        entityBuilder.property("status", 5)
                .id(4, 4169725171378613551L)
                .flags(4);
        entityBuilder.property("isDefault", 5)
            .id(6, 1164405955436186652L)
            .flags(4);
        entityBuilder.entityDone();

        // PushMessage 推送消息实体
        entityBuilder = modelBuilder.entity("PushMessage");
        // Property ids 1 to 24 are all used but listed out of numeric order (receiverPhone is 18,
        // isRead is 24), so lastPropertyId follows the numeric maximum rather than the last entry.
        entityBuilder.id(8, 672587931658602264L).lastPropertyId(24, 7233899292490717201L);
        entityBuilder.flags(1);
        // The key here is the long objId; the property named id (2) is an ordinary String that
        // PushMessageCursor writes as data.
        entityBuilder.property("objId", 6)
                .id(1, 700610673557625392L)
                .flags(1);
        entityBuilder.property("receiverPhone", 9)
                .id(18, 6558092905210897384L);
        entityBuilder.property("id", 9)
                .id(2, 7390027307175587542L);
        entityBuilder.property("kinds", 5)
                .id(3, 5227666896938742330L)
                .flags(4);
        entityBuilder.property("type", 5)
                .id(4, 7869707418965547763L)
                .flags(4);
        entityBuilder.property("currentTime", 6)
                .id(5, 983433668045922044L)
                .flags(4);
        entityBuilder.property("title", 9)
                .id(6, 251761118497744884L);
        entityBuilder.property("content", 9)
                .id(7, 3988286359326169883L);
        // isRead is a boolean, so PushMessageCursor converts it to 1 or 0 before writing.
        entityBuilder.property("isRead", 1)
                .id(24, 7233899292490717201L)
                .flags(4);
        entityBuilder.property("message", 9)
                .id(8, 8938231893118042295L);
        entityBuilder.property("targetVersion", 9)
                .id(9, 4289559381018638174L);
        entityBuilder.property("isForce", 5)
                .id(10, 317770282291679489L)
                .flags(4);
        entityBuilder.property("hash", 9)
                .id(11, 4279875413457044466L);
        entityBuilder.property("url", 9)
                .id(12, 8296152067554676999L);
        entityBuilder.property("orderId", 5)
                .id(13, 3025667531782372573L)
                .flags(4);
        entityBuilder.property("orderSn", 9)
                .id(14, 1255354556717352554L);
        entityBuilder.property("companyId", 5)
                .id(15, 2951559304603106674L)
                .flags(4);
        entityBuilder.property("userId", 5)
                .id(16, 6372822071259040567L)
                .flags(4);
        entityBuilder.property("verifyStatus", 5)
                .id(17, 9075968494535719935L)
                .flags(4);
        entityBuilder.property("recordId", 5)
                .id(19, 1044547114289194344L)
                .flags(4);
        entityBuilder.property("jumpType", 5)
                .id(20, 7118779483808921637L)
                .flags(4);
        entityBuilder.property("jumpId", 5)
                .id(21, 4855948879118656244L)
                .flags(4);
        entityBuilder.property("imageUrl", 9)
                .id(22, 8452038227912578500L);
        entityBuilder.property("infoUrl", 9)
                .id(23, 5069844727306064727L);
        entityBuilder.entityDone();

        // ServerAddress  服务器地址
        entityBuilder = modelBuilder.entity("ServerAddress");
        entityBuilder.id(3, 1012339806337373464L).lastPropertyId(2, 425614080887633796L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 4926333200252328442L)
                .flags(1);
        entityBuilder.property("url", 9)
                .id(2, 425614080887633796L);
        entityBuilder.entityDone();

        // ShopCartItem 购物车实体模型
        entityBuilder = modelBuilder.entity("ShopCartItem");
        // Property ids are scattered between 1 and 29, and numbers such as 6, 7, 9 to 12 and 23
        // are absent and stay reserved. The highest, 29 (phone), is what lastPropertyId names.
        entityBuilder.id(1, 955333081372226268L).lastPropertyId(29, 4596571417570610852L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 5665168165511149325L)
                .flags(1);
        entityBuilder.property("phone", 9)
            .id(29, 4596571417570610852L);
        entityBuilder.property("timeStamp", 6)
                .id(2, 4402956445553695729L)
                .flags(4);
        entityBuilder.property("shopId", 5)
                .id(3, 7928962429099471658L)
                .flags(4);
        entityBuilder.property("shopName", 9)
                .id(16, 8050859859188129932L);
        entityBuilder.property("shopType", 5)
                .id(15, 9041949459785551816L)
                .flags(4);
        entityBuilder.property("groupId", 5)
                .id(4, 8298687530787711103L)
                .flags(4);
        entityBuilder.property("goodsId", 5)
                .id(5, 6766847965969903546L)
                .flags(4);
        entityBuilder.property("skuId", 5)
                .id(20, 4930507346575861293L)
                .flags(4);
        entityBuilder.property("goodsSpecsDesc", 9)
                .id(21, 8350379738403304139L);
        entityBuilder.property("attributeValue", 9)
                .id(22, 4261982534381319582L);
        entityBuilder.property("goodsNum", 5)
                .id(26, 7374086646976263092L)
                .flags(4);
        entityBuilder.property("stock", 5)
                .id(13, 4422970486368539994L)
                .flags(4);
        entityBuilder.property("limitNum", 5)
                .id(14, 571240378343232505L)
                .flags(4);
        entityBuilder.property("goodsName", 9)
                .id(8, 1502998976017874121L);
        // Type 7 is float; discountPrice, salePrice, deliveryFee and startExpressAmount all use
        // it, each with flag 4.
        entityBuilder.property("discountPrice", 7)
                .id(27, 6417108350368744239L)
                .flags(4);
        entityBuilder.property("salePrice", 7)
                .id(28, 4068121798367174961L)
                .flags(4);
        entityBuilder.property("coverImg", 9)
                .id(24, 1469820141611206064L);
        entityBuilder.property("deliveryFee", 7)
                .id(18, 4115759378058944184L)
                .flags(4);
        entityBuilder.property("startExpressAmount", 7)
                .id(19, 6790493350354954360L)
                .flags(4);
        entityBuilder.property("status", 5)
                .id(25, 4379364911333220897L)
                .flags(4);
        entityBuilder.property("isSelected", 1)
                .id(17, 5119556123646702055L)
                .flags(4);
        entityBuilder.entityDone();

        // 用户实体
        entityBuilder = modelBuilder.entity("UserInfo");
        // Uses property ids 1 and 4 to 8; 2 and 3 are absent and must not be reused, so a new
        // property would take 9.
        entityBuilder.id(5, 648721874789220872L).lastPropertyId(8, 2262336819313197711L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 7271378170080660446L)
                .flags(129);
        entityBuilder.property("gender", 5)
                .id(4, 2613791516795807875L)
                .flags(4);
        entityBuilder.property("phone", 9)
                .id(5, 7261185199667033231L);
        entityBuilder.property("nickname", 9)
                .id(6, 8543367056213023416L);
        entityBuilder.property("avatar", 9)
                .id(7, 2551464676970978996L);
        entityBuilder.property("realname", 9)
                .id(8, 2262336819313197711L);
        entityBuilder.entityDone();

        // Serialises everything added above into the byte array that builder() hands to
        // BoxStoreBuilder; each entity block above ends with entityDone() before the next begins.
        return modelBuilder.build();
    }
}
