package com.evrilin.domain.entity

import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** The page's time zone offset from UTC in milliseconds. */
fun BotTimeZone.offsetMs(): Long = TimeUnit.SECONDS.toMillis(offsetSeconds)

/** A fixed-offset time zone for the page's offset, named by its caption. */
fun BotTimeZone.toTimeZone(): TimeZone = SimpleTimeZone(offsetMs().toInt(), caption)
