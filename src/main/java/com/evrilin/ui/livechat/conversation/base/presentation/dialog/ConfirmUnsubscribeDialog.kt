/*
 * Shows a confirmation alert before unsubscribing from a channel. The title embeds the channel's
 * display name. Facebook gets a fixed message, while every other channel uses a pattern that
 * includes its name. Only acceptance is forwarded, to callbacks.onUnsubscribeConfirmed.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.evrilin.R
import com.evrilin.design.compose.dialog.alert.AlertDialog
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.toChannelNameValue
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationDialogVs

@Composable
fun ConfirmUnsubscribeDialog(
    state: ConversationDialogVs.ConfirmUnsubscribe,
    callbacks: ConfirmUnsubscribeDialogCallbacks
) {
    // Needed because the channel name value resolves its text through getString(context) rather
    // than stringResource.
    val context = LocalContext.current
    val title = stringResource(
        R.string.channel_unsubscribe_confirmation_title_pattern,
        state.channel.toChannelNameValue().getString(context)
    )
    // Facebook is the only channel with its own wording, and any other ChannelId falls through to
    // the generic pattern.
    val message = if (state.channel == ChannelId.Facebook) {
        stringResource(id = R.string.channel_unsubscribe_fb_confirmation_message)
    } else {
        stringResource(
            id = R.string.channel_unsubscribe_confirmation_message_pattern,
            state.channel.toChannelNameValue().getString(context)
        )
    }
    val confirmButtonText = stringResource(id = R.string.channel_unsubscribe_confirmation_accept)
    val cancelButtonText = stringResource(id = R.string.channel_unsubscribe_confirmation_decline)

    AlertDialog(
        title = title,
        text = message,
        acceptButtonText = confirmButtonText,
        declineButtonText = cancelButtonText,
        onAccept = callbacks::onUnsubscribeConfirmed
    )
}
