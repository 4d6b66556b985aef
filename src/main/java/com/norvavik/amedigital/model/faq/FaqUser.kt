/*
 * Identifies the FAQ user by id, name and email address.
 */
package com.norvavik.amedigital.model.faq

data class FaqUser(
    var id: String,
    var name: String,
    var email: String
)
