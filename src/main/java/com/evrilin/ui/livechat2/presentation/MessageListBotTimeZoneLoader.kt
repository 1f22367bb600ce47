/*
 * Supplies the bot time zone flow for the view model's current page, reading pageId on each call,
 * so the Unit argument carries nothing.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import kotlinx.coroutines.flow.Flow

internal class MessageListBotTimeZoneLoader(
    private val botTimeZoneUC: ObserveBotTimeZoneUC,
    private val viewModel: MessageListViewModel2,
) {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(unit: Unit): Flow<BotTimeZone> {
        return botTimeZoneUC(viewModel.pageId)
    }
}
