package com.norvavik.amedigital.model

/**
 * Body of a request that carries only a value in cents.
 */
data class OnlyValueRequest(
    val value: Long
)
