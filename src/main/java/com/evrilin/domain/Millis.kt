package com.evrilin.domain

import hirondelle.date4j.DateTime
import com.evrilin.ex.defaultTimeZone

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Converts millis to a time string in the given format.
 *
 * @param locale by default Locale.US
 * @see [DateTime.format]
 */
fun Long.displayTime(format: String, locale: Locale = Locale.US): String =
    toDateTime().format(format, locale)

/**
 * Converts millis to DateTime.
 *
 * @param timezone by default [defaultTimeZone]
 * @see [DateTime.forInstant]
 */
fun Long.toDateTime(timezone: TimeZone = defaultTimeZone()): DateTime =
    DateTime.forInstant(this, timezone)

/**
 * Converts millis to hours(not just 24 hours of day).
 *
 * @see [TimeUnit.MILLISECONDS]
 * @see [TimeUnit.toHours]
 */
fun Long.toHours() = TimeUnit.MILLISECONDS.toHours(this)

/**
 * Converts millis to minutes(not just 60 minutes of hour).
 *
 * @see [TimeUnit.MILLISECONDS]
 * @see [TimeUnit.toMinutes]
 */
fun Long.toMinutes() = TimeUnit.MILLISECONDS.toMinutes(this)

/**
 * Converts millis to seconds(not just 60 seconds of minute).
 *
 * @see [TimeUnit.MILLISECONDS]
 * @see [TimeUnit.toSeconds]
 */
fun Long.toSeconds() = TimeUnit.MILLISECONDS.toSeconds(this)

/**
 * Converts millis to whole days.
 *
 * @see [TimeUnit.MILLISECONDS]
 * @see [TimeUnit.toDays]
 */
fun Long.toDays() = TimeUnit.MILLISECONDS.toDays(this)

/**
 * Millis of the start of the day (whole days since epoch, without the time part).
 */
fun Long.rawDateMillis(): Long = this - rawTimeMillis()

/**
 * Millis elapsed since the start of the day (time part only).
 */
fun Long.rawTimeMillis(): Long = this - (toDays() * TimeUnit.DAYS.toMillis(1))

/**
 * Compares calendar days in the default time zone, not UTC, so 23:30 and 00:30 the next local day
 * differ despite being an hour apart.
 */
fun sameDay(ts1: Long, ts2: Long): Boolean {
    // One zone for both calendars; separate zones could put the same instant on different dates.
    val zone = defaultTimeZone()
    val calendar1 = GregorianCalendar(zone).apply {
        timeInMillis = ts1
    }
    val calendar2 = GregorianCalendar(zone).apply {
        timeInMillis = ts2
    }
    // Year is compared as well, so day 10 of two different years is not the same day.
    return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
        calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
}
