/*
 * A named group of tickets. isSelected is a local flag that starts false.
 */
package com.norvavik.amedigital.model.ingresse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IngresseTicketGroup(
        @SerializedName("name") val name: String,
        @SerializedName("tickets") var tickets: List<IngresseTicket>,
        var isSelected: Boolean = false
) : Serializable
