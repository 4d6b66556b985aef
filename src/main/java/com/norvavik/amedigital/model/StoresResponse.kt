/*
 * Wraps the Store list that Gson reads from the storesList key.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class StoresResponse(
    @SerializedName("storesList")
    val storesList: ArrayList<Store>
)
