/*
 * Request for a QR code: an optional amount and description plus a required string attribute map.
 */
package com.norvavik.amedigital.model

data class QrCodeWithValueRequest(
    val amount: Long?,
    val description: String?,
    val attributes: Map<String, String>
)
