/*
 * Top level of the region picker tree: a province whose name the picker shows and whose city list
 * feeds the next column.
 */
package cn.welverex.lzm.express.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份及其下的城市，读自 province_data.json。value 为编码，label 为名称。
 */
public class ProvinceBean implements IPickerViewData {
    /**
     * There is no constructor or setter, and value has no getter; only label (through the picker)
     * and city are read.
     */
    private String value;
    private String label;
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * The picker shows the name.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }
}
