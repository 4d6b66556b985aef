/*
 * Closed error hierarchy with two singleton cases, so a when over it can be exhaustive without an
 * else branch.
 */
package com.norvavik.amedigital.ui.cabify.vouchers

/**
 * Failures of the voucher request that are the connection's, not the server's: the list screen
 * answers them with the network message instead of the server's text.
 */
sealed class TransporterError : Exception() {
    object ConnectionError : TransporterError()
    object Timeout : TransporterError()
}
