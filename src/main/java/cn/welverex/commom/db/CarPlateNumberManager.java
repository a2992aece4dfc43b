/*
 * Stores car plate numbers in ObjectBox as a short history, ordered by recency, with one selected
 * entry. save deletes any stored copy with the same province, abbreviation and number, trims older
 * entries, writes the new plate and makes it the only selected one through setSelected.
 * getAllNumber sorts by createdAt, newest first, and that order drives both the trimming and the
 * selection loop. Every method reaches the box through DbManager, so DbManager.init must run
 * first.
 */
package cn.welverex.commom.db;

import cn.welverex.commom.entity.CarPlateNumber;
import cn.welverex.commom.entity.CarPlateNumber_;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.List;

public class CarPlateNumberManager {

    /**
     * Trimming happens before the put. With seven stored entries, indices 5 and 6 are removed,
     * leaving five, and the put makes six. With exactly five, subList(5, 5) is empty and nothing
     * is removed. The caller must set createdAt, because the order depends on it.
     */
    public static void save(CarPlateNumber plateNumber) {
        Box<CarPlateNumber> box = DbManager.getBox(CarPlateNumber.class);

        CarPlateNumber oldNumber = box.query()
                .equal(CarPlateNumber_.province, plateNumber.getProvince()).and()
                .equal(CarPlateNumber_.abbreviation, plateNumber.getAbbreviation()).and()
                .equal(CarPlateNumber_.number, plateNumber.getNumber()).build().findFirst();
        if (oldNumber != null) {
            box.remove(oldNumber);
        }

        List<CarPlateNumber> allNumber = getAllNumber();
        if (allNumber.size() >= 5) {
            box.remove(allNumber.subList(5, allNumber.size()));
        }
        // The put assigns the new id to plateNumber, and setSelected needs that id in the next
        // step.
        box.put(plateNumber);

        // 将新添加的数据设置为默认
        setSelected(plateNumber.getId());
    }

    public static List<CarPlateNumber> getAllNumber() {
        Box<CarPlateNumber> box = DbManager.getBox(CarPlateNumber.class);
        Query<CarPlateNumber> query = box.query().orderDesc(CarPlateNumber_.createdAt).build();
        return query.find();
    }

    /**
     * Returns null when no entry is selected.
     */
    public static CarPlateNumber getSelected() {
        Box<CarPlateNumber> box = DbManager.getBox(CarPlateNumber.class);
        Query<CarPlateNumber> query = box.query()
                .equal(CarPlateNumber_.isSelected, true).build();
        return query.findFirst();
    }

    /**
     * Rewrites every stored entry with one put each. An id that matches no entry leaves all of
     * them unselected.
     */
    public static void setSelected(long numId) {
        Box<CarPlateNumber> box = DbManager.getBox(CarPlateNumber.class);
        List<CarPlateNumber> allPlateNumbers = getAllNumber();
        for (CarPlateNumber number : allPlateNumbers) {
            number.setSelected(number.getId() == numId);
            box.put(number);
        }
    }

    public static void clearNumber() {
        Box<CarPlateNumber> box = DbManager.getBox(CarPlateNumber.class);
        box.removeAll();
    }
}
