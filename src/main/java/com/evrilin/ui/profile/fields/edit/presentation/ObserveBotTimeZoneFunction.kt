/*
 * Forwards a page id to ObserveBotTimeZoneUC and returns its time zone flow as is; the suspend
 * invoke adds no work of its own.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import kotlinx.coroutines.flow.Flow

private class ObserveBotTimeZoneFunction(
    private val observeBotTimeZoneUC: ObserveBotTimeZoneUC
) {
    suspend operator fun invoke(id: Page.Id): Flow<BotTimeZone> =
        observeBotTimeZoneUC(id)
}
