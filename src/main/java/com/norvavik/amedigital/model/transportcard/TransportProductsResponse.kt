/*
 * Wraps a flat list of transport products that is not grouped by modal type.
 */
package com.norvavik.amedigital.model.transportcard

data class TransportProductsResponse (
    val products: List<TransportProduct>
)
