/*
 * A single-method contract for any object that can give a display string.
 */
package cn.welverex.lzm.common.service.entity;

public interface TextProvider {
    String getText();
}
