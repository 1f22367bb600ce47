/*
 * Event whose actor, flow and channelId may each be null, built on BooleanBase with false.
 */
package app.messaging

import com.evrilin.domain.entity.ChannelId

data class UserUnsubscribed(val actor: String?, val flow: String?, val channelId: ChannelId?) : BooleanBase(false) {
    override fun toString() = "UserUnsubscribed(actor=$actor, flow=$flow, channelId=$channelId)"
}
