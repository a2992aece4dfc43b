/*
 * Upgrade info: force flag defaulting to 0, message, target version, URL and hash.
 */
package cn.welverex.commom.entity

/**
 * Title: 升级信息
 */
class VersionEntity {

    var isForce: Int = 0
    var message: String? = null
    var targetVersion: String? = null
    var url: String? = null
    var id: Int = 0
    var hash: String? = null
}
