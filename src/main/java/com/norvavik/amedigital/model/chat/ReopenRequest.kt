/*
 * Carries the reopening flag and a faqText flag that may be null.
 */
package com.norvavik.amedigital.model.chat

import com.google.gson.annotations.SerializedName

data class ReopenRequest(
    val reopening: Boolean,
    @SerializedName("faqText")
    val faqText: Boolean?
)
