/*
 * Gson model carrying a single error text read from the message key.
 */
package com.norvavik.amedigital.model.bioaccess.response

import com.google.gson.annotations.SerializedName

data class BioAccessErrorResponse(@SerializedName("message") var message: String)
