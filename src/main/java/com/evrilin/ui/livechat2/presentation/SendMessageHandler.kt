/*
 * When a message is sent, passes its data and the current value of showMessageInfoOnboardingStory,
 * read at the moment of the call, to the view model's messagesInfoBadgeContext.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.livechat2.domain.MessageSendDataBo

internal class SendMessageHandler(
    private val model: MessageListViewModel2
) : (MessageSendDataBo) -> Unit {

    override fun invoke(msgSendData: MessageSendDataBo) {
        model.messagesInfoBadgeContext.onTextMessageSent(model.showMessageInfoOnboardingStory.value, msgSendData)
    }
}
