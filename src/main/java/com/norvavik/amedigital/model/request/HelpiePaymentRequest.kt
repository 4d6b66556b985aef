/*
 * Request body for a Helpie service payment, made of an address, an amount, the scheduled service
 * details and the chosen payments, with each property mapped to a JSON key by Gson's
 * SerializedName.
 */
package com.norvavik.amedigital.model.request

import com.norvavik.amedigital.model.HelpieAddress
import com.norvavik.amedigital.model.HelpiePriceHour
import com.google.gson.annotations.SerializedName

/**
 * Only payments is a var, so it can be reassigned after construction, and its JSON key is
 * paymentMethods rather than its Kotlin name.
 */
data class HelpiePaymentRequest(
    @SerializedName("address")
    val address : HelpieAddress?,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("hourAmount")
    val hourAmount: HelpiePriceHour.HelpieHour?,
    @SerializedName("idSkill")
    val idSkill: Long?,
    @SerializedName("serviceDescription")
    val serviceDescription: String,
    @SerializedName("serviceScheduleDate")
    val serviceScheduleDate: String,
    @SerializedName("serviceSubject")
    val serviceSubject: String?,
    @SerializedName("paymentMethods")
    var payments: List<HelpiePayment>
)
