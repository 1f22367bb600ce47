/*
 * Runs Google sign-in as a cold flow on the API dispatcher: it emits Loading, exchanges the
 * authorization code for a Google access token, then sends that token and the stored push token to
 * the auth backend. A Credentials response sets the analytics profile, tracks the sign-in, writes
 * the auth data to prefs in one bulk edit and calls updateSelfProfile before Data is emitted. A
 * failure at either network step is emitted as Error. Exceptions thrown while storing data or
 * updating the profile are not caught here and end the flow.
 */
package com.evrilin.ui.signin.google.domain

import com.evrilin.data.api.dto.GoogleAuthRequestDto
import com.evrilin.data.api.dto.GoogleAuthResponseDto
import com.evrilin.data.api.service.rest.AuthApi
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.UpdateSelfProfileUc
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.signin.base.analytics.trackSignIn
import com.evrilin.ui.signin.base.domain.AuthSource
import com.evrilin.util.Result
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SignInWithGoogleUC @Inject constructor(
    private val authApi: AuthApi,
    private val prefs: UserPrefs,
    private val analytics: Analytics,
    private val updateSelfProfile: UpdateSelfProfileUc,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher
) {
    operator fun invoke(params: Params): Flow<ContentBo<GoogleAuthResponseBo>> = flow {
        // The push token is read once, before any network call, so the value sent to the backend
        // is the same one that decides the sync timestamp later.
        val rememberPushToken = prefs.pushToken
        emit(ContentBo.Loading)

        val accessTokenResult = getGoogleAccessToken(
            clientId = params.clientId,
            clientSecret = params.clientSecret,
            code = params.code
        )
        val accessTokenError = accessTokenResult.exceptionOrNull()
        if (accessTokenError != null) {
            emit(ContentBo.Error(accessTokenError))
            // Leaving the flow here skips the backend call when the code exchange fails.
            return@flow
        }
        // The value is a String because a failed token result has already returned above.
        val accessToken = accessTokenResult.value

        val result = authApi.google(
            requestDto = GoogleAuthRequestDto(
                accessToken = accessToken,
                pushToken = rememberPushToken
            )
        ).executeAsResult()
        // Data is emitted only after doOnCredentials returns, so collectors see success after
        // prefs are already written.
        if (result.isSuccess) {
            val response = result.value
            doOnCredentials(response, rememberPushToken)
            emit(ContentBo.Data(response.toBo()))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            emit(ContentBo.Error(error))
        }
    }
        .flowOn(apiDispatcher)

    /**
     * Swaps the one-time authorization code for an access token using the authorization_code
     * grant.
     */
    private fun getGoogleAccessToken(clientId: String, clientSecret: String, code: String): Result<String> {
        val result = authApi.getGoogleAccessToken(
            clientId = clientId,
            clientSecret = clientSecret,
            grantType = "authorization_code",
            authCode = code
        ).executeAsResult()
        if (result.isSuccess) {
            // Only the accessToken field of the response is kept.
            return Result(raw = result.value.accessToken)
        }
        // Failure is passed on unchanged
        return Result(raw = result.value)
    }

    private suspend fun doOnCredentials(response: GoogleAuthResponseDto, pushToken: String?) {
        // Responses other than Credentials skip analytics and storage but are still emitted as
        // Data by the caller.
        if (response !is GoogleAuthResponseDto.Credentials) return
        val profileId = response.credentials.myId
        analytics.setProfileID(profileId)
        analytics.trackSignIn(AuthSource.GOOGLE, response.registrationSource)

        // A present push token records the current time in milliseconds as the sync time, and a
        // null one records 0.
        storeAuthData(response, pushTokenSync = if (pushToken != null) System.currentTimeMillis() else 0)
        updateSelfProfile()
    }

    /**
     * All fields go into one bulk edit. Any exception cancels the edit and is rethrown, and
     * endBulk(true) runs only once every field is set.
     */
    private fun storeAuthData(authData: GoogleAuthResponseDto.Credentials, pushTokenSync: Long) {
        prefs.beginBulk()
        try {
            with(prefs) {
                token = authData.token
                myId = authData.credentials.myId
                serverUrl = authData.credentials.serverUrl
                wsToken = authData.credentials.wsToken
                timestamp = authData.credentials.timestamp
                myChannel = authData.credentials.userChannel
                // A missing registration source is stored as empty strings rather than null.
                registrationSourceDevice = authData.registrationSource?.device ?: ""
                registrationSourceOs = authData.registrationSource?.os ?: ""
                registrationSourcePlatform = authData.registrationSource?.platform ?: ""
                this.pushTokenSync = pushTokenSync
            }
        } catch (e: Exception) {
            prefs.cancelBulk()
            throw e
        }
        prefs.endBulk(true)
    }

    class Params(val clientId: String, val clientSecret: String, val code: String)
}
