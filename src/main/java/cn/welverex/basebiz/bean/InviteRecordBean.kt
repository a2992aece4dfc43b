/*
 * Holds one invitation record; every field is nullable, so readers must handle missing values,
 * including the numeric times, codes and ids.
 */
package cn.welverex.basebiz.bean

data class InviteRecordBean(
        val actualFloorNo: Int?,
        val arriveTime: Long?,
        val createdAt: Long?,
        val invitationCode: Long?,
        val name: String?,
        val phone: String?,
        val reason: String?,
        val invitationId: Int?,//标识id
        val source : Int? ,//来源
        val userName: String?,//申请人
)
