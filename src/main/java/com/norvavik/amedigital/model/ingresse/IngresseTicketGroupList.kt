/*
 * The groups the user picked, plus a total that starts at zero.
 */
package com.norvavik.amedigital.model.ingresse

import java.io.Serializable

data class IngresseTicketGroupList(
    val selectedGroups: ArrayList<IngresseTicketGroup>,
    var totalValue: Long = 0
) : Serializable
