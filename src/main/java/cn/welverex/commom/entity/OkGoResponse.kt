package cn.welverex.commom.entity

/**
 * data may be null, so check it before reading the toast fields.
 */
data class OkGoResponse(
        val code: Int,
        val message: String,
        val data: IntegralToastEntity?,
)
