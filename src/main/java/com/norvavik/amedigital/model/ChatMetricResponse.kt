package com.norvavik.amedigital.model

/**
 * Plain data holder carrying a single status string and nothing else.
 */
data class ChatMetricResponse(val status: String)
