/*
 * Logs out through the auth API as a parameterless observable use case: the call runs on the API
 * dispatcher, a failure is reported to health metrics, and the single result is emitted either
 * way.
 */
package com.evrilin.domain.usecase

import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackLogoutException
import com.evrilin.data.api.dto.LogoutStateDto
import com.evrilin.data.api.service.rest.AuthApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.usecase.observe.ObservableUC
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class LogoutUseCase @Inject constructor(
    private val authApi: AuthApi,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher
) : ObservableUC<Unit, Result<LogoutStateDto>>() {

    override suspend fun createFlow(params: Unit): Flow<Result<LogoutStateDto>> = flow {
        // The value is emitted only after withContext returns, since emitting from inside another
        // context breaks the flow's context rule.
        withContext(apiDispatcher) {
            authApi.logout().executeAsResult().also { result ->
                result.exceptionOrNull()?.let { HealthMetricsTracker.trackLogoutException(it) }
            }
        }.let { emit(it) }
    }
}
