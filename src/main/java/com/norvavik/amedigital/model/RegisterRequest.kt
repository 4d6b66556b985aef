/*
 * Describes a client registration body that Gson writes with snake_case keys such as grant_types
 * and client_uri.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

/**
 * Grant types and contacts are lists, so they become JSON arrays, while scope stays a single
 * string.
 */
data class RegisterRequest(
    @SerializedName("grant_types")
    val grantTypes: List<String>,

    @SerializedName("client_name")
    val clientName: String,

    @SerializedName("client_uri")
    val clientUri: String,

    @SerializedName("logo_uri")
    val logoUri: String,

    @SerializedName("scope")
    val scope: String,

    @SerializedName("contacts")
    val contacts: List<String>,

    @SerializedName("tos_uri")
    val tosUri: String,

    @SerializedName("policy_uri")
    val policyUri: String
)
