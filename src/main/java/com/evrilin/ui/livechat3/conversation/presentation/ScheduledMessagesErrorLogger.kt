/*
 * Logs a scheduled messages loading failure as a Timber warning together with its throwable.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.timber.Timber

/**
 * Logs scheduled messages loading errors
 */
internal object ScheduledMessagesErrorLogger {
    fun log(e: Throwable) {
        Timber.w(e, "Scheduled messages loading error")
    }
}
