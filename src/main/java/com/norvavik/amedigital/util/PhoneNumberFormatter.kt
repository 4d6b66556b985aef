/*
 * Strips brackets, plus signs, dashes and whitespace, then keeps at most eleven characters; "+1
 * (234) 567-8901-23" becomes "1234567890123", cut to "12345678901".
 */
package com.norvavik.amedigital.util

object PhoneNumberFormatter {
    fun formatPhoneNumber(mPhoneNumber: String): String {
        return mPhoneNumber.replace("(", "")
            .replace(")", "")
            .replace("+", "")
            .replace("-", "")
            .replace(" ","")
            .trim()
            .replace("\\s".toRegex(), "")
            .trim()
            .let { it.substring(0, if (it.length > 11) 11 else it.length) }
            .trim()
            .trim()
    }
}
