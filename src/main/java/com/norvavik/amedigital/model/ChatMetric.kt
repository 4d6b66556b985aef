/*
 * Plain data record pairing a user and question with a status; origin defaults to 2.
 */
package com.norvavik.amedigital.model

data class ChatMetric(
    val userId: String?,
    val questionId: Int,
    val status: Int,
    val origin: Int = 2
)
