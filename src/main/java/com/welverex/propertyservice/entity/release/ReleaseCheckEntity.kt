/*
 * Mutable holder for an audit decision on one release application.
 */
package com.welverex.propertyservice.entity.release

//放行审核
class ReleaseCheckEntity{
    var applicationId: Int = 0
    var remark: String? = null
    var status: Int = 0
    var actualRemoveTime: Long = 0
}
