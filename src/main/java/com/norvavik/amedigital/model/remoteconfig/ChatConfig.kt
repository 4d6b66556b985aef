/*
 * Holds two lock flags, general and Black Friday, with the title, description and button text of
 * an alert.
 */
package com.norvavik.amedigital.model.remoteconfig

data class ChatConfig(
        val locked: Boolean,
        val alertMessageTitle: String,
        val alertMessageDescription: String,
        val alertMessageButtonDefault: String,
        val isBlackFridayLocked: Boolean
)
