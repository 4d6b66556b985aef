/*
 * Answers connectivity questions through ConnectivityManager's deprecated NetworkInfo queries. It
 * also builds an HTTP Basic authorization header value.
 */
package com.norvavik.amedigital.util

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64

object NetworkUtils {

    @Suppress("DEPRECATION")
    fun isWifiOrMobileConnected(context: Context) : Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Every known network is scanned, not just the active one. Only WIFI or MOBILE type names
        // count, and only when fully connected, so other network types never make this true.
        val activityNetworks = connectivityManager.allNetworkInfo
        var isWifi = false
        var isMobile = false
        for (networkInfo in activityNetworks) {
            if (networkInfo.typeName.equals("WIFI", ignoreCase = true)) {
                if (networkInfo.isConnected) {
                    isWifi = true
                }
            }
            if (networkInfo.typeName.equals("MOBILE", ignoreCase = true)) {
                if (networkInfo.isConnected) {
                    isMobile = true
                }
            }
        }
        return isWifi || isMobile
    }

    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Unlike isWifiOrMobileConnected, only the active network is checked, of any type, and a
        // connection still being set up also counts.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    fun basicAuthHeader(username: String, password: String): String {
        // Joins the username and password with a colon and encodes them as UTF-8 Base64. NO_WRAP
        // keeps the encoded value on one line, with no trailing newline, as a header needs.
        return "Basic " + Base64.encodeToString("$username:$password".toByteArray(),
            Base64.NO_WRAP)
    }
}
