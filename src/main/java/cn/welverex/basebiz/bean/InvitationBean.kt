package cn.welverex.basebiz.bean

/**
 * 邀请信息
 */
data class InvitationBean (
    val actualFloorNo: Int?,
    val arriveTime: Long = 0L,
    val companyName: String?,
    val createdAt: Long?,
    val createdBy: Int?,
    val invitationCode: Int?,
    val invitationId: Int?,
    val name: String?,
    val phone: String?,
    val qrcode: String?,
    val reason: String?,
    val source: Int?,
    val updatedAt: Long?,
    val updatedBy: Long?,
    val userName: String?,
    val invitorPhone: String?,
    val buildingName: String?
)
