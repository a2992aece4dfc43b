/*
 * Maps each floor entry to its full name; a null list yields an empty list.
 */
package cn.welverex.basebiz.util

import cn.welverex.basebiz.bean.VisitorInviteFloorInfo

fun List<VisitorInviteFloorInfo>?.fullName() = this?.map { it.fullName() } ?: arrayListOf()
