/*
 * Gson maps the JSON key cabifyTypeItems onto a list of CabifyVoucher entries.
 */
package com.norvavik.amedigital.model.response

import com.norvavik.amedigital.model.CabifyVoucher

import com.google.gson.annotations.SerializedName

data class CabifyVouchersResponse(
        @SerializedName("cabifyTypeItems")
        val cabifyTypeItems: List<CabifyVoucher>
)
