/*
 * Converts between the app's date string shapes and Calendar or Date values: ISO yyyy-MM-dd, ISO
 * date-time with or without seconds, and dd/MM/yyyy. It also builds relative labels and duration
 * text. Most string converters return an empty string for null or empty input, but let
 * ParseException escape on malformed text. parseDateTime is the only function here that catches
 * it, returning null. Day checks compare year, month and day fields against the midnight values
 * from todayDate and tomorrow, so time of day never matters. Formatters without an explicit locale
 * use the device default locale and time zone.
 */
package com.norvavik.amedigital.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {
    /**
     * Null or empty input yields a Calendar at the current moment. Otherwise it holds the parsed
     * day at 00:00 local time.
     */
    fun toCalendar(date: String?): Calendar {
        val cal = Calendar.getInstance()
        if (date != null  && date != "") {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val dateFormat = simpleDateFormat.parse(date)
            cal.time = dateFormat
        }
        return cal
    }

    /**
     * Only yyyy-MM-dd is reordered into dd/MM/yyyy. SimpleDateFormat is lenient by default, so an
     * out-of-range day or month rolls into the next month instead of failing.
     */
    fun toBrDate(date: String?): String {
        var dateFormat: String = ""
        if (date != null  && date != "") {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date1 = simpleDateFormat.parse(date)
            val simpleDateFormat2 = SimpleDateFormat("dd/MM/yyyy")
            dateFormat = simpleDateFormat2.format(date1)
        }
        return dateFormat
    }

    // Callers name toBrDate, formatRelativeDate and startOfToday by these names
    fun formatDate(date: String?): String = toBrDate(date)

    fun formatDateWithLabel(date: String?): String = formatRelativeDate(date)

    fun today(): Calendar = startOfToday()

    /**
     * The result has the form dd/MM/yyyy - HH:mm, with a 24-hour clock.
     */
    fun currentDateTime() : String {
        val sdf = SimpleDateFormat("dd/MM/yyyy - HH:mm")
        val cal = Calendar.getInstance()
        val currentDate = sdf.format(cal.time)

        return currentDate

    }

    // 2018-11-17 -> 17/NOV
    fun toUpperMonthDay(date: String?): String {
        var dateFormat: String = ""
        if (date != null && date != "") {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date1 = simpleDateFormat.parse(date)
            val simpleDateFormat2 = SimpleDateFormat("dd/MMM")
            // The month abbreviation comes from the device default locale, unlike formatDayMonth,
            // which forces pt-BR.
            dateFormat = simpleDateFormat2.format(date1).toUpperCase()
        }
        return dateFormat
    }

    // 2018-11-17T20:45 -> 17/11/2018 | 20:45
    fun formatDateTime(date: String?): String {
        var dateFormat: String = ""
        if (date != null && date != "") {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
            val date1 = simpleDateFormat.parse(date)
            // The input pattern stops at minutes. Because parse ignores leftover text, input that
            // also has seconds still parses and the seconds are dropped.
            val simpleDateFormat2 = SimpleDateFormat("dd/MM/yyyy | HH:mm")
            dateFormat = simpleDateFormat2.format(date1)
        }
        return dateFormat
    }

    // '2018-11-17T20:20:00' -> Date
    fun parseDateTime(date: String?): Date? {
        var dateFormat: Date? = null
        if (date != null && date != "") {
            // Single quotes are stripped so the quoted form shown above parses. Input without
            // seconds does not match the pattern and returns null instead of throwing.
            val formattedDate = date.replace("'", "")
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            dateFormat = try {
                simpleDateFormat.parse(formattedDate)
            } catch (e: ParseException) {
                null
            }
        }
        return dateFormat
    }

    // 17/11/2018 -> 2018-11-17
    fun toIsoDate(date: String): String {
        // Empty input returns empty. Text without slashes must be exactly 8 characters, or the
        // result is empty. Any other input is parsed as dd/MM/yyyy and may throw ParseException.
        var value = date
        if (value != "") {
            if (!value.contains("/")) {
                if (value.length != 8) {
                    return ""
                }
                // Slashes are inserted after the day and month digits, so 17112018 becomes
                // 17/11/2018 before parsing.
                value = value.substring(0,2) + "/" + value.substring(2,4) + "/" + value.substring(4,8)
            }
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            val dateFormat = simpleDateFormat.parse(value)
            val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd")
            value = simpleDateFormat2.format(dateFormat)
        }
        return value
    }

    /**
     * Unlike toCalendar, there is no null or empty guard. Text not starting with
     * yyyy-MM-dd'T'HH:mm throws ParseException.
     */
    fun toCalendarMinutes(date: String): Calendar {
        val cal = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
        val dateFormat = simpleDateFormat.parse(date)
        cal.time = dateFormat
        return cal
    }

    // ignoring milliseconds and seconds
    fun isTodayText(date: String?): Boolean {
        // Because it relies on parseDateTime, unparseable text or text without seconds gives false
        // instead of an exception.
        val fromDate = parseDateTime(date)
        if (fromDate != null) {
            val fromYear = fromDate.year
            val fromMonth = fromDate.month
            val fromDay = fromDate.date
            val toDate = todayDate()
            val toYear = toDate.year
            val toMonth = toDate.month
            val toDay = toDate.date
            return fromYear == toYear
                    && fromMonth == toMonth
                    && fromDay == toDay
        }
        return false
    }


    /**
     * This is true only for a later calendar year. Any date next year counts, while a later date
     * in the current year does not.
     */
    fun isYearAfterNow(date: Date) = date.year > Calendar.getInstance().time.year

    fun isToday(date: Date): Boolean {
        val fromYear = date.year
        val fromMonth = date.month
        val fromDay = date.date
        val toDate = todayDate()
        val toYear = toDate.year
        val toMonth = toDate.month
        val toDay = toDate.date
        return fromYear == toYear
                && fromMonth == toMonth
                && fromDay == toDay
    }

    /**
     * tomorrow() adds one calendar day, so on the last day of a month the expected day is the 1st
     * of the next month.
     */
    private fun isTomorrow(date: Date): Boolean {
        val fromYear = date.year
        val fromMonth = date.month
        val fromDay = date.date
        val tomorrow = tomorrow()
        val toYear = tomorrow.year
        val toMonth = tomorrow.month
        val toDay = tomorrow.date
        return fromYear == toYear
                && fromMonth == toMonth
                && fromDay == toDay
    }



    // 2018-11-17T20:42:00 -> Hoje 12:00 OR Amanhã 09:00 OR 18 DEZ 13:00
    fun formatRelativeDate(date: String?): String {
        val locale = Locale("pt", "BR")
        var dateString: String = ""
        if (date != null && date != "") {
            val formattedDate = date.replace("'", "")
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
            // Unlike parseDateTime, this parse is not wrapped, so malformed text throws
            // ParseException to the caller.
            val dateParsed = simpleDateFormat.parse(formattedDate)

            // The branches are checked in order. A date in a later year takes the year-qualified
            // pattern before the today and tomorrow checks run.
            val format = when {
                isYearAfterNow(dateParsed) -> SimpleDateFormat("dd MMM yyyy HH:mm", locale)
                isToday(dateParsed) -> SimpleDateFormat("'Hoje' HH:mm", locale)
                isTomorrow(dateParsed) -> SimpleDateFormat("'Amanhã' HH:mm", locale)
                else -> SimpleDateFormat("dd MMM HH:mm", locale)
            }
            // Case is decided separately from the pattern. The fixed-word labels keep their case,
            // while date patterns have their month abbreviation upper-cased.
            dateString = if(isToday(dateParsed) || isTomorrow(dateParsed)) {
                format.format(dateParsed)
            } else {
                format.format(dateParsed).toUpperCase()
            }
        }
        return dateString
    }

    /**
     * This is midnight at the start of the next day in the default time zone. isTomorrow compares
     * it field by field.
     */
    fun tomorrow(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    fun todayBr(): String {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        // get today date
        val calendar = Calendar.getInstance()
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * This is the same midnight as todayDate, but returned as a Calendar. today() delegates here.
     */
    fun startOfToday(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    fun todayDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * The absolute difference is truncated to whole days, so argument order does not matter and 36
     * hours apart gives 1. A daylight-saving shift can leave a span of N calendar days a few hours
     * short, which truncates to N-1.
     */
    fun daysBetween(startDate: Calendar, endDate: Calendar): Long
            = TimeUnit.MILLISECONDS.toDays(
            Math.abs(endDate.timeInMillis - startDate.timeInMillis))

    fun formatDayMonth(date: Date): String {
        val simpleDateFormat = SimpleDateFormat("dd/MMM", Locale("pt", "BR"))
        return simpleDateFormat.format(date).toUpperCase()
    }

    fun formatCalendar(cal: Calendar?): String {
        // A null calendar gives an empty string. Otherwise the result is dd/MM/yyyy in the default
        // time zone.
        val time = cal?.time ?: return ""
        return SimpleDateFormat("dd/MM/yyyy").format(time)
    }

    /**
     * For example, 1500 minutes is 25 hours, which gives "1 d 1 h ". Zero minutes gives an empty
     * string.
     */
    fun formatMinutes(minutes: Long) : String {
        return formatDuration(TimeUnit.MINUTES.toMillis(minutes))
    }

    // dd/MM/yyyy
    fun formatDateParts(day: Int, month: Int, year: Int) : String {
        val formatDay = String.format("%02d", day)
        // The month is 0-based, as in Calendar.MONTH, so day 5 and month 0 give 05/01/ followed by
        // the unpadded year.
        val formatMonth = String.format("%02d", month + 1)
        return "$formatDay/$formatMonth/$year"
    }

    // MM/yyyy
    fun formatMonthYear(month: Int, year: Int) : String {
        val formatMonth = String.format("%02d", month + 1)
        return "$formatMonth/$year"
    }

    // dd/MM/yyyy + days
    fun addDays(date: String, days: Int): String {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        val cal = Calendar.getInstance()
        // Malformed text throws ParseException. cal.add rolls across month and year ends, and
        // negative days subtract, so 31/01 plus 1 gives 01/02.
        cal.time = simpleDateFormat.parse(date)
        cal.add(Calendar.DATE, days)

        return simpleDateFormat.format(cal.time)
    }

    fun formatIsoCalendar(calendar: Calendar): String {
        return SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
    }

    // milliseconds -> "X d Y h Z m ", leaving out zero parts
    private fun formatDuration(ms: Long) : String {
        // Example: 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, which gives "1 d 1 h 1 m
        // ". Leftover seconds are dropped, a negative input gives an empty string, and the
        // trailing space is kept.
        val min = (1000 * 60).toLong()
        val h = 60 * min
        val d = 24 * h
        val days = ms / d
        var x = ms % d
        val hours = x / h
        x = x % h
        val minutes = x / min
        var info = ""

        if (days > 0) {
            info += "$days d "
        }
        if (hours > 0) {
            info += "$hours h "
        }
        if (minutes > 0) {
            info += "$minutes m "
        }
        return info
    }

    fun todayFormatted(): String {
        val today: Date = Calendar.getInstance().time

        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return simpleDateFormat.format(today)
    }
}
