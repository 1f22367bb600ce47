/*
 * Builds the error callback for a confirmed unsubscribe. It casts the action to
 * ConfirmUnsubscribe, formats unsubscribe_failed with the channel's title and sends it as a
 * snackbar event. The Throwable it receives is ignored.
 */
package com.evrilin.ui.profile.channels.base.presentation

import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.Action
import app.channels.events.SnackbarAction

internal fun ChannelsViewModel.unsubscribeFailed(action: Action): suspend (Throwable) -> Unit = {
    val confirm = action as ChannelAction.ConfirmUnsubscribe
    val channel = confirm.channel
    val text = TextViewBinder.formatResource(
        R.string.unsubscribe_failed,
        args = arrayOf(channelTitle(channel)),
    )
    val snackbar = SnackbarAction(text)
    events.send(snackbar)
}
