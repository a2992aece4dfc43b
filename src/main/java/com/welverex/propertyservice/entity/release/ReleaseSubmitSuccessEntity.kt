/*
 * Result of submitting a release application: its id, validity window and property contact.
 */
package com.welverex.propertyservice.entity.release

data class ReleaseSubmitSuccessEntity(
        val applicationId: Int,
        val effectiveTimeRange: String,
        val propertyContact: String
)
