/*
 * One payment entry inside a mobile recharge request, with Gson keys set by SerializedName.
 */
package com.norvavik.amedigital.model.request

import com.norvavik.amedigital.model.enums.CashType
import com.google.gson.annotations.SerializedName

/**
 * The amount is in cents, and ccToken and ccCvv are nullable, so an entry can be built without
 * card data.
 */
data class MobileRechargePayment(
    @SerializedName("type")
    var type: CashType,
    @SerializedName("amountInCents")
    var amountInCents: Long,
    @SerializedName("ccToken")
    var ccToken: String?,
    @SerializedName("ccCvv")
    var ccCvv: String?
)
