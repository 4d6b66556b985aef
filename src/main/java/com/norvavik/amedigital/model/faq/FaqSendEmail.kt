/*
 * Bundles the user and the ticket sent together in a FAQ email.
 */
package com.norvavik.amedigital.model.faq

data class FaqSendEmail(
    var user: FaqUser,
    var ticket: Ticket
)
