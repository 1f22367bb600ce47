/*
 * Sends each analytics event to the app's own API on a coroutine in the injected scope. The
 * account id moves from the params to its own field, the device id is added, and any send failure
 * is logged and reported as a health metric instead of being thrown.
 */
package com.evrilin.analytics

import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackAnalyticsSendingException
import com.evrilin.data.api.dto.EventDto
import com.evrilin.data.api.service.rest.AnalyticsApi
import com.evrilin.di.AnalyticsDispatcher
import com.evrilin.ex.executeAsResult
import com.evrilin.timber.Timber
import com.mobile.analytics.AnalyticsTracker
import com.mobile.analytics.event.Event
import com.mobile.analytics.generated.AccountIdParam
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EvriLinTracker @Inject constructor(
    private val api: AnalyticsApi,
    private val scope: CoroutineScope,
    private val deviceIdProvider: DeviceIdProvider,
    @AnalyticsDispatcher private val analyticsDispatcher: CoroutineDispatcher,
) : AnalyticsTracker {

    override fun trackEvent(event: Event) {
        scope.launch(analyticsDispatcher) {
            // The account id is taken out of the params so it appears only in accountId. When the
            // param is absent, accountId is null.
            val accountId = event.params[accountIdParamName]?.toString()
            val filteredParams = event.params
                .filterNot { it.key == accountIdParamName }
                .mapValues { it.value.toString() }
            // This makes up to 2 tries, then falls back to "unknown", so the send never waits on a
            // missing device id.
            val deviceId = deviceIdProvider.getDeviceId(2) ?: "unknown"

            val eventDto = EventDto(
                id = event.id.id,
                accountId = accountId,
                deviceId = deviceId,
                data = filteredParams,
            )

            // Only a failure result is acted on; success is ignored.
            api.event(eventDto)
                .executeAsResult()
                .exceptionOrNull()
                ?.run {
                    Timber.w(this, "Failed to track event", "eventId" to event.id.id)
                    HealthMetricsTracker.trackAnalyticsSendingException(eventDto.toString(), this)
                }
        }
    }

    companion object {
        /**
         * This is the params key that holds the account id, read from the name of an
         * AccountIdParam instance.
         */
        val accountIdParamName: String = AccountIdParam(0L).name
    }
}
