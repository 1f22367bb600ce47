/*
 * Loads a page's automation flows through FlowApi and turns the responses into domain objects
 * wrapped in Result. Each method moves to the injected apiDispatcher with withContext before
 * calling the API. getFlows and getBasicAutomations wrap the call in tryForResult and convert only
 * a successful value, while getFlowsShortData leaves both wrapping and mapping to executeAsResult.
 * The class keeps no state beyond its two injected dependencies.
 */
package com.evrilin.data.repository.flow

import com.evrilin.data.api.dto.FlowShortDto
import com.evrilin.data.api.dto.automation.toBo
import com.evrilin.data.api.service.rest.FlowApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.logged.LoggedUserScope
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.toBo
import com.evrilin.domain.entity.toEntity
import com.evrilin.ex.executeAsResult
import com.evrilin.ex.tryForResult
import com.evrilin.ui.automations.base.domain.BasicAutomationsBo
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@LoggedUserScope
class FlowRepository @Inject constructor(
    private val api: FlowApi,
    @ApiDispatcher
    private val apiDispatcher: CoroutineDispatcher
) {

    suspend fun getFlows(
        pageId: Page.Id,
        path: String? = null,
        limiter: Limiter? = null
    ): Result<FlowChunk> {
        return withContext(apiDispatcher) {
            val result = tryForResult {
                // The page id is sent in its string form, and a null limiter reaches the API as
                // null.
                api.list(pageId.asStringId(), path, limiter = limiter?.extract())
            }
            if (!result.isSuccess) {
                // The failure value is handed on unconverted; only the declared type changes to
                // Result<FlowChunk>.
                return@withContext Result(result.value)
            } else {
                // A successful result holds the FlowsDto returned by
                // api.list.
                return@withContext Result(result.value.toEntity())
            }
        }
    }

    suspend fun getFlowsShortData(
        pageId: Page.Id
    ): Result<List<FlowShortBo>> {
        return withContext(apiDispatcher) {
            return@withContext api.listForSuggestions(pageId.asStringId())
                .executeAsResult {
                    // Each FlowShortDto maps to one FlowShortBo in the same order, so an empty
                    // flows list gives an empty list.
                    it.flows.map(FlowShortDto::toBo)
                }
        }
    }

    suspend fun getBasicAutomations(
        pageId: Page.Id
    ): Result<BasicAutomationsBo> {
        return withContext(apiDispatcher) {
            val result = tryForResult {
                api.getBasicAutomations(pageId.asStringId())
            }
            if (!result.isSuccess) {
                // Failure passes through unconverted, as in getFlows.
                return@withContext Result(result.value)
            } else {
                // As in getFlows, success carries the BasicAutomationsDto.
                return@withContext Result(result.value.toBo())
            }
        }
    }
}
