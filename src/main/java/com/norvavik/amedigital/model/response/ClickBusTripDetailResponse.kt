/*
 * Gson fills this from JSON with a list of ClickBusFloor entries and the scheduleId string that
 * goes with them.
 */
package com.norvavik.amedigital.model.response

import com.norvavik.amedigital.model.clickbus.ClickBusFloor

import com.google.gson.annotations.SerializedName

data class ClickBusTripDetailResponse(
        @SerializedName("floors")
        val floors: List<ClickBusFloor>,

        @SerializedName("scheduleId")
        val scheduleId: String
)
