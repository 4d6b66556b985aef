/*
 * Gson-mapped data holding the old password, the new password and its repeated confirmation.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class UpdatePassword(
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("newPassword")
    val newPassword: String,
    @SerializedName("newPasswordCheck")
    val newPasswordCheck: String
)
