/*
 * Gson reads the "values" JSON array into a reassignable list of RechargeValue.
 */
package com.norvavik.amedigital.model.response

import com.google.gson.annotations.SerializedName

data class ValuesToRechargeResponse(
    @SerializedName("values")
    var values: List<RechargeValue>
)
