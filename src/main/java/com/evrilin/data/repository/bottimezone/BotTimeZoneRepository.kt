/*
 * Syncs each page's bot time zone from server to local store. refreshBotTimeZone fetches and saves
 * on success, while observeBotTimeZone reads only the local stream.
 */
package com.evrilin.data.repository.bottimezone

import com.evrilin.data.api.dto.BotTimeZoneDto
import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@AppScope
class BotTimeZoneRepository @Inject constructor(
    private val localStore: BotTimeZoneLocalStore,
    private val remoteStore: BotTimeZoneRemoteStore,
) {

    suspend fun refreshBotTimeZone(pageId: Page.Id) {
        val result = remoteStore.refreshBotTimeZone(pageId)
        // On failure nothing is saved, so the stored zone stays unchanged.
        if (result.isSuccess) {
            localStore.save(result.value)
        }
    }

    suspend fun observeBotTimeZone(pageId: Page.Id): Flow<BotTimeZone?> {
        return localStore.observeBotTimeZone(pageId)
    }
}

/**
 * Maps server content to the entity, attaching the requested page id.
 */
fun BotTimeZoneDto.Content.toEntity(pageId: Page.Id): BotTimeZone =
    BotTimeZone(
        pageId = pageId,
        caption = caption,
        offset = offset,
        offsetSeconds = offsetSeconds
    )
