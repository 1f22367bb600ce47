/*
 * Passes a page id to the time zone use case and returns the flow it produces.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import kotlinx.coroutines.flow.Flow

suspend fun Page.Id.observe(observeBotTimeZoneUC: ObserveBotTimeZoneUC): Flow<BotTimeZone> {
    return observeBotTimeZoneUC(this)
}
