package com.norvavik.amedigital.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Only this boolean is mapped, from the JSON key hasMessages.
 */
data class BadgeResponse(
    @field:SerializedName("hasMessages")
    val hasMessages: Boolean //Flag para Identificar se existe alguma Nova Conversa
)
