/*
 * A ticket holder's name and document, both empty by default.
 */
package com.norvavik.amedigital.model.ingresse

import java.io.Serializable

data class IngresseHolder(
    var name: String = "",
    var document: String = ""
) : Serializable
