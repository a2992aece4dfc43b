/*
 * Holds one release application in detail, with contacts, goods, approval nodes, QR code and a
 * status code that ReleaseStatusUtil maps to a label and colour.
 */
package com.welverex.propertyservice.entity.release

import java.io.Serializable

data class ReleaseRecordDetailEntity(
        val applicationId: Int,
        val companyName: String,
        val contact: String,
        val doorplateName: String,
        val expectRemoveTime: Long,
        val idCard: String,
        val image: String,
        val itemDetails: List<GoodsInfoInputEntity>,
        val nodes: List<ReleaseNodeEntity>,
        val qrCode: String,
        val status: Int,
        val transporter: String,
        val propertyContact: String
): Serializable
