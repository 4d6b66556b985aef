/*
 * Gson reads the carriers JSON array into a list of Carrier values.
 */
package com.norvavik.amedigital.model.response

import com.norvavik.amedigital.model.phonecredits.Carrier

import com.google.gson.annotations.SerializedName

data class GetCarriersResponse(
        @SerializedName("carriers")
        val carriers: List<Carrier>
)
