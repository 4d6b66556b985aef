/*
 * Request body listing an order's payments, with optional coupon ids that default to null.
 */
package com.norvavik.amedigital.model

data class PaymentOrderRequest(
    val payments: List<Payment>,
    val coupons: List<Long>? = null
)
