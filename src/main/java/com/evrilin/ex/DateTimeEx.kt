/*
 * Formats and parses dates for display, mostly as relative labels. The three item formatters share
 * one ladder: today shows the short time, yesterday a localized string, dates in the current year
 * month and day, and older ones month, day and year. They differ only in returning a String, a
 * TextValue or a TextValue2. The today, yesterday and year checks all compare against now in the
 * device's default zone, while the epoch-millisecond helpers use java.text formatters pinned to
 * Locale.US.
 */
package com.evrilin.ex

import android.content.Context
import hirondelle.date4j.DateTime
import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValuePlural
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars as toTextValueCharsV1
import com.evrilin.design.value.toTextValueResource as toTextValueResourceV1
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * These are date4j tokens, not SimpleDateFormat ones: MMM is the abbreviated month name and D the
 * unpadded day of the month, so March 5 reads "Mar 5" in an English locale.
 */
private const val FORMAT_DAY_OF_YEAR = "MMM D"

private const val FORMAT_DATE_WITH_YEAR = "MMM D, YYYY"

fun utcTimeZone(): TimeZone = TimeZone.getTimeZone("GMT")

fun defaultTimeZone(): TimeZone = TimeZone.getDefault()

/**
 * Only the today branch uses locale; the other branches fall back to the default locale through
 * their own defaults.
 */
fun DateTime.formatAsItemString(context: Context, locale: Locale = Locale.getDefault()): String =
    when {
        isToday() -> formatAsTimeOfTheDay(locale)
        isYesterday() -> context.getString(R.string.short_date_yesterday)
        isCurrentYear() -> formatAsDayOfYear()
        else -> formatAsDateWithYear()
    }

fun DateTime.formatAsTextValue(locale: Locale = Locale.getDefault()): TextValue = when {
    isToday() -> formatAsTimeOfTheDay(locale).toTextValueCharsV1()
    isYesterday() -> R.string.short_date_yesterday.toTextValueResourceV1()
    isCurrentYear() -> formatAsDayOfYear().toTextValueCharsV1()
    else -> formatAsDateWithYear().toTextValueCharsV1()
}

fun DateTime.formatAsTextValue2(locale: Locale = Locale.getDefault()): TextValue2 = when {
    isToday() -> formatAsTimeOfTheDay(locale).toTextValueChars()
    isYesterday() -> R.string.short_date_yesterday.toTextValueResource()
    isCurrentYear() -> formatAsDayOfYear().toTextValueChars()
    else -> formatAsDateWithYear().toTextValueChars()
}

/**
 * The receiver's fields are read as wall-clock time in the default zone to get an instant, which
 * DateFormat renders in the locale's short time style, such as 3:07 PM for Locale.US.
 */
fun DateTime.formatAsTimeOfTheDay(
    locale: Locale = Locale.getDefault()
): String = DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(
    Date(this.getMilliseconds(defaultTimeZone()))
)

fun Long.formatAsTimeOfTheDay(locale: Locale = Locale.getDefault()): String =
    DateTime.forInstant(this, defaultTimeZone()).formatAsTimeOfTheDay(locale)

fun DateTime.formatAsDayOfYear(locale: Locale = Locale.getDefault()): String =
    format(FORMAT_DAY_OF_YEAR, locale)

fun Long.formatAsDayOfYear(locale: Locale = Locale.getDefault()): String =
    DateTime.forInstant(this, defaultTimeZone()).formatAsDayOfYear(locale)

fun DateTime.formatAsDateWithYear(locale: Locale = Locale.getDefault()): String =
    format(FORMAT_DATE_WITH_YEAR, locale)

/**
 * isSameDayAs compares only year, month and day, so the receiver must hold a date in the default
 * zone to match the device's calendar day.
 */
private fun DateTime.isToday(): Boolean = isSameDayAs(DateTime.now(defaultTimeZone()))

private fun DateTime.isYesterday(): Boolean = isSameDayAs(
    DateTime.now(defaultTimeZone()).minusDays(1)
)

private fun DateTime.isCurrentYear(): Boolean =
    DateTime.now(defaultTimeZone()).let { this.year == it.year }

fun Long.format(
    pattern: String,
    timeZoneOffset: Long = 0L
): String = Date(this).format(pattern, timeZoneOffset)

fun Long.format(
    pattern: String,
    timeZone: TimeZone
): String = Date(this).format(pattern, timeZone)

/**
 * timeZoneOffset is milliseconds east of UTC, narrowed to Int for SimpleTimeZone; 3_600_000
 * renders one hour ahead, and the default 0 renders in UTC.
 */
fun Date.format(
    pattern: String,
    timeZoneOffset: Long = 0L
): String = format(pattern, SimpleTimeZone(timeZoneOffset.toInt(), "GMT"))

/**
 * A new SimpleDateFormat is built per call, so no formatter instance is shared between threads;
 * Locale.US keeps month and day names in English on every device.
 */
fun Date.format(
    pattern: String,
    timeZone: TimeZone
): String = SimpleDateFormat(pattern, Locale.US)
    .apply { this.timeZone = timeZone }
    .format(this)

