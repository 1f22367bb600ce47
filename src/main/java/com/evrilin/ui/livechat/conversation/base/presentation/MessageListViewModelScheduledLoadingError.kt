/*
 * Logs a scheduled-message loading failure as a Timber warning and does not rethrow it.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.timber.Timber

private class MessageListViewModelScheduledLoadingError {

    operator fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Scheduled messages loading error")
    }

}
