/*
 * Fetches the remote configuration on the injected API dispatcher and hands back the call's
 * outcome as a Result, leaving it to callers to check for success.
 */
package com.evrilin.data.repository.config

import com.evrilin.data.api.dto.ConfigDto
import com.evrilin.data.api.service.rest.ConfigApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ConfigRemoteRepository @Inject constructor(
    private val configApi: ConfigApi,
    @ApiDispatcher val apiDispatcher: CoroutineDispatcher
){

    /**
     * The caller suspends while the request runs on apiDispatcher and resumes in its own context
     * with the Result.
     */
    suspend fun refreshConfig(): Result<ConfigDto> = withContext(apiDispatcher) {
        configApi.data().executeAsResult()
    }
}
