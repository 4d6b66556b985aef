/*
 * Groups a desired principal, an installment due day and the selected LoanOffer under Gson key
 * names.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class LoanApplication(
      @SerializedName("desiredPrincipal") val desiredPrincipal: Long,
      @SerializedName("installmentDueDay") val installmentDueDay: Int,
      @SerializedName("selectedOffer") val selectedOffer: LoanOffer
)
