/*
 * Parses minute-precision ISO local date-time text and reformats it for display with Brazilian
 * Portuguese month names. Each call builds new formatters. Text that does not start with
 * yyyy-MM-dd'T'HH:mm makes parse throw ParseException.
 */
package com.norvavik.amedigital.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {

    /**
     * ISO Format = yyyy-MM-dd'T'HH:mm\
     */
    fun formatUpperDateTime(value: String): String {
        val locale = Locale("pt", "BR")
        val isoDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", locale).parse(value)
        // The result is the day, the abbreviated month, a dash and the time, all upper-cased.
        return SimpleDateFormat("dd MMM - HH:mm", locale).format(isoDate).toUpperCase()
    }

    /**
     * ISO Format = yyyy-MM-dd'T'HH:mm\
     */
    fun formatDateTimeLine(value: String): String {
        val locale = Locale("pt", "BR")
        val isoDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", locale).parse(value)
        // The day and month go on one line and the time on the next. The case of the month is
        // kept.
        return SimpleDateFormat("dd MMM\nHH:mm", locale).format(isoDate)
    }
}
