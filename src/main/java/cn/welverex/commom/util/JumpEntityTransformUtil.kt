/*
 * Turns a menu item or a banner into a JumpEntity whose jumpCode is one of the codes
 * RouterJumpUtil.onJump switches on, copying only the id, url or title that the target branch
 * reads. Any other input gets jumpCode 0.
 */
package cn.welverex.commom.util

import cn.welverex.commom.entity.JumpEntity
import cn.welverex.commom.entity.MenuItem
import cn.welverex.lzm.common.service.entity.BannerInfoEntity

object JumpEntityTransformUtil {
    fun onTransformUtils(any: Any): JumpEntity {
        val jumpEntity = JumpEntity()
        if (any is MenuItem) {
            jumpEntity.jumpCode = any.jumpType
            // A nonzero menuId wins: menuId 0 with jumpId 57 gives id 57, while menuId 12 gives 12
            // whatever jumpId is.
            jumpEntity.id = if (any.menuId != 0) any.menuId else any.jumpId
            jumpEntity.url = any.jumpUrl
            jumpEntity.title = any.title
        } else if (any is BannerInfoEntity) {
            // 将 banner 的跳转类型映射为路由跳转码
            when (any.jumpType) {
                // Banner type 1 becomes the H5 code, whose branch reads title and url rather than
                // id.
                1 -> {
                    jumpEntity.jumpCode = 1001
                    jumpEntity.title = any.title
                    jumpEntity.url = any.infoUrl
                }
                // Types 2 to 6 map to food shop, food goods, mall shop, mall goods and news
                // detail, each reading only id.
                2 -> {
                    jumpEntity.jumpCode = 1711
                    jumpEntity.id = any.jumpId
                }
                3 -> {
                    jumpEntity.jumpCode = 1712
                    jumpEntity.id = any.jumpId
                }
                4 -> {
                    jumpEntity.jumpCode = 1721
                    jumpEntity.id = any.jumpId
                }
                5 -> {
                    jumpEntity.jumpCode = 1722
                    jumpEntity.id = any.jumpId
                }
                6 -> {
                    jumpEntity.jumpCode = 1801
                    jumpEntity.id = any.jumpId
                }
                8, 7 -> {
                    jumpEntity.jumpCode = 1902
                    jumpEntity.id = any.jumpId
                }
                // Types 9, 11 and 13 target entry pages that take no id.
                9 -> {
                    jumpEntity.jumpCode = 1201
                }
                11 -> {
                    jumpEntity.jumpCode = 1401
                }
                12 -> {
                    jumpEntity.jumpCode = 1404
                    jumpEntity.id = any.jumpId
                }
                13 -> {
                    jumpEntity.jumpCode = 1731
                }
                // A jumpType not listed, such as 10, matches no branch and keeps the jumpCode the
                // JumpEntity constructor set.
                1010 -> {
                    jumpEntity.jumpCode = 1732
                }
                2103 -> {
                    jumpEntity.jumpCode = 2103
                    jumpEntity.id = any.jumpId
                }
            }
        } else {
            // 0 matches no onJump branch, so it ends in the unrecognized-code toast.
            jumpEntity.jumpCode = 0
        }
        return jumpEntity
    }

}
