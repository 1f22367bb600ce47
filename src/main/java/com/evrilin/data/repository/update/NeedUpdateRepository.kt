/*
 * Fetches update information for a given app version from the update screen API, running the call
 * on the injected API dispatcher and returning the outcome wrapped in a Result.
 */
package com.evrilin.data.repository.update

import com.evrilin.data.api.dto.AppUpdateInfoDto
import com.evrilin.data.api.service.rest.UpdateScreenApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.app.AppScope
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@AppScope
class NeedUpdateRepository @Inject constructor(
    private val updateScreenApi: UpdateScreenApi,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher
) {

    suspend fun getAppUpdateInfo(version: String): Result<AppUpdateInfoDto> =
        withContext(apiDispatcher) {
            updateScreenApi.getAppUpdateInfo(version).executeAsResult()
        }
}
