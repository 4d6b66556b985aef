package com.norvavik.amedigital.model.bioaccess.response

import d.g.c.a.c_2

/**
 * Holds only the value under the message key, as a non-null String.
 */
data class BioAccessErrorResponse(@c_2("message") var message: String)
