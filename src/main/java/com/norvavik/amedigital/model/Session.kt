/*
 * Holds one mutable creation time as a Long.
 */
package com.norvavik.amedigital.model

data class Session(
    var creationDate: Long
)
