package cn.welverex.basebiz.bean;

import cn.welverex.lzm.common.service.entity.TextProvider;

/**
 * 一个可选项：key 为提交的值，value 为显示的文字（如 1 "男士"）。
 */
public class KeyValueBean implements TextProvider {

    private int key;
    private String value;

    public KeyValueBean(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * The text a menu shows for this item, i.e. the value.
     */
    @Override
    public String getText() {
        return value;
    }
}
