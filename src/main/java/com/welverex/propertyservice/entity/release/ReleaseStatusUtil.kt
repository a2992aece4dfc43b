/*
 * Turns the integer status of a release application into a Chinese label and a colour resource,
 * both chosen by when over codes 1 to 6.
 */
package com.welverex.propertyservice.entity.release

import android.content.Context
import androidx.annotation.ColorInt
import com.welverex.propertyservice.R

object ReleaseStatusUtil {
    //待审核
    private const val WAIT_CHECK = 1
    private const val WAIT_CHECK_DES = "待审核"
    //审核拒绝
    const val CHECK_REFUSE = 2
    private const val CHECK_REFUSE_DES = "审核拒绝"
    //待放行
    const val WAIT_RELEASE = 3
    private const val WAIT_RELEASE_DES = "待放行"
    //已放行
    private const val RELEASED = 4
    private const val RELEASED_DES = "已放行"
    //拒绝放行
    const val RELEASE_REFUSE = 5
    private const val RELEASE_REFUSE_DES = "拒绝放行"
    //超时失效
    private const val TIMEOUT = 6
    private const val TIMEOUT_DES = "超时失效"

    /**
     * Codes 1 and 3 share colour c2, code 2 uses c3, and codes 4, 5, 6 or any unknown value fall
     * to c6.
     */
    @ColorInt
    fun getReleaseStatusColor(status: Int, context: Context) = when(status) {
        WAIT_CHECK, WAIT_RELEASE -> context.resources.getColor(R.color.c2)
        CHECK_REFUSE -> context.resources.getColor(R.color.c3)
        else -> context.resources.getColor(R.color.c6)
    }

    /**
     * Any code outside 1 to 6, such as 0, yields 未知 rather than failing.
     */
    fun getReleaseStatus(status: Int) = when(status){
        WAIT_CHECK -> WAIT_CHECK_DES
        CHECK_REFUSE -> CHECK_REFUSE_DES
        WAIT_RELEASE -> WAIT_RELEASE_DES
        RELEASED -> RELEASED_DES
        RELEASE_REFUSE -> RELEASE_REFUSE_DES
        TIMEOUT -> TIMEOUT_DES
        else -> "未知"
    }
}
