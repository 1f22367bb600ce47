/*
 * Signs a user in with a Facebook profile id and access token, and reports progress as a flow of
 * SignInResult values. It emits InProgress first. On the API dispatcher it then calls authorize
 * with the stored push token, saves the returned credentials, and fetches and saves the user's own
 * profile. Back in the collector's context it sets the analytics profile id and emits Success, or
 * tracks the error and emits Error.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.ApiError
import com.evrilin.data.api.dto.AuthDataDto
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.api.dto.ProfileWrapperDto
import com.evrilin.data.api.service.rest.AuthApi
import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.di.ApiDispatcher
import com.evrilin.ex.executeAsResult
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.FbIdParam
import com.mobile.analytics.event.NotRegistredEvent
import com.mobile.analytics.event.SignInEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SignInUC @Inject constructor(
        private val authApi: AuthApi,
        private val userApi: UserApi,
        private val prefs: AppPrefs,
        private val analytics: Analytics,
        @ApiDispatcher
        private val apiDispatcher: CoroutineDispatcher
) {
    operator fun invoke(fbProfileId: String, fbToken: String): Flow<SignInResult> = flow {
        emit(SignInResult.InProgress)
        // Network calls and prefs writes run on apiDispatcher, but every emit stays outside this
        // block, because a flow builder must not emit from a different coroutine context.
        val resultAuth = withContext(apiDispatcher) {
            val pushToken = prefs.pushToken
            val resultAuth = authApi.authorize(data = FbAuthDataDto(
                    fbProfileId = fbProfileId,
                    fbAccessToken = fbToken,
                    pushToken = pushToken
            )).executeAsResult()

            if (resultAuth.isSuccess()) {
                // pushTokenSync holds the sign-in time only when a push token was sent; with a
                // null push token it stores 0.
                storeAuthData(resultAuth.value, if (pushToken != null) System.currentTimeMillis() else 0)
                val resultProfile = userApi.selfProfile().executeAsResult()
                // A failed profile fetch is ignored here: the value returned below is still the
                // authorization result, so sign-in can succeed without name and avatar.
                if (resultProfile.isSuccess()) storeSelfProfile(resultProfile.value)
            }
            resultAuth
        }

        if (resultAuth.isSuccess()) {
            val authData = resultAuth.value
            analytics.setProfileID(authData.credentials.myId)
            analytics.trackEvent(SignInEvent())
            emit(SignInResult.Success)
        }

        val e = resultAuth.exceptionOrNull()
        if (e != null) {
            // A BadRequest is also tracked as a not-registered event for this Facebook id; any
            // other error type goes straight to the Error emission.
            when (e) {
                is ApiError.BadRequest -> analytics.trackEvent(NotRegistredEvent(FbIdParam(fbProfileId)))
            }
            emit(SignInResult.Error(e))
        }
    }

    private fun storeSelfProfile(profileWrapper: ProfileWrapperDto) {
        // The profile writes share one bulk; an exception cancels the bulk and is rethrown, so
        // endBulk(true) is reached only after both fields were set.
        prefs.beginBulk()
        try {
            prefs.myName = profileWrapper.profile.name
            prefs.myAvatarUrl = profileWrapper.profile.avatarUrl
        } catch (e: Exception) {
            prefs.cancelBulk()
            throw e
        }
        prefs.endBulk(true)
    }

    private fun storeAuthData(authData: AuthDataDto, pushTokenSync: Long) {
        // Same bulk pattern as storeSelfProfile: all seven credential fields are set before
        // endBulk(true), and any failure cancels the bulk and propagates to invoke.
        prefs.beginBulk()
        try {
            prefs.token = authData.token
            prefs.myId = authData.credentials.myId
            prefs.serverUrl = authData.credentials.serverUrl
            prefs.wsToken = authData.credentials.wsToken
            prefs.timestamp = authData.credentials.timestamp
            prefs.myChannel = authData.credentials.userChannel
            prefs.pushTokenSync = pushTokenSync
        } catch (e: Exception) {
            prefs.cancelBulk()
            throw e
        }
        prefs.endBulk(true)
    }

    class Params(val fbProfileId: String, val fbToken: String)
}
