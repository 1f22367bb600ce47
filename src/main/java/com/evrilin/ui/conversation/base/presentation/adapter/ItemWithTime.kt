/*
 * Turns a timestamp into a time-of-day label: the conversion runs once, and the formatting runs on
 * each read.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.toDateTime
import com.evrilin.ex.formatAsTimeOfTheDay

abstract class ItemWithTime(val timestamp: Long) {
    private val dateTime = timestamp.toDateTime()

    val displayTime: String
        get() = dateTime.formatAsTimeOfTheDay()
}
