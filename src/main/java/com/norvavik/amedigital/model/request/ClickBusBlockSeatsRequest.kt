/*
 * Gson request body naming the seats to block for a departure and, when not null, a return trip.
 */
package com.norvavik.amedigital.model.request

import com.google.gson.annotations.SerializedName

data class ClickBusBlockSeatsRequest(
    @SerializedName("seatsForDeparture")
    val seatsForDeparture: ClickBusSeatsToBlock,
    @SerializedName("seatsForReturn")
    val seatsForReturn: ClickBusSeatsToBlock?
)
