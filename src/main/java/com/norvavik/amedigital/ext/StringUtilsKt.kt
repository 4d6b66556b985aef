/*
 * Validates, cleans up and reformats strings through independent extension functions. Each one
 * reads only its receiver and returns a new value. The receiver is never changed. The HTML helpers
 * pick the platform parser by API level.
 */
@file:JvmName("StringUtilsKt")

package com.norvavik.amedigital.ext

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.util.Locale
import java.util.regex.Pattern

fun String.isEmail(): Boolean {
    // The pattern is compiled again on every call. matches() must cover the whole string. The part
    // before @ takes 1 to 256 letters, digits or + . _ % - characters. The domain needs at least
    // one dot-separated label after the first, and each label must start with a letter or digit.
    val emailPattern =
        Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

    return emailPattern.matcher(this).matches()
}

/**
 * Removes every run of non-digits, so "(11) 9876-5432" gives "1198765432".
 */
fun String.onlyNumbers() = replace(Regex("\\D+"), "")

/**
 * Splits on single spaces and only raises a lowercase first character. The rest of each word is
 * kept as it is, so "hELLO world" gives "HELLO World".
 */
fun String.capitalizeWords(): String = split(" ")
    .joinToString(" ") {
        it.replaceFirstChar { next ->
            if (next.isLowerCase()) next.toString().uppercase(Locale.getDefault()) else next.toString()
        }
    }

fun String.capitalizeSentence(): String {
    var result = String()
    // Drops the empty pieces that trailing spaces would leave at the end of the list.
    val txt = split(Regex(" ")).dropLastWhile { it.isEmpty() }
    txt.forEach {
        // Empty words from adjacent spaces are kept as empty. Each word is followed by a space:
        // "hELLO wORLD" gives "Hello World ".
        result = result.plus("${it.take(1).uppercase(Locale.getDefault())}${it.drop(1).lowercase(Locale.getDefault())} ")
    }
    return result
}

fun String.formatToHtml(): String {
    return this.replace("\n", "<br />")
}

// Luhn checksum: every second digit, counted from the check digit at the end, is doubled
fun String.isCreditCardValid(): Boolean {
    val creditCard = trim()

    // Digits at even distance from the right end are summed undoubled. An empty or blank string
    // gives zero for both sums and therefore passes.
    val aux = creditCard.filterIndexed { i, _ -> (creditCard.length - 1 - i) % 2 == 0 }.map { it - '0' }.sum()
    val x = creditCard
        .filterIndexed { i, _ -> (creditCard.length - 1 - i) % 2 == 1 }
        .map {
            val number = (it - '0') * 2
            with(NumberUtils) { number.digitSum() }
        }
        .sum()

    return (x + aux) % 10 == 0
}

fun String.toHtml(): Spanned {
    // API 24 and above takes the explicit legacy mode. Older versions fall back to the deprecated
    // single-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
