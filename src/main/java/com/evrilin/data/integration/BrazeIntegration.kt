/*
 * Connects the signed-in user to the Braze SDK. init starts a pipeline that fetches a Braze JWT
 * whenever a refresh is requested, and a refresh is requested by setUserId or by a Braze
 * authentication failure. Each token either switches the Braze user or renews the current user's
 * signature. updateState is shared by the token pipeline and setUserEmail, so an email is applied
 * only while no token fetch is running. Free-tier limitations are logged as custom Braze events.
 */
package com.evrilin.data.integration

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.models.outgoing.BrazeProperties
import com.braze.support.BrazeLogger
import com.evrilin.analytics.marketing.BlockAction
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.MarketingAnalyticsTracker
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.app.AppScope
import com.evrilin.domain.UserScopedIntegration
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentError
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.getValueOrNull
import com.evrilin.timber.Timber
import com.evrilin.ui.signin.braze.LoadBrazeTokenUC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

@AppScope
class BrazeIntegration @Inject constructor(
    private val application: Application,
    private val userPrefs: UserPrefs,
    private val loadBrazeTokenUC: LoadBrazeTokenUC,
    private val coroutineScope: CoroutineScope,
) : UserScopedIntegration, MarketingAnalyticsTracker {

    private val timber: Timber.Tree get() = Timber.tag("BrazeIntegration")

    /**
     * Looked up from the SDK on every access instead of being stored in a field.
     */
    private val braze: Braze get() = Braze.getInstance(application)

    /**
     * Each emission carries no data and only asks the pipeline in init to fetch a token.
     */
    private val authTokenUpdateIntent = ConflatedSharedFlow<Unit>()

    private var userEmailUpdateJob: Job? = null

    /**
     * Set to Updating when a fetch starts and back to Idle after each data or error result.
     */
    private val updateState = MutableStateFlow(UpdateState.Idle)

    override fun init() {
        // suppress Braze SDK logging
        BrazeLogger.logLevel = Int.MAX_VALUE
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

        // Requests are dropped while there is no user id or a fetch is Updating, so repeated auth
        // failures do not start parallel fetches.
        authTokenUpdateIntent
            .filter { userPrefs.myId != null && updateState.getValueOrNull() != UpdateState.Updating }
            .onEach {
                updateState.tryEmit(UpdateState.Updating)
                timber.i("Retrieving Braze JWT token...")
            }
            .transformLatest {
                // transformLatest cancels an unfinished load if a newer request gets through the
                // filter.
                emitAll(loadBrazeTokenUC())
            }
            .onContentData(::onBrazeTokenReceived)
            .onContentError(::onBrazeTokenError)
            .onEach { updateState.tryEmit(UpdateState.Idle) }
            .launchIn(coroutineScope)

        // A rejected signature asks for a new token, which sends it back through the pipeline
        // above.
        braze.subscribeToSdkAuthenticationFailures { error ->
            timber.w("Braze authentication failed, code: ${error.errorCode}")
            authTokenUpdateIntent.tryEmit(Unit)
        }
    }

    override fun setUserId(userId: String) {
        timber.i("Set user id: $userId")
        // Only the first user id after clear fetches a token here; after that, refreshes come from
        // authentication failures.
        if (userPrefs.lastBrazeUserId == null) {
            authTokenUpdateIntent.tryEmit(Unit)
        }
    }

    override fun setUserEmail(userEmail: String) {
        timber.i("New user email: $userEmail")
        userEmailUpdateJob?.cancel()
        // The StateFlow replays its current value, so the email is set at once when Idle, or after
        // the running fetch ends. Cancelling the previous job means the latest email wins.
        userEmailUpdateJob = updateState
            .filter { it == UpdateState.Idle }
            .take(1)
            .onEach {
                braze.getCurrentUser { it.setEmail(userEmail) }
                timber.i("User email updated: $userEmail")
            }
            .launchIn(coroutineScope)
    }

    override fun clear() {
        // Clearing this makes the next setUserId fetch a token and the next token call changeUser.
        userPrefs.lastBrazeUserId = null
        userEmailUpdateJob?.cancel()
    }

    private fun onBrazeTokenReceived(token: String) {
        timber.i("New Braze token received: *${token.takeLast(4)}")
        // Example: myId "A" and lastBrazeUserId null leads to changeUser and stores "A". A later
        // token for "A" only renews the signature.
        if (userPrefs.myId != userPrefs.lastBrazeUserId) {
            braze.changeUser(userPrefs.myId, token)
            userPrefs.lastBrazeUserId = userPrefs.myId
            timber.i("Braze user set successfully with token")
        } else {
            braze.setSdkAuthenticationSignature(token)
            timber.i("Braze token updated")
        }
    }

    private fun onBrazeTokenError(error: Throwable) {
        timber.w("Unable to retrieve Braze token, token not updated: $error")
    }

    override fun trackFreeTierLimitation(pageId: Page.Id, action: BlockAction, reason: BlockReason) {
        // Only reason.value is sent. pageId and action are not included in the event.
        braze.logCustomEvent(
            PRO_REQUIRED_EVENT,
            BrazeProperties(
                mapOf(
                    PRO_REQUIRED_FEATURE to reason.value,

                    ),
            )
        )
    }

    enum class UpdateState { Updating, Idle }

    companion object {
        private const val PRO_REQUIRED_EVENT = "free_tier_limitation"
        private const val PRO_REQUIRED_FEATURE = "block_reason"
    }

}
