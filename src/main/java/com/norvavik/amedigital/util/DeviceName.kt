/*
 * Builds a readable device label from the build manufacturer and model. The manufacturer is
 * omitted when the model already starts with it, ignoring case.
 */
package com.norvavik.amedigital.util

import android.os.Build

class DeviceName {

    companion object {

        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return when {
                // If the model already begins with the manufacturer name, only the model is used.
                // Otherwise the capitalized manufacturer is prepended with a space.
                model.toLowerCase().startsWith(manufacturer.toLowerCase()) -> capitalize(model)
                else -> capitalize(manufacturer) + " " + model
            }
        }

        private fun capitalize(s: String?): String {
            if (s == null || s.isEmpty()) {
                return ""
            }
            val first = s[0]
            // Only the first character is upper-cased. The rest of the string is left unchanged.
            return if (Character.isUpperCase(first)) {
                s
            } else {
                Character.toUpperCase(first).toString() + s.substring(1)
            }
        }
    }


}
