/*
 * Wraps one mutable Long that Gson reads from the valueInCents key.
 */
package com.norvavik.amedigital.model.response

import com.google.gson.annotations.SerializedName

data class RechargeValue(

        @SerializedName("valueInCents")
        var valueInCents: Long
)
