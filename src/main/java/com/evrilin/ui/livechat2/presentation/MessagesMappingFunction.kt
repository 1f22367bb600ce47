/*
 * Binds a MessageListMapper to a fixed info-badge context and bot time zone. The result is a
 * one-argument function that maps each message list to display items with those same settings.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Message
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext

private class MessagesMappingFunction(
    private val mapper: MessageListMapper,
    private val infoBadgeContext: MessagesInfoBadgeContext.Data,
    private val btz: BotTimeZone,
) : (List<Message>) -> List<ItemVs> {
    override fun invoke(msgs: List<Message>): List<ItemVs> =
        mapper.map(msgs, infoBadgeContext, btz)
}
