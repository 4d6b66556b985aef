/*
 * Throwable taking errorMessage, or a fixed default, as its message at construction; reassigning
 * errorMessage later leaves that message unchanged.
 */
package com.norvavik.amedigital.model.bioaccess.response

data class BioAccessErrorThrowable(
    var errorMessage: String = "Tente de novo. Se o erro persistir, fale com a gente."
) : Throwable(errorMessage)
