/*
 * Gson maps one floor's integer id and its list of seats from JSON.
 */
package com.norvavik.amedigital.model.clickbus

import com.google.gson.annotations.SerializedName

data class ClickBusFloor(
    @SerializedName("floorId") val floorId: Int,
    @SerializedName("seats") val seats: List<ClickBusSeat>
)
