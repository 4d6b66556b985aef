/*
 * Holds one device contact's id, name, phone numbers and optional photo.
 */
package com.norvavik.amedigital.model

import android.graphics.Bitmap

data class ContactAndroid(
    val id: Long,
    val name: String,
    val phoneNumbers: List<String>,
    val photo: Bitmap?,
)
