/*
 * Names one district or county by code and name for a wheel picker, which reads the name through
 * getPickerViewText.
 */
package cn.welverex.lzm.express.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 区/县，读自 province_data.json。value 为编码，label 为名称。
 */
public class AreaBean implements IPickerViewData {
    private String value;
    private String label;

    /**
     * The code goes in value and the display name in label; swapping them would make the picker
     * show codes.
     */
    public AreaBean(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The picker shows the name.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }
}
