package com.evrilin.ui.livechat2.presentation

import com.evrilin.timber.Timber

/** Logs a warning when loading scheduled messages fails */
internal class MessageListScheduledLoadingErrorLogger {

    suspend operator fun invoke(throwable: Throwable) {
        // Only logs at warn level; the failure is not rethrown here.
        Timber.w(throwable, "Scheduled messages loading error")
    }
}
