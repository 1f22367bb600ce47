/*
 * Sends the stored push token to the server when a token exists, the user is logged in and no
 * earlier sync is recorded. On the injected dispatcher it runs the API call up to five times with
 * delays from a RetryStrategy and turns the outcome into a Result. Success stores the sync time in
 * prefs; failures are logged and reported to the health tracker.
 */
package com.evrilin.domain.usecase

import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackPushTokenSyncException
import com.evrilin.data.api.dto.PushTokenDto
import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.ApiDispatcher
import com.evrilin.ex.BackoffStrategy
import com.evrilin.ex.RetryStrategy
import com.evrilin.ex.toResult
import com.evrilin.timber.Timber
import com.evrilin.util.Result
import com.evrilin.util.createFailure

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SyncPushTokenUC @Inject constructor(
    private val prefs: UserPrefs,
    private val userApi: UserApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    private val timber: Timber.Tree
        get() = Timber.tag("SyncPushTokenUC")

    suspend operator fun invoke() {
        // Everything here, including the synchronous execute() calls, runs on the injected API
        // dispatcher while the caller only suspends.
        withContext(dispatcher) {
            val pushToken = prefs.pushToken
            if (pushToken == null) {
                timber.w("Unable to sync push token, push token is null")
                return@withContext
            }

            val token = prefs.token
            if (token == null) {
                timber.w("Unable to sync push token, user is not logged in")
                return@withContext
            }

            // pushTokenSync holds the time of the last successful sync, written below; while it is
            // nonzero no further request is made.
            if (prefs.pushTokenSync != 0L) {
                timber.i("Push token already synced")
                return@withContext
            }

            timber.i("Syncing push token")

            val call = userApi.updatePushToken(PushTokenDto(pushToken))
            val strategy: BackoffStrategy = RetryStrategy(200L)
            val attempts = 5

            val result: Result<Unit> = try {
                // Retries the call with backoff; the last failure is rethrown
                val response = run {
                    // Up to 5 attempts with at most 4 delays, each taken from
                    // strategy.duration(attempt + 1) for the attempt that just failed.
                    repeat(attempts) { attempt ->
                        val duration = strategy.duration(attempt + 1)
                        try {
                            // An executed call object is not run twice: later attempts execute a
                            // clone of it, so each retry sends the same request again.
                            val actualCall = if (call.isExecuted) call.clone() else call
                            return@run actualCall.execute()
                        } catch (e: Exception) {
                            if (attempt == attempts - 1) throw e
                            delay(duration)
                        }
                    }
                    // Gives the run block its response type; the loop always returns or throws
                    // before this line.
                    throw IllegalStateException("Unknown exception from executeWithRetry")
                }
                response.toResult { it }
            } catch (e: CancellationException) {
                // Cancellation passes straight through, so a cancelled coroutine is not logged or
                // reported as a failed sync.
                throw e
            } catch (e: Exception) {
                Timber.w(e)
                Result(createFailure(e))
            }

            if (result.isSuccess) {
                timber.i("Push token synced successfully")
                // Storing the current time marks the token as synced, which makes the nonzero
                // check above skip later invocations.
                prefs.pushTokenSync = System.currentTimeMillis()
            }

            result.exceptionOrNull()?.let {
                timber.e(it, "Failed to sync push token")
                HealthMetricsTracker.trackPushTokenSyncException(it)
            }
        }
    }
}
