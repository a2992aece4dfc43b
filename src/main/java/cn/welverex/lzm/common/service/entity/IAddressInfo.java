/*
 * The common view of building, floor and doorplate entries: a display text, an id and a selected
 * state.
 */
package cn.welverex.lzm.common.service.entity;

public interface IAddressInfo {
    String getText();

    int getId();

    boolean isSelected();
}
