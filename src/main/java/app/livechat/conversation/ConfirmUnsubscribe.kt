/*
 * Confirmation action carrying the channel to unsubscribe from, compared by value.
 */
package app.livechat.conversation

import app.confirm.ConfirmAction
import com.evrilin.domain.entity.ChannelId

data class ConfirmUnsubscribe(val channel: ChannelId) : ConfirmAction
