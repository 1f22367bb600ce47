/*
 * Turns the repository's nullable time zone stream for a page into one without nulls, substituting
 * BotTimeZone.default(pageId) whenever the repository emits null.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.bottimezone.BotTimeZoneRepository
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveBotTimeZoneUC @Inject constructor(
    private val repository: BotTimeZoneRepository
) {

    suspend operator fun invoke(pageId: Page.Id): Flow<BotTimeZone> =
        repository.observeBotTimeZone(pageId).map { it ?: BotTimeZone.default(pageId) }
}
