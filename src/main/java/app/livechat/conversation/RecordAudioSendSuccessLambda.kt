/*
 * Suspend callback that tracks a successful recorded-audio send under LiveChat analytics. It
 * reports the presenter's page id as the account and its channel id as the channel.
 */
package app.livechat.conversation

import app.send.ConversationMeta
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationInputViewModel
import com.mobile.analytics.generated.LiveChat

class RecordAudioSendSuccessLambda(
    private val presenter: ConversationInputViewModel,
) : suspend (ConversationMeta) -> Unit {

    /**
     * Unlike the file-send callbacks, this one also sends the channel. The meta argument is
     * ignored.
     */
    override suspend fun invoke(meta: ConversationMeta) {
        presenter.analytics.track(
            LiveChat.InputBar.RecordAudio.Send.SuccessEvent(
                presenter.pageId.toAccountIdParam(),
                presenter.channelId.toChannelParam(),
            )
        )
    }
}
