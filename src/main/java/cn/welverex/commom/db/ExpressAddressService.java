/*
 * Keeps saved express recipients in ObjectBox without duplicates. Before writing the given record,
 * save removes a stored one whose name, phone, area and detail address all match. getAll returns
 * records newest first by timeStamp, which callers must set because save does not. Boxes come from
 * DbManager.
 */
package cn.welverex.commom.db;

import cn.welverex.commom.entity.ExpressRecipientBean;
import cn.welverex.commom.entity.ExpressRecipientBean_;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.List;

public class ExpressAddressService {

    public static void save(ExpressRecipientBean info) {
        Box<ExpressRecipientBean> box = DbManager.getBox(ExpressRecipientBean.class);
        ExpressRecipientBean addressDetail = box.query()
                .equal(ExpressRecipientBean_.name, info.getName()).and()
                .equal(ExpressRecipientBean_.phone, info.getPhone()).and()
                .equal(ExpressRecipientBean_.area, info.getArea()).and()
                .equal(ExpressRecipientBean_.addressDetail, info.getAddressDetail())
                .build().findFirst();

        if (addressDetail != null) {
            // 删除已存在的相同地址
            box.remove(addressDetail);
        }

        // If info already carries a nonzero id, the put overwrites that record instead of adding a
        // new one.
        box.put(info);
    }

    public static void remove(ExpressRecipientBean info) {
        if (info != null) {
            DbManager.getBox(ExpressRecipientBean.class).remove(info);
        }
    }

    public static List<ExpressRecipientBean> getAll() {
        Box<ExpressRecipientBean> box = DbManager.getBox(ExpressRecipientBean.class);

        Query<ExpressRecipientBean> build = box.query().orderDesc(ExpressRecipientBean_.timeStamp).build();
        return build.find();
    }

    public static void clear() {
        Box<ExpressRecipientBean> box = DbManager.getBox(ExpressRecipientBean.class);
        box.removeAll();
    }
}
