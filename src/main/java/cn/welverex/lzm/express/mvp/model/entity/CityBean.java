/*
 * A city with its districts for a cascading picker: the picker shows label, and area supplies the
 * next column.
 */
package cn.welverex.lzm.express.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 城市及其下的区/县，读自 province_data.json。value 为编码，label 为名称。
 */
public class CityBean implements IPickerViewData {
    private String value;
    private String label;
    private List<AreaBean> area;

    /**
     * This constructor leaves area null, and there is no setter for it, so callers of getArea must
     * handle null.
     */
    public CityBean(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    /**
     * The picker shows the name.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }
}
