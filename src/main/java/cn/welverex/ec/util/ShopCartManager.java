/*
 * Keeps the shopping cart as ShopCartItem rows in an ObjectBox box, and most queries add a
 * condition that phone equals PreferenceMgr.getUserPhone(), so each phone value sees only its own
 * rows. Lookups match a row by goods and SKU, sometimes with shop as well. Several of them use
 * findUnique, which throws when more than one row matches, so at most one row per goods, SKU and
 * phone is expected. Some get methods return a fresh unsaved item with count 0 when nothing is
 * stored, and the caller must put it to persist it. Most summing readers also delete rows whose
 * count is zero or less, so a read can change the box.
 */
package cn.welverex.ec.util;

import cn.welverex.commom.db.DbManager;
import cn.welverex.commom.entity.ShopCartItem;
import cn.welverex.commom.entity.ShopCartItem_;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShopCartManager {
    private static final String TAG = "ShopCartManager";

    /**
     * Removes every row in the box, whatever its phone value; clear() keeps rows of other phone
     * values.
     */
    public static void clearAllData() {
        DbManager.getBox(ShopCartItem.class).removeAll();
    }

    /**
     * Empties the cart of the current phone value only.
     */
    public static void clear() {
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        List<ShopCartItem> list = box.query().equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone()).build().find();
        box.remove(list);
    }

    /**
     * Empties one shop's rows for the current phone value; other shops are kept.
     */
    public static void clear(int shopId) {
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        List<ShopCartItem> list = box.query().equal(ShopCartItem_.shopId, shopId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone()).build().find();
        box.remove(list);
    }

    /**
     * Removes the given rows by their ids, with no phone check.
     */
    public static void clear(List<ShopCartItem> list) {
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        box.remove(list);
    }

    /**
     * Rows are matched by goodsId alone, so matching rows under any phone value and any SKU are
     * removed.
     */
    public static void clearByGoodsId(int goodsId) {
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        List<ShopCartItem> list = box.query().equal(ShopCartItem_.goodsId, goodsId)
                .build().find();
        box.remove(list);
    }

    /**
     * Removes the single row for this goods and SKU of the current phone value, in any shop;
     * nothing happens when none is stored.
     */
    public static void removeShopCartItem(int goodId, int specId) {
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        ShopCartItem item = box.query().equal(ShopCartItem_.goodsId, goodId)
                .equal(ShopCartItem_.skuId, specId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().findUnique();
        if (item != null) {
            box.remove(item);
        }
    }

    /**
     * Finds this goods in the shop across all SKUs and returns the first row found; with none, it
     * builds an item with count 0 and the current time, which is not stored.
     */
    public static ShopCartItem get(int shopId, GoodsInfoEntity info) {
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        List<ShopCartItem> list = box.query().equal(ShopCartItem_.shopId, shopId)
                .and().equal(ShopCartItem_.goodsId, info.getGoodsId())
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone()).build().find();
        ShopCartItem shopCartItem = null;
        if (list.size() > 0) {
            shopCartItem = list.get(0);
        } else {
            shopCartItem = new ShopCartItem(info);
            shopCartItem.setGoodsId(info.getGoodsId());
            shopCartItem.setShopId(shopId);
            shopCartItem.setGoodsNum(0);
            shopCartItem.setLimitNum(info.getLimitNum());
            shopCartItem.setTimeStamp(System.currentTimeMillis());
        }
        return shopCartItem;
    }

    /**
     * Sums counts over every SKU row of this goods in the shop. Example: rows of 2 and 3 give 5,
     * and no rows give 0. Unlike countByShop and the other summing readers, zero rows are not
     * deleted here.
     */
    public static int getGoodsNum(int shopId, GoodsInfoEntity info) {
        int number = 0;
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        List<ShopCartItem> list = box.query().equal(ShopCartItem_.shopId, shopId)
                .and().equal(ShopCartItem_.goodsId, info.getGoodsId())
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone()).build().find();
        for (ShopCartItem item : list) {
            number += item.getGoodsNum();
        }
        return number;
    }

    /**
     * Like get(int, GoodsInfoEntity) this returns the first stored row for this shop and goods
     * of this user, across all SKUs.
     */
    public static ShopCartItem get(int shopId, GoodsInfoEntity info, String shopName) {
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        ShopCartItem item = box.query().equal(ShopCartItem_.shopId, shopId)
                .and().equal(ShopCartItem_.goodsId, info.getGoodsId())
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone()).build().findFirst();
        // The new item also carries shopName, which get(int, GoodsInfoEntity) leaves unset; it is
        // still not stored.
        if (item == null) {
            item = new ShopCartItem(info);
            item.setGoodsId(info.getGoodsId());
            item.setShopId(shopId);
            item.setShopName(shopName);
            item.setGoodsNum(0);
            item.setLimitNum(info.getLimitNum());
            item.setTimeStamp(System.currentTimeMillis());
        }
        return item;
    }

    /**
     * Matches the SKU as well as shop and goods, so each SKU has its own row, and findUnique
     * throws if two rows match. A new item gets no timestamp here; put(ShopCartItem) sets one when
     * it inserts.
     */
    public static ShopCartItem getNew(int shopId, GoodsInfoEntity info, String shopName) {
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        ShopCartItem item = box.query().equal(ShopCartItem_.shopId, shopId)
                .and().equal(ShopCartItem_.goodsId, info.getGoodsId()).equal(ShopCartItem_.skuId, info.getSkuId())
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone()).build().findUnique();
        if (item == null) {
            item = new ShopCartItem(info);
            item.setGoodsId(info.getGoodsId());
            item.setSkuId(info.getSkuId());
            item.setGoodsSpecsDesc(info.getGoodsSpecsDesc());
            item.setShopId(shopId);
            item.setShopName(shopName);
            item.setGoodsNum(0);
            item.setLimitNum(info.getLimitNum());
        }
        return item;
    }

    /**
     * 加到购物车中
     *
     * @param info    商品信息
     * @param count   商品数量
     * @param keyname 商店名称
     */
    public static boolean addShoppingCart(GoodsInfoEntity info, int count, String keyname) {
        // Adds count to the row for this shop, goods, SKU and phone value, or creates that row;
        // returns false only when a new row would pass the row limit.
        Box<ShopCartItem> shopcartbox = DbManager.getBox(ShopCartItem.class);
        ShopCartItem shopCart = shopcartbox.query().equal(ShopCartItem_.shopId, info.getShopId())
                .equal(ShopCartItem_.goodsId, info.getGoodsId()).equal(ShopCartItem_.skuId, info.getSkuId())
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone()).build().findUnique();

        if (null == shopCart) {  // 不在购物车中
            // The limit counts rows, not quantities, and includes zero-count rows. With 100 rows
            // stored, a new goods is refused and nothing is written, while an existing row still
            // grows.
            long size = shopcartbox.query().equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                    .build().find().size();
            if (size >= 100) {
                return false;
            }
            shopCart = new ShopCartItem(info);
            shopCart.setShopName(keyname);
            shopCart.setGoodsNum(count);
        } else {
            // count is added without a bound, so a negative count lowers the stored quantity and
            // can take it to zero or below.
            shopCart.setGoodsNum(shopCart.getGoodsNum() + count);
        }
        // Both paths refresh the timestamp, which moves the row to the end of its shop's list in
        // findAllShop.
        shopCart.setTimeStamp(System.currentTimeMillis());
        shopcartbox.put(shopCart);
        return true;
    }

    /**
     * 获取商品
     *
     * @param goodsId 商品ID
     * @param specsId 商品规格ID
     */
    public static int getGoodsInfoEntityNum(int goodsId, int specsId) {
        // Looks up across all shops; returns 0 when this goods and SKU has no row.
        ShopCartItem shopCart = DbManager.getBox(ShopCartItem.class).query()
                .equal(ShopCartItem_.goodsId, goodsId)
                .equal(ShopCartItem_.skuId, specsId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().findUnique();
        int num = 0;
        if (null != shopCart) {
            num = shopCart.getGoodsNum();
        }
        return num;
    }

    /**
     * 获取购买的商品
     */
    public static int getGoodsInfoEntityNum(int goodsId) {
        Box<ShopCartItem> shopCartBox = DbManager.getBox(ShopCartItem.class);
        // Sums all SKUs and shops of this goods, deleting rows with count zero or less on the way.
        // Example: rows 2, 0 and 3 return 5 and remove the 0 row.
        List<ShopCartItem> shopCart = shopCartBox.query().equal(ShopCartItem_.goodsId, goodsId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone()).build().find();
        int num = 0;
        for (ShopCartItem item : shopCart) {
            if (item.getGoodsNum() <= 0) {
                remove(item);
            } else {
                num += item.getGoodsNum();
            }
        }
        return num;
    }

    /**
     * 根据店铺ID,商品ID获取商品
     */
    public static ShopCartItem get(int shopId, int goodsId) {
        // Returns the first row of this goods in the shop, for any SKU, or null; nothing is
        // created.
        ShopCartItem shopCart = DbManager.getBox(ShopCartItem.class).query()
                .equal(ShopCartItem_.shopId, shopId)
                .and().equal(ShopCartItem_.goodsId, goodsId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().findFirst();
        return shopCart;
    }

    /**
     * 根据商品ID,商品规格ID获取商品
     */
    public static ShopCartItem getShopCartItem(int goodId, int specId) {
        // Returns null when no row matches; nothing is created.
        return DbManager.getBox(ShopCartItem.class).query()
                .equal(ShopCartItem_.goodsId, goodId)
                .equal(ShopCartItem_.skuId, specId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().findUnique();
    }

    /**
     * 根据商品ID,商品规格ID设置商品 数量
     */
    public static void putShopCartItemGoodsNum(int goodId, int specId, int goodNum) {
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        ShopCartItem shopCartItem = box.query()
                .equal(ShopCartItem_.goodsId, goodId)
                .equal(ShopCartItem_.skuId, specId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone()).build().findUnique();
        // Only an existing row is changed. Setting 0 keeps the row stored, and findByShop then
        // leaves it out until a summing reader removes it.
        if (null != shopCartItem) {
            shopCartItem.setGoodsNum(goodNum);
            box.put(shopCartItem);
        }
    }

    /**
     * 获取数据
     */
    public static ShopCartItem getShopCartItem(GoodsInfoEntity entity) {
        ShopCartItem shopCartItem = DbManager.getBox(ShopCartItem.class).query()
                .equal(ShopCartItem_.shopId, entity.getShopId())
                .equal(ShopCartItem_.goodsId, entity.getGoodsId())
                .equal(ShopCartItem_.skuId, entity.getSkuId())
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().findUnique();
        // The new item is not stored; its count is set to 0 so a caller can add to it before put.
        if (null == shopCartItem) {
            shopCartItem = new ShopCartItem(entity);
            shopCartItem.setGoodsNum(0);
        }
        return shopCartItem;
    }

    /**
     * An existing row is matched on goods, SKU and phone, and the given item takes its id, so it
     * updates that row even when built afresh. The timestamp is kept on update and set only on
     * insert. New rows obey the same 100-row limit as addShoppingCart.
     */
    public static boolean put(ShopCartItem item) {
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        ShopCartItem shopCartItem = box.query()
                .equal(ShopCartItem_.goodsId, item.getGoodsId())
                .equal(ShopCartItem_.skuId, item.getSkuId())
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().findUnique();
        if (null != shopCartItem) {
            // Taking the stored id makes box.put overwrite that row rather than insert a second
            // one, which would make later findUnique calls throw.
            item.setId(shopCartItem.getId());
            box.put(item);
        } else {
            // Counts every row of the current phone value, zero counts included; 100 or more
            // refuses the insert and returns false.
            long size = box.query().equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                    .build().find().size();
            if (size >= 100) {
                return false;
            }
            item.setTimeStamp(System.currentTimeMillis());
            box.put(item);
        }
        return true;
    }

    /**
     * Stores the rows as given, with no phone check, no matching of existing rows and no row
     * limit.
     */
    public static void put(List<ShopCartItem> list) {
        DbManager.getBox(ShopCartItem.class).put(list);
    }

    public static void removeShopCartItem(ShopCartItem item) {
        // Matches by goods, SKU and phone value rather than by id, so an unsaved copy still
        // removes the stored row.
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        ShopCartItem shopCartItem = box.query().equal(ShopCartItem_.goodsId, item.getGoodsId())
                .equal(ShopCartItem_.skuId, item.getSkuId())
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().findUnique();
        if (null != shopCartItem) {
            box.remove(shopCartItem);
        }
    }

    /**
     * Removes by the item's own id, with no phone check.
     */
    public static void remove(ShopCartItem item) {
        DbManager.getBox(ShopCartItem.class).remove(item);
    }

    /**
     * 查询购物车条目
     */
    public static List<ShopCartItem> findByShop(int shopId) {
        // Rows with count 0 are left out, so a row set to 0 by putShopCartItemGoodsNum does not
        // show in the cart list.
        return DbManager.getBox(ShopCartItem.class).query()
                .equal(ShopCartItem_.shopId, shopId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .notEqual(ShopCartItem_.goodsNum, 0L)
                .build().find();
    }

    /**
     * 查询所有购物车条目，按照商店归类
     */
    public static LinkedHashMap<Integer, List<ShopCartItem>> findAllShop() {
        LinkedHashMap<Integer, List<ShopCartItem>> map = new LinkedHashMap<>();
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        // Collects the distinct shop ids among the current phone value's rows.
        int[] shopIds = box.query()
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build()
                .property(ShopCartItem_.shopId)
                .distinct()
                .findInts();
        List<Integer> shopIdList = new ArrayList<>();
        // The id array is walked backwards, so the map's insertion order is the reverse of it.
        // Example: [3, 7] puts shop 7 first, then shop 3.
        for (int i = shopIds.length - 1; i >= 0; i--) {
            shopIdList.add(shopIds[i]);
        }
        for (Integer shopId : shopIdList) {
            // Each shop's rows are sorted by timestamp ascending, so the most recently added or
            // updated row comes last; zero-count rows are included here.
            List<ShopCartItem> itemList = box.query()
                    .equal(ShopCartItem_.shopId, shopId.intValue())
                    .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                    .order(ShopCartItem_.timeStamp)
                    .build().find();
            map.put(shopId, itemList);
        }
        return map;
    }

    /**
     * 查询某个店铺购物车商品总数
     */
    public static long countByShop(int shopId) {
        // Sums the quantities of the shop's rows and deletes any with count zero or less; the int
        // sum is widened to long on return.
        int num = 0;
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        List<ShopCartItem> list = box.query().equal(ShopCartItem_.shopId, shopId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().find();
        for (ShopCartItem item : list) {
            if (item.getGoodsNum() <= 0) {
                remove(item);
            } else {
                num += item.getGoodsNum();
            }
        }
        return num;
    }

    /**
     * 查询某类商品在购物车中购买总数
     */
    public static long countByGood(int goodsId) {
        // Counts this goods over all shops and SKUs, deleting rows with count zero or less.
        int num = 0;
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        List<ShopCartItem> list = box.query().equal(ShopCartItem_.goodsId, goodsId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().find();
        for (ShopCartItem item : list) {
            if (item.getGoodsNum() <= 0) {
                remove(item);
            } else {
                num += item.getGoodsNum();
            }
        }
        return num;
    }

    /**
     * 查询某类商品在购物车中购买总数
     */
    public static int countByGood(int goodsId, int skuId) {
        // Returns the stored count of the single row for this goods and SKU in any shop, or 0; no
        // rows are deleted.
        int num = 0;
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        ShopCartItem item = box.query().equal(ShopCartItem_.goodsId, goodsId)
                .equal(ShopCartItem_.skuId, skuId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().findUnique();
        if (null != item) {
            return item.getGoodsNum();
        }
        return num;
    }

    /**
     * 获取界面金额折扣合计
     */
    public static float countPrice(int shopId) {
        // Adds count times discount price for each positive row and deletes the rest. Example: 2
        // at 1.5 plus 1 at 4 gives 7.0.
        float totalPrice = 0;
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        List<ShopCartItem> list = box.query().equal(ShopCartItem_.shopId, shopId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().find();
        for (ShopCartItem item : list) {
            if (item.getGoodsNum() <= 0) {
                remove(item);
            } else {
                totalPrice += item.getGoodsNum() * item.getDiscountPrice();
            }
        }
        return totalPrice;
    }

    /**
     * 获取界面原价合计
     */
    public static float countOriginPrice(int shopId) {
        // Walks the rows the same way as countPrice but multiplies by sale price, so the two
        // totals can be compared for the shop.
        float totalPrice = 0;
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        List<ShopCartItem> list = box.query().equal(ShopCartItem_.shopId, shopId)
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().find();
        for (ShopCartItem item : list) {
            if (item.getGoodsNum() <= 0) {
                remove(item);
            } else {
                totalPrice += item.getGoodsNum() * item.getSalePrice();
            }
        }
        return totalPrice;
    }

    /**
     * Counts rows, not quantities, and includes zero rows. Example: one row of 5 gives 1 here and
     * 5 in findAllGoodsNum.
     */
    public static long allCount() {
        return DbManager.getBox(ShopCartItem.class).query()
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().find().size();
    }

    /**
     * Row count for one shop, with the same meaning as allCount.
     */
    public static long allShopCount(int shopId) {
        return DbManager.getBox(ShopCartItem.class).query()
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .equal(ShopCartItem_.shopId, shopId)
                .build().find().size();
    }

    /**
     * Total quantity over all shops of the current phone value; rows with count zero or less are
     * deleted as they are met.
     */
    public static long findAllGoodsNum() {
        long number = 0;
        Box<ShopCartItem> box = DbManager.getBox(ShopCartItem.class);
        List<ShopCartItem> allItems = box.query()
                .equal(ShopCartItem_.phone, PreferenceMgr.getUserPhone())
                .build().find();
        for (ShopCartItem shopCartItem : allItems) {
            if (shopCartItem.getGoodsNum() <= 0) {
                remove(shopCartItem);
            } else {
                number += shopCartItem.getGoodsNum();
            }
        }
        return number;
    }
}
