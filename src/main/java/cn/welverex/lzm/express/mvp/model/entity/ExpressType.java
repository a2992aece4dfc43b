package cn.welverex.lzm.express.mvp.model.entity;

/**
 * 物品类型（文件、日用品……）
 */
public class ExpressType {
    private String itemType;

    public String getItemType() {
        return itemType;
    }

    /**
     * The selection dialog shows an item by its toString(), i.e. the type name.
     */
    @Override
    public String toString() {
        return itemType;
    }
}
