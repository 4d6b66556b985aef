/*
 * Groups the passengers and seats to block on one ClickBus schedule, identified by scheduleId, for
 * Gson serialization.
 */
package com.norvavik.amedigital.model.request

import com.norvavik.amedigital.model.clickbus.ClickBusPassenger
import com.norvavik.amedigital.model.clickbus.ClickBusSeat
import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that the passengers and seats lists have matching sizes.
 */
data class ClickBusSeatsToBlock(
    @SerializedName("passengers")
    val passengers: List<ClickBusPassenger>,
    @SerializedName("scheduleId")
    val scheduleId: String,
    @SerializedName("seats")
    val seats: List<ClickBusSeat>
)
