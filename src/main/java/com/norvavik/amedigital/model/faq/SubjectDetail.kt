/*
 * Stores five string fields and implements Serializable for Java object serialization.
 */
package com.norvavik.amedigital.model.faq

import java.io.Serializable

data class SubjectDetail(
    var date: String,
    var status: String,
    var origem: String,
    var pergunta: String,
    var resposta: String
): Serializable
