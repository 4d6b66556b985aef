/*
 * Holds a single nickname string with no further logic.
 */
package com.norvavik.amedigital.model

data class NicknameSeller (

        val nickname: String
)
