/*
 * Wraps a response as an integer code, message text and a nullable payload of type T.
 */
package cn.welverex.commom.entity

data class OkGoResponse<T>(
        val code: Int,
        val message: String,
        val data: T?,
)
