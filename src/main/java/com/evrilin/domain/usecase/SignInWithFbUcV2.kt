/*
 * Signs a user in with a Facebook profile id and token, and reports progress as a flow that starts
 * with Loading. On the API dispatcher it sends the Facebook credentials with the stored push token
 * and saves the returned auth data in one prefs batch. It then fetches the user's own profile and
 * saves the name and avatar in a second batch. Back in the collector's context it sets the
 * analytics profile, tracks the sign-in and logs in to Intercom before emitting the mapped
 * response. A failed profile fetch is ignored and does not change what is emitted.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.AuthDataDto
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.api.dto.ProfileWrapperDto
import com.evrilin.data.api.service.rest.AuthApi
import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.prefs.setMyAvatarUrl
import com.evrilin.data.prefs.setMyChannel
import com.evrilin.data.prefs.setMyId
import com.evrilin.data.prefs.setMyName
import com.evrilin.data.prefs.setPushTokenSync
import com.evrilin.data.prefs.setRegistrationSourceDevice
import com.evrilin.data.prefs.setRegistrationSourceOs
import com.evrilin.data.prefs.setRegistrationSourcePlatform
import com.evrilin.data.prefs.setServerUrl
import com.evrilin.data.prefs.setTimestamp
import com.evrilin.data.prefs.setToken
import com.evrilin.data.prefs.setWsToken
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.marketing.IntercomRepository
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.signin.base.analytics.trackSignIn
import com.evrilin.ui.signin.base.domain.AuthSource
import com.evrilin.ui.signin.base.domain.FbAuthResponseBo
import com.evrilin.ui.signin.base.domain.toBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.FbIdParam
import com.mobile.analytics.event.NotRegistredEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SignInWithFbUcV2 @Inject constructor(
    private val authApi: AuthApi,
    private val userApi: UserApi,
    private val prefs: UserPrefs,
    private val analytics: Analytics,
    private val intercomRepository: IntercomRepository,
    @ApiDispatcher
    private val apiDispatcher: CoroutineDispatcher,
) {

    /**
     * Inputs for one sign-in; authState goes into the request unchanged and defaults to null.
     */
    class Params(
        val fbProfileId: String,
        val fbToken: String,
        val authState: String? = null,
    )

    operator fun invoke(
        params: Params
    ): Flow<ContentBo<FbAuthResponseBo>> = flow {
        emit(ContentBo.Loading)

        /**
         * The network calls and prefs writes run on the injected API dispatcher. emit is only
         * called outside this block, because a flow must emit from the collector's context.
         */
        val result = withContext(apiDispatcher) {
            // Read once, so the same value goes into the request and also decides the sync
            // timestamp below.
            val pushTokenSync = prefs.pushToken

            val result = authApi
                .fb(
                    fbAuthData = FbAuthDataDto(
                        profileId = params.fbProfileId,
                        fbToken = params.fbToken,
                        pushToken = pushTokenSync,
                        authState = params.authState,
                    )
                )
                .executeAsResult()

            if (result.isSuccess) {
                storeAuthData(
                    authData = result.value.data,
                    pushTokenSync = pushTokenSync?.let { System.currentTimeMillis() } ?: 0L,
                )
                val result2 = userApi
                    .selfProfile()
                    .executeAsResult()
                // A failed profile fetch is dropped here; the outer result still carries the auth
                // response.
                if (result2.isSuccess) {
                    storeSelfProfile(result2.value)
                }
            }

            // The auth result, not the profile result, decides what the flow emits.
            return@withContext result
        }

        if (result.isSuccess) {
            val authResponse = result.value
            // The credentials' myId is used as both the analytics profile id and the Intercom user
            // id.
            val userId = authResponse.data.credentials.myId

            analytics.setProfileID(userId)
            analytics.trackSignIn(
                source = AuthSource.FACEBOOK,
                registrationSource = authResponse.data.registrationSource,
            )

            intercomRepository.login(userId)

            emit(ContentBo.Data(authResponse.toBo()))
        }

        /**
         * Runs only when the auth result carries an exception, and emits it as Error after
         * Loading.
         */
        result.exceptionOrNull()?.let {
            // A BadRequest from the auth call is tracked as a not-registered event, keyed by the
            // Facebook profile id, before the error is emitted.
            if (it is ApiError.BadRequest) {
                analytics.trackEvent(NotRegistredEvent(FbIdParam(params.fbProfileId)))
            }

            emit(ContentBo.Error(it))
        }
    }

    // Writes are batched; the batch is cancelled if any write fails.
    private fun storeSelfProfile(profileWrapper: ProfileWrapperDto) {
        prefs.beginBulk()
        try {
            prefs.setMyName(profileWrapper.profile.name)
            prefs.setMyAvatarUrl(profileWrapper.profile.avatarUrl)
        } catch (e: Exception) {
            prefs.cancelBulk()
            // The rethrown exception leaves withContext and ends the flow with that exception,
            // rather than emitting an Error item.
            throw e
        }
        prefs.endBulk(true)
    }

    /**
     * Writes the token, credentials, registration source and push-sync time as one batch. If any
     * setter throws, the batch is cancelled and the exception is rethrown.
     */
    private fun storeAuthData(authData: AuthDataDto, pushTokenSync: Long) {
        prefs.beginBulk()
        try {
            prefs.setToken(authData.token)
            prefs.setMyId(authData.credentials.myId)
            prefs.setServerUrl(authData.credentials.serverUrl)
            prefs.setWsToken(authData.credentials.wsToken)
            prefs.setTimestamp(authData.credentials.timestamp)
            prefs.setMyChannel(authData.credentials.userChannel)
            // If the registration source is missing, empty strings are stored for device, OS and
            // platform.
            prefs.setRegistrationSourceDevice(authData.registrationSource?.device ?: "")
            prefs.setRegistrationSourceOs(authData.registrationSource?.os ?: "")
            prefs.setRegistrationSourcePlatform(authData.registrationSource?.platform ?: "")
            prefs.setPushTokenSync(pushTokenSync)
        } catch (e: Exception) {
            prefs.cancelBulk()
            throw e
        }
        prefs.endBulk(true)
    }
}
