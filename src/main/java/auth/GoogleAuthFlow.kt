/*
 * Runs a Google sign-in as a flow. It emits NoContent, trades the authorization code for an access
 * token, then sends that token with any stored push token to the auth endpoint. A failure at the
 * token call emits Error and ends the flow. A MergeFb response becomes MergeFbAuth. A Credentials
 * response records analytics, stores the session fields in one transaction, initializes the
 * session and yields CredentialsAuth. Either auth state is emitted inside an AcceptInviteEvent.
 */
package auth

import calls.executeCall
import channels.ConnectChannelType
import com.evrilin.data.api.dto.GoogleAccessTokenResponseDto
import com.evrilin.data.api.dto.GoogleAuthRequestDto
import com.evrilin.data.api.dto.GoogleAuthResponseDto
import com.evrilin.util.Result
import fonts.FontLoadState
import app.inbox.SessionPrefs
import kotlinx.coroutines.flow.FlowCollector
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import tracking.trackSignUp

internal suspend fun FlowCollector<Any>.googleAuthFlow(
    signInRepository: GoogleSignInRepository,
    event: FontLoadState,
) {
    // Read once, before any call, so the same value goes into the auth request and decides the
    // sync time below; it may be null.
    val pushToken = (signInRepository.sessionPrefs as SessionPrefs).storage.getString("push_token")

    emit(NoContent)

    val tokenResult = signInRepository.clientProvider.getGoogleAccessToken(
        code = event.code as String,
        clientId = event.clientId as String,
        grantType = "authorization_code",
        redirectUri = event.redirectUri as String,
    ).executeCall()

    // A failed result passes its failure value on unchanged.
    val authResult = if (tokenResult.isSuccess) {
        Result((tokenResult.value as GoogleAccessTokenResponseDto).accessToken)
    } else {
        Result(tokenResult.value)
    }

    // A non-null error here stops the flow before the auth call is made.
    val tokenError = authResult.exceptionOrNull()
    if (tokenError != null) {
        emit(Error(tokenError))
        return
    }
    val accessToken = authResult.value as String

    val responseResult = signInRepository.clientProvider.authWithGoogle(
        platform = "android",
        request = GoogleAuthRequestDto(accessToken, pushToken),
    ).executeCall()

    if (responseResult.isSuccess) {
        val response = responseResult.value as GoogleAuthResponseDto

        val authState = when (response) {
            is GoogleAuthResponseDto.MergeFb -> MergeFbAuth(response.authState)
            is GoogleAuthResponseDto.Credentials -> {
                val myId = response.credentials.myId
                val tracker = signInRepository.analyticsTracker
                tracker.setUserId(myId)
                trackSignUp(tracker, ConnectChannelType.GOOGLE, response.registrationSource)

                // Zero records that no push token was sent; otherwise the sync time is now.
                val pushTokenSyncTime = if (pushToken != null) System.currentTimeMillis() else 0L

                val sessionPrefs = signInRepository.sessionPrefs as SessionPrefs
                // All stores below are committed together. Any exception rolls all of them back
                // and is rethrown, so commit never runs after a partial write.
                sessionPrefs.beginTransaction()
                val storage = sessionPrefs.storage
                try {
                    storage.putString("token", response.token)
                    storage.putString("my_id", response.credentials.myId)
                    storage.putString("server_url", response.credentials.serverUrl)
                    storage.putString("ws_token", response.credentials.wsToken)
                    storage.putString("timestamp", response.credentials.timestamp)
                    storage.putString("my_channel", response.credentials.userChannel)
                    // Missing registration source fields are stored as empty strings rather than
                    // skipped.
                    storage.putString("registration_source_device", response.registrationSource?.device ?: "")
                    storage.putString("registration_source_os", response.registrationSource?.os ?: "")
                    storage.putString("registration_source_platform", response.registrationSource?.platform ?: "")
                    storage.putLong(pushTokenSyncTime, "push_token_sync")
                } catch (e: Exception) {
                    sessionPrefs.rollbackTransaction()
                    throw e
                }
                sessionPrefs.commitTransaction()

                // Runs only after the commit has succeeded.
                signInRepository.sessionInitializer.initialize()

                CredentialsAuth(response.token, response.credentials)
            }
        }

        emit(AcceptInviteEvent(authState))
    }

    // Emits Error when the auth call's result holds a failure.
    val responseError = responseResult.exceptionOrNull()
    if (responseError != null) {
        emit(Error(responseError))
    }
}
