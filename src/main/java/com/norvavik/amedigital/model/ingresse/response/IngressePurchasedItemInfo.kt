/*
 * Ticket details that @Parcelize makes Parcelable, so they can travel in an Intent or Bundle; only
 * date may be null.
 */
package com.norvavik.amedigital.model.ingresse.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IngressePurchasedItemInfo(
    var eventAddress: IngressePurchasedEventAddress,
    var eventTitle: String,
    var ticketInfo: String,
    var date: String?,
    var holderName: String,
    val partnerCode: String
): Parcelable
