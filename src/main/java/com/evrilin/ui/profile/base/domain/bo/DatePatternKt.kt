/*
 * Date formatting, string-to-Date parsing and number formatting helpers. The formatting and
 * parsing helpers build a new SimpleDateFormat on each call with Locale.US, so month names are
 * always English.
 */
package com.evrilin.ui.profile.base.domain.bo

import com.evrilin.ex.utcTimeZone

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

fun Date.format(pattern: DatePattern, timeZone: TimeZone): String {
    val sdf = SimpleDateFormat(pattern.formatString, Locale.US)
    sdf.timeZone = timeZone
    return sdf.format(this)
}

/**
 * The offset is in milliseconds, as SimpleTimeZone expects; for example, 3_600_000 gives GMT+1,
 * and the default 0 gives plain GMT.
 */
fun Date.format(pattern: DatePattern, utcTimeZoneOffset: Long = 0L): String {
    return format(pattern, SimpleTimeZone(utcTimeZoneOffset.toInt(), "GMT"))
}


fun String.toDate() = parse("yyyy-MM-dd")
/**
 * Z expects a numeric offset such as +0300.
 */
fun String.toDateTime() = parse("yyyy-MM-dd'T'HH:mm:ssZ")

fun String.parse(pattern: String): Date? {
    val sdf = SimpleDateFormat(pattern, Locale.US)
    sdf.timeZone = utcTimeZone()
    // SimpleDateFormat.parse throws ParseException on text it cannot read rather than returning
    // null.
    return sdf.parse(this)
}

/**
 * Uses the default locale; NumberFormat throws IllegalArgumentException for values that are not
 * numbers.
 */
fun Any.formatNumber(): String {
    val nf = NumberFormat.getNumberInstance()
    if (nf is DecimalFormat) {
        // This forces a trailing separator, so 5 formats as "5." in en-US.
        nf.isDecimalSeparatorAlwaysShown = true
        return nf.format(this)
    }
    return nf.format(this)
}
