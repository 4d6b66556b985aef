/*
 * Holds a chat's status together with its mutable message list.
 */
package com.norvavik.amedigital.model.chat

import com.norvavik.amedigital.model.enums.ChatStatusEnum

data class ChatResponse(
        val status: ChatStatusEnum,
        val messages: MutableList<Message>
)