fun String.parse(
    pattern: String,
    timeZone: TimeZone = utcTimeZone()
): Date? = SimpleDateFormat(pattern, Locale.US).apply {
    this.timeZone = timeZone
}.let {
    // Text that does not match pattern yields null instead of an exception; parsing starts at the
    // beginning and can leave trailing characters unread.
    try {
        it.parse(this)
    } catch (pe: ParseException) {
        null
    }
}

/**
 * Passes every field to date4j plus; with the default Spillover, January 31 plus one month in a
 * non-leap year overflows to March 3.
 */
fun DateTime.add(
    years: Int = 0,
    months: Int = 0,
    days: Int = 0,
    hours: Int = 0,
    minutes: Int = 0,
    seconds: Int = 0,
    nanoseconds: Int = 0,
    overflow: hirondelle.date4j.DateTime.DayOverflow = hirondelle.date4j.DateTime.DayOverflow.Spillover
): DateTime = plus(
    years, months, days, hours, minutes, seconds, nanoseconds, overflow
)

/**
 * The receiver must be a value the number formatter accepts, such as a Number. When the formatter
 * is a DecimalFormat the separator is always shown, so 5 becomes "5." in Locale.US.
 */
fun Any.formatNumber(): String {
    val format = NumberFormat.getNumberInstance()
    val decimalFormat = (format as? DecimalFormat)?.apply {
        isDecimalSeparatorAlwaysShown = true
    }

    return decimalFormat?.format(this) ?: format.format(this)
}

fun Long.formatAsMomentInPast(): TextValue2 {
    // Zero is treated as no timestamp and shown as an ellipsis.
    if (this == 0L) return TextValue2.Chars("...")

    val deltaInMillis = System.currentTimeMillis() - this

    val momentDateTime = DateTime.forInstant(this, defaultTimeZone())

    // Truncated toward zero, so 47 hours counts as 1 day.
    val deltaDays = TimeUnit.MILLISECONDS.toDays(deltaInMillis).toInt()

    return when {
        // Future timestamps give a negative delta and also land here.
        deltaInMillis < TimeUnit.SECONDS.toMillis(5L) ->
            R.string.just_now.toTextValueResource()

        // Checked before the seconds, minutes and hours branches, so a moment a few minutes ago
        // but before midnight reads as yesterday.
        momentDateTime.isYesterday() ->
            R.string.short_date_yesterday.toTextValueResource()

        deltaInMillis < TimeUnit.MINUTES.toMillis(1L) ->
            R.string.timestamp_in_past_pattern
                .toTextValueResource(
                    R.plurals.seconds
                        .toTextValuePlural(
                            TimeUnit.MILLISECONDS.toSeconds(deltaInMillis).toInt(),
                            TimeUnit.MILLISECONDS.toSeconds(deltaInMillis).toInt().toString().toTextValueChars()
                        )
                )

        deltaInMillis < TimeUnit.HOURS.toMillis(1L) ->
            R.string.timestamp_in_past_pattern
                .toTextValueResource(
                    R.plurals.minutes
                        .toTextValuePlural(
                            TimeUnit.MILLISECONDS.toMinutes(deltaInMillis).toInt(),
                            TimeUnit.MILLISECONDS.toMinutes(deltaInMillis).toInt().toString().toTextValueChars()
                        )
                )

        deltaInMillis < TimeUnit.DAYS.toMillis(1L) -> R.string.timestamp_in_past_pattern
            .toTextValueResource(
                R.plurals.hours
                    .toTextValuePlural(
                        TimeUnit.MILLISECONDS.toHours(deltaInMillis).toInt(),
                        TimeUnit.MILLISECONDS.toHours(deltaInMillis).toInt().toString().toTextValueChars()
                    )
            )

        deltaDays < 7 -> R.string.timestamp_in_past_pattern
            .toTextValueResource(
                R.plurals.days
                    .toTextValuePlural(
                        deltaDays,
                        deltaDays.toString().toTextValueChars()
                    )
            )

        // Weeks by integer division: 20 days gives 2 weeks, 29 days gives 4.
        deltaDays < 30 -> R.string.timestamp_in_past_pattern
            .toTextValueResource(
                R.plurals.weeks
                    .toTextValuePlural(
                        deltaDays / 7,
                        (deltaDays / 7).toString().toTextValueChars()
                    )
            )

        // Months count as 30 days: 200 days gives 6, and 365 days or more fall through to years.
        deltaDays < 365 -> R.string.timestamp_in_past_pattern
            .toTextValueResource(
                R.plurals.months
                    .toTextValuePlural(
                        deltaDays / 30,
                        (deltaDays / 30).toString().toTextValueChars()
                    )
            )

        else -> R.string.timestamp_in_past_pattern
            .toTextValueResource(
                R.plurals.years
                    .toTextValuePlural(
                        deltaDays / 365,
                        (deltaDays / 365).toString().toTextValueChars()
                    )
            )
    }
}
