/*
 * Returns the bot time zone flow for the view model's page by passing model.pageId to the use case
 * on each invoke.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import kotlinx.coroutines.flow.Flow

private class BotTimeZoneLoader(private val model: MessageListViewModel3, private val botTimeZoneUC: ObserveBotTimeZoneUC) {

    suspend operator fun invoke(): Flow<BotTimeZone> = botTimeZoneUC(model.pageId)
}
