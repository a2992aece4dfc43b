package com.welverex.propertyservice.entity.release

import java.io.Serializable

/**
 * nodeName	节点名称
nodeTime	节点时间
realname	审核人名字
remark	备注
status	审核结果（0待审核 1:审核通过 2:拒绝）
 */
data class ReleaseNodeEntity(
    val nodeName: String,
    val nodeTime: Long,
    val realname: String,
    val remark: String,
    val status: Int
): Serializable
