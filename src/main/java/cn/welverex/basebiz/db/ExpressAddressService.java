/*
 * Stores the recipient addresses a user has used before in an ObjectBox box. save removes the
 * earlier copy of the same address before it writes the new one, getAll lists the records newest
 * first by timeStamp, and remove and clear delete one record or all of them. Every method is
 * static and gets the box from DbManager on each call.
 */
package cn.welverex.basebiz.db;

import cn.welverex.commom.db.DbManager;
import cn.welverex.commom.entity.ExpressRecipientBean;
import cn.welverex.commom.entity.ExpressRecipientBean_;

import io.objectbox.Box;

import java.util.List;

public class ExpressAddressService {

    /**
     * 删除指定使用过的自提地址
     */
    public static void remove(ExpressRecipientBean bean) {
        // A null bean is ignored rather than passed to the box.
        if (bean != null)
            DbManager.getBox(ExpressRecipientBean.class).remove(bean);
    }

    /**
     * 有相同的地址时先删除旧记录，再保存
     */
    public static void save(ExpressRecipientBean bean) {
        // Unlike remove, save needs a non-null bean, because it reads the bean's fields first.
        Box<ExpressRecipientBean> box = DbManager.getBox(ExpressRecipientBean.class);
        // A record counts as a duplicate only if name, phone, area and addressDetail all match.
        // The same person and phone at another address is kept as a separate entry.
        ExpressRecipientBean find = box.query().equal(ExpressRecipientBean_.name, bean.getName())
                .and().equal(ExpressRecipientBean_.phone, bean.getPhone())
                .and().equal(ExpressRecipientBean_.area, bean.getArea())
                .and().equal(ExpressRecipientBean_.addressDetail, bean.getAddressDetail())
                .build().findFirst();
        // Only the first match is removed, so at most one older copy goes per save.
        if (find != null)
            box.remove(find);

        box.put(bean);
    }

    /**
     * 按时间倒序查询历史使用过的收货地址
     */
    public static List<ExpressRecipientBean> getAll() {
        // orderDesc puts the largest timeStamp first. An empty box gives an empty list.
        return DbManager.getBox(ExpressRecipientBean.class)
                .query()
                .orderDesc(ExpressRecipientBean_.timeStamp)
                .build()
                .find();
    }

    /**
     * 清除所有使用过的收货地址
     */
    public static void clear() {
        DbManager.getBox(ExpressRecipientBean.class).removeAll();
    }
}
