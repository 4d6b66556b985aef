/*
 * Request body with the new message text and an option flag.
 */
package com.norvavik.amedigital.model.chat

data class NewMessageRequest(
        val message: String
        , val option: Boolean
)
