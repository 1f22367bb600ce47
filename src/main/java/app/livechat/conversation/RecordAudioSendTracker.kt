/*
 * Gives the view model a suspend callback for a successful audio send. Each call tracks a LiveChat
 * record-audio send success event with the view model's current page and channel ids.
 */
package app.livechat.conversation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.mobile.analytics.generated.LiveChat
import com.evrilin.analytics.channelIdParam
import com.evrilin.analytics.pageIdParam
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import app.send.ConversationMeta

fun ConversationViewModel.recordAudioSendSuccessHandler(): suspend (ConversationMeta) -> Unit = {
    val tracker = analytics
    val id: Page.Id = pageId
    val channel: ChannelId = channelId
    tracker.track(LiveChat.InputBar.RecordAudio.Send.SuccessEvent(pageIdParam(id), channelIdParam(channel)))
}
