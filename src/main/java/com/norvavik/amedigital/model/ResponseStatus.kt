/*
 * Reports success or failure with an optional title, message and error text.
 */
package com.norvavik.amedigital.model

data class ResponseStatus(
    val success: Boolean,
    var title: String? = "",
    var message: String?,
    val error: String? = null
) {
    /**
     * Leaves title empty and error null.
     */
    constructor(success: Boolean, message: String?) : this(success, "", message, null)
}
