/*
 * Reads the stored push token, emits a loading value, then calls the Apple auth endpoint through
 * CallResults. A Credentials reply is tracked in analytics, written into the prefs session store
 * as one batch and followed by navigation before its event is emitted. A MergeFb reply is only
 * emitted, with nothing stored. Any other successful reply is reported and ends the flow silently.
 */
package app.signin.apple

import app.calls.CallResults
import app.errors.ErrorReporter2
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.prefs.PrefsSessionStore
import app.signin.analytics.AuthAnalytics
import app.signin.channel.ConnectChannelType
import com.evrilin.data.api.dto.AppleAuthRequestDto
import com.evrilin.data.api.dto.AppleAuthResponseDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Signs in with Apple: emits [NoContent], stores the returned credentials, then emits the
 * sign-in result wrapped in [AcceptInviteEvent], or [Error] when the call failed.
 */
class AppleLoginFlow(
    private val deps: AppleSignInDeps,
    private val sourceTag: String
) {

    suspend operator fun invoke(
        source: FlowCollector<Any?>
    ) {
        // The push token is read before the call because it goes into the request body and also
        // decides the sync timestamp stored later.
        val pushToken = (deps.sessionStore as PrefsSessionStore).prefs.getString("push_token")
        source.emit(NoContent)

        val called = CallResults.toResult(deps.authRepository.appleAuth("android", sourceTag, AppleAuthRequestDto(pushToken)))
        if (called.isSuccess) {
            val response = called.value
            if (response is AppleAuthResponseDto.Credentials) {
                deps.analytics.signalVolume(response.credentials.myId)
                AuthAnalytics.track(
                    deps.analytics,
                    ConnectChannelType.APPLE,
                    response.registrationSource
                )
                // With no push token, 0 is stored; otherwise the current time in milliseconds is
                // stored.
                val timestamp = if (pushToken == null) 0L else System.currentTimeMillis()
                val sessionStore = deps.sessionStore as PrefsSessionStore
                // All writes go into one edit batch. If any write throws, discard drops the batch
                // and the exception is rethrown, so save never runs and no partial session is
                // kept.
                sessionStore.edit()
                val prefs = sessionStore.prefs
                try {
                    prefs.putString("token", response.token)
                    prefs.putString("my_id", response.credentials.myId)
                    prefs.putString("server_url", response.credentials.serverUrl)
                    prefs.putString("ws_token", response.credentials.wsToken)
                    prefs.putString("timestamp", response.credentials.timestamp)
                    prefs.putString("my_channel", response.credentials.userChannel)
                    // Null registration fields are written as empty strings rather than skipped.
                    prefs.putString("registration_source_device", response.registrationSource?.device ?: "")
                    prefs.putString("registration_source_os", response.registrationSource?.os ?: "")
                    prefs.putString("registration_source_platform", response.registrationSource?.platform ?: "")
                    prefs.putLong(timestamp, "push_token_sync")
                } catch (e: Exception) {
                    sessionStore.discard()
                    throw e
                }
                sessionStore.save()
                // Navigation happens only after the session is saved, and before the result event
                // is emitted.
                deps.navigator.navigate()
            }

            // The Credentials branch maps to CredentialsResult after storage. The else branch
            // returns early, so neither an AcceptInviteEvent nor an Error is emitted for that
            // reply.
            val navEvent = when (response) {
                is AppleAuthResponseDto.MergeFb -> MergeFbResult(response.authState)
                is AppleAuthResponseDto.Credentials -> CredentialsResult(response.token, response.credentials)
                else -> {
                    ErrorReporter2.report()
                    return
                }
            }
            source.emit(AcceptInviteEvent(navEvent))
        }

        // After a successful call, exceptionOrNull is null, so an Error is emitted only when the
        // call itself failed.
        val error = called.exceptionOrNull()
        error?.let { source.emit(Error(it)) }
    }
}
