/*
 * When invoked with a MessageSendDataBo, passes it and the current showMessageInfoOnboardingStory
 * value to messagesInfoBadgeContext.onTextMessageSent.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.livechat2.domain.MessageSendDataBo

class TextMessageSentHandler(private val model: MessageListViewModel3) : (MessageSendDataBo) -> Unit {

    override fun invoke(msgSendData: MessageSendDataBo) {

        model.messagesInfoBadgeContext.onTextMessageSent(
            model.showMessageInfoOnboardingStory.value as Boolean,
            msgSendData
        )
    }
}
