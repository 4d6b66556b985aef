/*
 * Holds the purchased events that Gson reads from the JSON "result" array.
 */
package com.norvavik.amedigital.model.ingresse.response

import com.google.gson.annotations.SerializedName

data class IngressePurchasedEventsResponse(
    @SerializedName("result")
    val result: ArrayList<IngressePurchasedEvent>? = arrayListOf()
)
