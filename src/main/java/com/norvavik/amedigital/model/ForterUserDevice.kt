/*
 * Builds the device description that is sent as JSON through Gson, whose serialized names are
 * userAgent and mobileUid. It pairs a user-agent string with the device id that the Forter SDK
 * returns for the given Context.
 */
package com.norvavik.amedigital.model

import android.content.Context
import android.os.Build
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils
import com.google.gson.annotations.SerializedName

data class ForterUserDevice(@SerializedName("userAgent") val userAgent: String,
                            @SerializedName("mobileUid") val mobileUid: String) {

    companion object {
        fun getForterUserDevice(context: Context): ForterUserDevice {
            // Build and app version are fixed text, and only the Android SDK level is filled in at
            // runtime.
            val userAgent = "build:103; app version:1.22.0; system version:${Build.VERSION.SDK_INT}"
            val mobileUid = ForterIntegrationUtils.getDeviceUID(context)

            return ForterUserDevice(
                    userAgent = userAgent,
                    mobileUid = mobileUid
            )
        }
    }
}
