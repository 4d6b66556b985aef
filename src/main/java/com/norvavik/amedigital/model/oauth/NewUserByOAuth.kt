/*
 * Holds phone, customer id, access token and origin for Gson; accessToken maps to the JSON key
 * "access_token", the rest to their own names.
 */
package com.norvavik.amedigital.model.oauth

import com.google.gson.annotations.SerializedName

data class NewUserByOAuth(val phone: String,
                          @SerializedName("customerId")
                          val customerId: String,
                          @SerializedName("access_token")
                          val accessToken: String,
                          val origin: String)
