/*
 * Sends the stored push token to the API once per login. It stops with a log message if the push
 * token or the login token is missing, or if a sync value has already been stored. Otherwise it
 * runs the request with up to five attempts and maps the response to a Result. A success is logged
 * and a sync value is stored. A failure is logged and reported to AuthEventTracker.
 */
package app.flow.ops

import app.compose.support.Failure
import app.inbox.SessionPrefs
import logging.LogForest
import app.network.ResponseMapper
import app.parsing.AuthEventError
import app.parsing.AuthEventStatus
import app.parsing.AuthEventTracker
import app.util5.IdentityMapper
import com.evrilin.data.api.dto.PushTokenDto
import com.evrilin.util.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SyncPushTokenRunner(private val owner: OwnerFlowCollector) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val prefs = owner.store as SessionPrefs
        val pushToken = prefs.storage.getString("push_token")
        if (pushToken == null) {
            LogForest.forest.setTag("SyncPushTokenUC")
            LogForest.forest.warn("Unable to sync push token, push token is null")
            return
        }
        val accessToken = prefs.getToken()
        if (accessToken == null) {
            LogForest.forest.setTag("SyncPushTokenUC")
            LogForest.forest.warn("Unable to sync push token, user is not logged in")
            return
        }

        // Any stored value other than 0 counts as already synced, so later runs stop here.
        if (prefs.storage.getLong("push_token_sync") != 0L) {
            LogForest.forest.setTag("SyncPushTokenUC")
            LogForest.forest.info("Push token already synced")
            return
        }
        LogForest.forest.setTag("SyncPushTokenUC")
        LogForest.forest.info("Syncing push token")
        val result: Result<*> = try {
            val call = owner.api.sendPushToken(PushTokenDto(pushToken))
            val maxAttempts = 5
            var attempt = 0
            var mapped: Result<*>? = null
            while (attempt < maxAttempts) {
                // Quadratic backoff: 200 ms * attempt^2 before the next try
                val delayMillis = attempt.toLong() * (200L * attempt.toLong())
                val response = try {
                    // A call object can be executed only once, so each retry after the first runs
                    // a clone.
                    val request = if (call.isExecuted) call.clone() else call
                    request.execute()
                } catch (e: Exception) {
                    // The fifth thrown exception is passed on to the outer catch instead of being
                    // retried.
                    if (attempt == maxAttempts - 1) throw e
                    delay(delayMillis)
                    attempt++
                    continue
                }
                // Only thrown exceptions lead to a retry. Any response that arrives is mapped,
                // including an HTTP error, and the loop ends.
                mapped = ResponseMapper.toResult(response, IdentityMapper)
                break
            }
            mapped ?: throw IllegalStateException("Unknown exception from executeWithRetry")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogForest.forest.exception(e, null)
            // Other errors are logged and wrapped in Failure, so they reach the failure branch
            // below.
            Result<Unit>(Failure(e))
        }

        if (result.isSuccess) {
            LogForest.forest.setTag("SyncPushTokenUC")
            LogForest.forest.info("Push token synced successfully")
            prefs.storage.putLong(System.currentTimeMillis(), "push_token_sync")
        }
        result.exceptionOrNull()?.let { error ->
            LogForest.forest.setTag("SyncPushTokenUC")
            LogForest.forest.error(error, "Failed to sync push token")
            AuthEventTracker.instance.report(AuthEventError(error), "Push token sync failed", AuthEventStatus.ERROR)
        }
    }
}
