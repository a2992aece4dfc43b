/*
 * Summary of one release application: timestamps, expected removal time, goods and a status code
 * that ReleaseStatusUtil reads.
 */
package com.welverex.propertyservice.entity.release

data class ReleaseRecordEntity(
        val applicationId: Int,
        val createdAt: Long,
        val updatedAt: Long,
        val expectRemoveTime: Long,
        val itemDetails: List<GoodsInfoInputEntity>,
        val status: Int
)
