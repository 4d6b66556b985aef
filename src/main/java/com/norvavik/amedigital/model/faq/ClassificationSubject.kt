/*
 * FAQ subject with an id, a name and an integer subjectType code.
 */
package com.norvavik.amedigital.model.faq

data class ClassificationSubject(
    var id: Int,
    var name: String,
    var subjectType: Int
)
