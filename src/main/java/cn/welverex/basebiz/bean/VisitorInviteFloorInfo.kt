/*
 * Holds a building name and floor number, joined by one space, e.g. "A 3".
 */
package cn.welverex.basebiz.bean

/**
 *
 * Title: 邀请楼层信息
 */
data class VisitorInviteFloorInfo(
    val buildingName:String = "",
    val actualFloorNo:Int = 0,
) {
    fun fullName() = "$buildingName $actualFloorNo"
}
