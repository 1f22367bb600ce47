/*
 * Stateless date and time helpers that read the clock and the default time zone on each call.
 * formatRelativeDate and formatRelativeTime pick their text through ordered checks, and the first
 * match wins: time only, yesterday, then month-day or long pattern, or elapsed-time buckets from
 * just now up to years. Both formatters depend on isYesterday, which rebuilds the previous
 * calendar date from a day number. The java.text helpers format and parse with Locale.US in an
 * explicit zone. plusInterval shifts an a_2 by stepping an e_2 field by field.
 */
package app.util5

import android.content.Context
import app.ui.attachments.ComposeUtils
import com.evrilin.R
import hb.a_2
import hb.e_2
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import textvalue.CharSequenceText
import textvalue.Text
import w2.Preconditions

object DateTimeUtils2 {
    private const val SHORT_TIMESTAMP_FORMAT = "MMM D, YYYY"

    val gmtTimeZone: TimeZone
        get() = TimeZone.getTimeZone("GMT")

    val defaultTimeZone: TimeZone
        get() = TimeZone.getDefault()

    /**
     * Adds three months and thirty minutes to [dateTime]; a set bit in [defaultsMask]
     * (0x2 for the months, 0x10 for the minutes) leaves that part at zero.
     */
    fun plusInterval(dateTime: a_2, defaultsMask: Int): a_2? {
        val months = if ((defaultsMask and 2) != 0) 0 else 3
        val minutes = if ((defaultsMask and 0x10) != 0) 0 else 30
        val interval = e_2(dateTime, 3)
        // interval.a set to true sends both later branches down their adding side, and zeroing c,
        // e, f, h and i leaves only the month and minute counts to cause steps.
        interval.a = true
        interval.c = 0
        interval.d = months
        interval.e = 0
        interval.f = 0
        interval.g = minutes
        interval.h = 0
        interval.i = 0
        e_2.a("Year", 0)
        e_2.a("Month", interval.d)
        e_2.a("Day", interval.e)
        e_2.a("Hour", interval.f)
        e_2.a("Minute", interval.g)
        e_2.a("Second", interval.h)

        val nanos = interval.i
        if (nanos < 0 || nanos > 999999999) {
            Preconditions.fail("Nanosecond interval is not in the range 0..999999999")
            return null
        }

        if (interval.a) {
            interval.j = interval.j + interval.c
        } else {
            interval.j = dateTime.a - interval.c
        }
        // One interval.f() call per unit of interval.d, run before the overflow check so that
        // check compares interval.l with a_2.m of the values reached after these calls.
        repeat(interval.d) { interval.f() }

        val daysInMonth = a_2.m(interval.j, interval.k)
        // interval.b picks what happens when interval.l passes daysInMonth: 4 throws, 1 clamps, 2
        // restarts at 1 and then calls interval.b(), 3 keeps the excess and then calls
        // interval.b(). For example, l 31 against 28 days becomes 28 under 1 and 3 under 3, and
        // any other policy value leaves l unchanged.
        if (interval.l > daysInMonth) {
            when (interval.b) {
                4 -> throw RuntimeException(
                    "Day Overflow: Year:" + interval.j + " Month:" + interval.k + " has " + daysInMonth +
                        " days, but day has value:" + interval.l +
                        " To avoid these exceptions, please specify a different DayOverflow policy."
                )
                2 -> {
                    interval.l = 1
                    interval.b()
                }
                1 -> interval.l = daysInMonth
                3 -> {
                    interval.l = interval.l - daysInMonth
                    interval.b()
                }
            }
        }
        repeat(interval.e) { interval.c() }
        repeat(interval.f) { interval.d() }
        repeat(interval.g) { interval.e() }
        repeat(interval.h) { interval.g() }

        if (interval.a) {
            interval.p = interval.p + interval.i
        } else {
            interval.p = interval.p - interval.i
        }
        // carry nanoseconds over into seconds
        if (interval.p > 999999999) {
            interval.g()
            interval.p = interval.p - 1000000000
        } else if (interval.p < 0) {
            interval.g()
            interval.p = interval.p + 1000000000
        }
        return a_2(interval.j, interval.k, interval.l, interval.m, interval.n, interval.o, interval.p)
    }

