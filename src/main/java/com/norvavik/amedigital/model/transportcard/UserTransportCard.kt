/*
 * Holds a transport card's type, number and user name as plain strings.
 */
package com.norvavik.amedigital.model.transportcard

data class UserTransportCard (
        val type: String,
        val number: String,
        val userName:String
)
