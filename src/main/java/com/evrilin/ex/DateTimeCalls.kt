package com.evrilin.ex

import java.util.Date

/** Call form `parse(text, pattern)` of [String.parse] (UTC); null when the text does not parse. */
fun parse(text: String, pattern: String): Date? = text.parse(pattern)

/** Call form `format(date, pattern, offsetMs)` of [Date.format]. */
fun format(date: Date, pattern: String, timeZoneOffset: Long): String = date.format(pattern, timeZoneOffset)

/** Call form `format(ts, pattern, timeZone)` of [Long.format] (ts in epoch milliseconds). */
fun format(ts: Long, pattern: String, timeZone: java.util.TimeZone): String = ts.format(pattern, timeZone)