    fun formatWithOffset(date: Date, pattern: String, offset: Long): String {
        // SimpleTimeZone takes its raw offset in milliseconds, so 3,600,000 means one hour ahead
        // of GMT; toInt() wraps offsets beyond the Int range.
        return formatDate(date, pattern, SimpleTimeZone(offset.toInt(), "GMT"))
    }

    fun formatDate(date: Date, pattern: String, timeZone: TimeZone): String {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe, and
        // Locale.US keeps month names and digits independent of the device language.
        val formatter = SimpleDateFormat(pattern, Locale.US)
        formatter.setTimeZone(timeZone)

        return formatter.format(date)
    }

    fun formatLongDate(dateTime: a_2): String {
        return dateTime.i(SHORT_TIMESTAMP_FORMAT, Locale.getDefault())
    }

    fun formatMonthDay(
        dateTime: a_2
    ): String = dateTime.i("MMM D", Locale.getDefault())
    fun formatRelativeDate(dateTime: a_2, context: Context): String {
        val currentLocale = Locale.getDefault()
        val today = a_2.q(defaultTimeZone)
        if (dateTime.p(today)) { // only time
            return formatTime(dateTime, currentLocale)
        }
        if (isYesterday(dateTime)) {
            return context.getString(R.string.short_date_yesterday)
        }

        val nowDateTime = a_2.q(defaultTimeZone)
        val isCurrentYear = dateTime.a == nowDateTime.a

        return if (isCurrentYear) {
            dateTime.let(DateTimeUtils2::formatMonthDay)
        } else {
            dateTime.let(DateTimeUtils2::formatLongDate)
        }
    }

    fun formatRelativeTime(timestamp: Long): Text {
        // A zero timestamp shows an ellipsis instead of a span measured from the epoch.
        if(timestamp == 0L){
            return CharSequenceText("...")
        }

        // A timestamp in the future makes millis negative, which lands in the just-now case below.
        var millis = System.currentTimeMillis() - timestamp

        val dateTime = a_2.h(timestamp, defaultTimeZone)

        val days = TimeUnit.MILLISECONDS.toDays(millis).toInt()
        if (millis < 5000L) {
            return ComposeUtils.createEmptySpan(R.string.just_now)
        }

        // This runs before the seconds, minutes and hours buckets, so any timestamp isYesterday
        // accepts shows the yesterday string even when it is only minutes old.
        if (isYesterday(dateTime)) {
            return ComposeUtils.createEmptySpan(R.string.short_date_yesterday)
        }

        if (millis < 60000L) {
            val timeFromNow = TimeUnit.MILLISECONDS.toSeconds(millis).toInt()

            return ComposeUtils.createSpanFromParts(
                R.string.timestamp_in_past_pattern,
                ComposeUtils.createSpanGroup(
                    R.plurals.seconds,
                    timeFromNow,
                    ComposeUtils.createTextSpan(timeFromNow.toString())
                )
            )
        }

        if (millis < 3600000L) {
            val timeFromNow = TimeUnit.MILLISECONDS.toMinutes(millis).toInt()
            return ComposeUtils.createSpanFromParts(
                R.string.timestamp_in_past_pattern,
                ComposeUtils.createSpanGroup(
                    R.plurals.minutes,
                    timeFromNow,
                    ComposeUtils.createTextSpan(timeFromNow.toString())
                )
            )
        }

        if (millis < 86400000L) {
            val timeFromNow = TimeUnit.MILLISECONDS.toHours(millis).toInt()
            return ComposeUtils.createSpanFromParts(
                R.string.timestamp_in_past_pattern,
                ComposeUtils.createSpanGroup(
                    R.plurals.hours,
                    timeFromNow,
                    ComposeUtils.createTextSpan(timeFromNow.toString())
                )
            )
        }

        if (days < 7) {
            return ComposeUtils.createSpanFromParts(
                R.string.timestamp_in_past_pattern,
                ComposeUtils.createSpanGroup(
                    R.plurals.days,
                    days,
                    ComposeUtils.createTextSpan(days.toString())
                )
            )
        }

        if (days < 30) {
            val weeks = days / 7
            return ComposeUtils.createSpanFromParts(
                R.string.timestamp_in_past_pattern,
                ComposeUtils.createSpanGroup(
                    R.plurals.weeks,
                    weeks,
                    ComposeUtils.createTextSpan(weeks.toString())
                )
            )
        }

        if (days < 365) {
            // Days 30 to 364 give 1 to 12 months, e.g. 364 / 30 = 12, so a span just under a year
            // can read as 12 months.
            val months = days / 30
            return ComposeUtils.createSpanFromParts(
                R.string.timestamp_in_past_pattern,
                ComposeUtils.createSpanGroup(
                    R.plurals.months,
                    months,
                    ComposeUtils.createTextSpan(months.toString())
                )
            )
        }

        // Fixed 365-day years ignore leap days, e.g. 730 days gives 2 and 729 gives 1.
        val years = days / 365
        return ComposeUtils.createSpanFromParts(
            R.string.timestamp_in_past_pattern,
            ComposeUtils.createSpanGroup(
                R.plurals.years,
                years,
                ComposeUtils.createTextSpan(years.toString())
            )
        )
    }

