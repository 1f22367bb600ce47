/*
 * Calls the ObserveBotTimeZoneUC use case with the given page id and returns the BotTimeZone flow
 * it produces, without transforming it.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import kotlinx.coroutines.flow.Flow

internal suspend fun observeBotTimeZone(
    botTimeZoneUC: ObserveBotTimeZoneUC,
    pageId: Page.Id,
): Flow<BotTimeZone> =
    botTimeZoneUC(pageId)
