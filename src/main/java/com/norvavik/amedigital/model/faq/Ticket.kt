/*
 * Holds a subject and comment text pair; both fields are reassignable.
 */
package com.norvavik.amedigital.model.faq

data class Ticket(
    var subject: String,
    var comment: String
)
