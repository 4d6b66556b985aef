/*
 * Wraps the JSON datetime string; Serializable so Java serialization can write it.
 */
package com.norvavik.amedigital.model.ingresse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IngresseDate(@SerializedName("datetime") val datetime: String) : Serializable
