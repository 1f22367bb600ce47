/*
 * Holds the dialog screen's analytics name, two string keys, and the rule for setting the messages
 * info badge after a send: badges must be allowed, the payload must be Text or Sms, and the text
 * must be at least ten characters long.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Payload
import com.evrilin.ui.livechat2.domain.MessageSendDataBo
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext

internal val SCREEN_NAME = ScreenName.Dialog

const val KEY_SCHEDULED_MESSAGE_ASSIGNMENT_ALERT = "scheduled_message_assignment_alert"
const val KEY_RECORD_AUDIO_PERMANENTLY_DENIED = "record_audio_denied"

internal fun MessagesInfoBadgeContext.onTextMessageSent(canShowInfoBadge: Boolean, messageSendData: MessageSendDataBo) {
    if (!canShowInfoBadge) return
    // Any other payload type leaves the badge untouched.
    when (val payload: Payload = messageSendData.message.payload) {
        is OutPayload.Text -> tryToSetBadgeForTextMessage(payload.text, messageSendData.clientId)
        is OutPayload.Sms -> tryToSetBadgeForTextMessage(payload.text, messageSendData.clientId)
        else -> Unit
    }
}

private const val MIN_TEXT_MESSAGE_LENGTH_FOR_SNIPPET = 10

private fun MessagesInfoBadgeContext.tryToSetBadgeForTextMessage(text: String, clientId: String) {
    // Length counts UTF-16 chars: the 9-char "hello you" stops here, while a 10-char text passes
    // the client id on to tryToSetBadge.
    if (text.length < MIN_TEXT_MESSAGE_LENGTH_FOR_SNIPPET) return
    tryToSetBadge(clientId)
}
