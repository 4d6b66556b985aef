/*
 * Gson request body sending a list of UserPlanType values under the planTypes key.
 */
package com.norvavik.amedigital.model.request

import com.norvavik.amedigital.model.UserPlanType
import com.google.gson.annotations.SerializedName

data class ChangeUserPlanTypesRequest(
    @SerializedName("planTypes")
    val planTypes: List<UserPlanType>
)
