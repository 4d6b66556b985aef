/*
 * Models an offered loan mapped from JSON by Gson. The property rebelBank is read from the JSON
 * key bank. The mutable searchStatus has no JSON annotation and starts as SUCCESS.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class LoanOffered @JvmOverloads constructor(
    @field:SerializedName("id")
    val id: String = "",
    @field:SerializedName("walletOrderId")
    val walletOrderId: String = "",
    @field:SerializedName("status")
    val status: LoanOfferedStatus? = null,
    @field:SerializedName("expiresAt")
    val expiresAt: String = "",
    @field:SerializedName("createdAt")
    val createdAt: String = "",
    @field:SerializedName("application")
    val application: LoanOfferedApplication? = null,
    @field:SerializedName("person")
    val person: LoanPerson? = null,
    @field:SerializedName("bank")
    val rebelBank: RebelBank? = null,

    var searchStatus: LoanOfferedSearchStatus = LoanOfferedSearchStatus.SUCCESS
){
    /**
     * Outcome kept in searchStatus; it stays SUCCESS unless code reassigns it.
     */
    enum class LoanOfferedSearchStatus {
        SUCCESS, NOT_FOUND, EXPIRED
    }
}