    fun formatTime(dateTime: a_2, locale: Locale): String {
        // Date takes epoch milliseconds, so the value from dateTime.k in the default zone is used
        // as that instant.
        return DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(dateTime.k(defaultTimeZone)))
    }

    /**
     * Compares the date with the current moment moved back by one day.
     */
    fun isYesterday(dateTime: a_2): Boolean {
        val now = a_2.q(defaultTimeZone)
        now.g()
        now.g()

        // calendar date of the day before the current one, from its day number
        val date = now.d() - -68568
        val ncent = 4 * date / 146097
        val ndate = date - (146097 * ncent + 3) / 4
        val nyear = 4000 * (ndate + 1) / 1461001
        val yearday = ndate - 1461 * nyear / 4 + 31
        val nmonth = 80 * yearday / 2447
        val day = yearday - 2447 * nmonth / 80
        // nmonth2 is 1 only when nmonth is 11 or 12; it then lifts the year by one and takes 12
        // off the month, so nmonth 11 gives month 1 and nmonth 10 gives month 12.
        val nmonth2 = nmonth / 11
        val year = 100 * (ncent - 49) + nyear + nmonth2
        val month = nmonth + 2 - 12 * nmonth2

        val previousDay = a_2(year, month, day, null, null, null, null)

        // previousDay is used only for its a, b and c; now's d, e, f and g fill the positions
        // previousDay left null before dateTime.p compares.
        val sameTimePreviousDay = a_2(previousDay.a, previousDay.b, previousDay.c, now.d, now.e, now.f, now.g)
        return dateTime.p(sameTimePreviousDay)
    }

    fun parseDate(sDate: String, format: String): Date? {
        val utc = gmtTimeZone
        // The constructor sits outside the try, so an invalid pattern throws
        // IllegalArgumentException instead of returning null.
        val sdf = SimpleDateFormat(format, Locale.US)
        sdf.timeZone = utc

        try {
            // Fields are read as GMT, and parse(String) needs only a leading match, so valid text
            // followed by extra characters still parses.
            return sdf.parse(sDate)
        } catch (e: ParseException) {
            // unparsable input yields null
        }

        return null
    }
}
