/*
 * Runs the Apple sign-in request for a state string and reports it as a Flow of ContentBo: Loading
 * first, then Data with the mapped response or Error with the failure. A credentials response also
 * sets the analytics profile, tracks sign-in, writes auth fields to UserPrefs in one bulk edit and
 * refreshes the own profile. Because of flowOn, the whole body, preference writes included, runs
 * on the injected API dispatcher.
 */
package com.evrilin.ui.signin.apple.domain

import com.evrilin.data.api.dto.AppleAuthRequestDto
import com.evrilin.data.api.dto.AppleAuthResponseDto
import com.evrilin.data.api.service.rest.AuthApi
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.UpdateSelfProfileUc
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.signin.base.analytics.trackSignIn
import com.evrilin.ui.signin.base.domain.AuthSource
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SignInWithAppleUC @Inject constructor(
    private val authApi: AuthApi,
    private val prefs: UserPrefs,
    private val analytics: Analytics,
    private val updateSelfProfile: UpdateSelfProfileUc,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher
) {

    operator fun invoke(appleState: String): Flow<ContentBo<AppleAuthResponseBo>> = flow {
        // The push token is read once, so the request body and the stored sync time are both based
        // on the same value.
        val pushToken = prefs.pushToken
        emit(ContentBo.Loading)
        authApi.apple(state = appleState, requestDto = AppleAuthRequestDto(pushToken)).executeAsResult().onSuccess { responseDto ->
            doOnCredentials(responseDto, pushToken)
            // Credential side effects complete before Data is emitted, so a collector reacting to
            // Data finds the prefs already written.
            emit(ContentBo.Data(responseDto.toBo()))
        }.onFailure { exception -> emit(ContentBo.Error(exception)) }
    }.flowOn(apiDispatcher)

    private suspend fun doOnCredentials(response: AppleAuthResponseDto, pushToken: String?) {
        // Other response variants skip every side effect but are still emitted as Data by invoke.
        if (response !is AppleAuthResponseDto.Credentials) {
            return
        }
        val credentials: AppleAuthResponseDto.Credentials = response
        val myUserId: String = credentials.credentials.myId

        analytics.run {
            setProfileID(myUserId)
            trackSignIn(AuthSource.APPLE, credentials.registrationSource)
        }

        // Example: a non-null push token stores the current epoch milliseconds, and a null token
        // stores 0.
        storeAuthData(credentials, pushTokenSync = if (pushToken != null) System.currentTimeMillis() else 0)
        updateSelfProfile()
    }

    /**
     * Assignments sit between beginBulk and endBulk(true); if one throws, cancelBulk runs and the
     * exception is rethrown, so endBulk is not reached.
     */
    private fun storeAuthData(authData: AppleAuthResponseDto.Credentials, pushTokenSync: Long) {
        prefs.run {
            beginBulk()
            try {
                token = authData.token
                myId = authData.credentials.myId
                serverUrl = authData.credentials.serverUrl
                wsToken = authData.credentials.wsToken
                timestamp = authData.credentials.timestamp
                myChannel = authData.credentials.userChannel
                // A missing registration source or field is stored as an empty string through
                // orEmpty.
                registrationSourceDevice = authData.registrationSource?.device.orEmpty()
                registrationSourceOs = authData.registrationSource?.os.orEmpty()
                registrationSourcePlatform = authData.registrationSource?.platform.orEmpty()
                this.pushTokenSync = pushTokenSync
            } catch (e: Exception) {
                cancelBulk()
                throw e
            }
            endBulk(true)
        }
    }
}
