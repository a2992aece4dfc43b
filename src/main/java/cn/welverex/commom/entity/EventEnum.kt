/*
 * Declares exactly two constants, RefreshAvatar and Test, with no extra data.
 */
package cn.welverex.commom.entity

/**
 * 事件标签枚举类
 */
enum class EventEnum {

RefreshAvatar,Test
}
