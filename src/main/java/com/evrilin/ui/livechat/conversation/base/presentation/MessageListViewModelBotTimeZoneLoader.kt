/*
 * Returns the bot time zone stream for the view model's page by calling the observe use case with
 * its pageId.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import kotlinx.coroutines.flow.Flow

@Suppress("unused")
private class MessageListViewModelBotTimeZoneLoader(
    private val botTimeZoneUC: ObserveBotTimeZoneUC,
    private val viewModel: MessageListViewModel,
) {

    /**
     * pageId is read on each call, not at construction.
     */
    suspend operator fun invoke(): Flow<BotTimeZone> = botTimeZoneUC(viewModel.pageId)

}
