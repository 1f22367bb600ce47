/*
 * Fetches one chart of a given type for a page on the injected API dispatcher and turns a
 * successful response into a ChartBo.
 */
package com.evrilin.ui.dashboard.data

import com.evrilin.data.api.service.rest.DashboardApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.dashboard.domain.ChartBo
import com.evrilin.ui.dashboard.domain.toBo
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DashboardRepository @Inject constructor(
    private val api: DashboardApi,
    @ApiDispatcher val apiDispatcher: CoroutineDispatcher
) {
    suspend fun getChart(pageId: Page.Id, type: String): Result<ChartBo> {
        return withContext(apiDispatcher) {
            val result = api.getChart(pageId.asStringId(), type).executeAsResult()
            // On success the value is mapped with toBo; otherwise result.value is passed unmapped
            // into a new Result.
            if (result.isSuccess) {
                Result(result.value.toBo())
            } else {
                Result(result.value)
            }
        }
    }
}
