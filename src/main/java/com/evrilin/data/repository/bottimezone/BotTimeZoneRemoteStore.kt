package com.evrilin.data.repository.bottimezone

import com.evrilin.data.api.service.rest.SettingsApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BotTimeZoneRemoteStore @Inject constructor(
    private val api: SettingsApi,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) {

    /**
     * Runs on apiDispatcher. On success the Result holds a BotTimeZone; otherwise it holds the
     * failure value unchanged.
     */
    suspend fun refreshBotTimeZone(pageId: Page.Id): Result<BotTimeZone> {
        return withContext(apiDispatcher) {
            val result = api.getBotTimeZone(pageId.asStringId())
                .executeAsResult { it.content }
            if (result.isSuccess) {
                // A missing time zone falls back to the page default
                val content = result.value
                Result(content?.toEntity(pageId) ?: BotTimeZone.default(pageId))
            } else {
                // A failure is passed through as is, so callers must check isSuccess before
                // using the value as a BotTimeZone.
                Result(result.value)
            }
        }
    }
}
