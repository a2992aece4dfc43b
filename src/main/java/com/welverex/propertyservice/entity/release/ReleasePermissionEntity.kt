package com.welverex.propertyservice.entity.release

/*
hasApplicatePermit	integer(int32)	是否有申请权限 0：没有 1：有
hasInEffectiveTimePermit	integer(int32)	是否在生效时间内 0：不在 1：在
noPermitMessage	string	无权限时显示数据
 */
data class ReleasePermissionEntity constructor(
    val hasApplicatePermit : Int, // 是否有申请权限 0：没有 1：有
    val hasInEffectiveTimePermit : Int,//是否在生效时间内 0：不在 1：在
    val noPermitMessage : String
)
