/*
 * Signs a user in with a Facebook profile id and token, and reports progress as a cold flow that
 * emits Loading, then Data or Error. The login request, the storing of credentials in preferences
 * and the profile refresh run together on the API dispatcher. Analytics and the final emission
 * happen back in the flow's own context. Credentials are stored before the profile update runs,
 * because that update depends on them.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.AuthDataDto
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.api.service.rest.AuthApi
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.prefs.setMyChannel
import com.evrilin.data.prefs.setMyId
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
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.signin.base.analytics.trackSignIn
import com.evrilin.ui.signin.base.domain.AuthSource
import com.evrilin.ui.signin.base.domain.FbAuthResponseBo
import com.evrilin.ui.signin.base.domain.toBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.FbIdParam
import com.mobile.analytics.generated.NotRegistredEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SignInWithFbUc @Inject constructor(
    private val authApi: AuthApi,
    private val prefs: UserPrefs,
    private val analytics: Analytics,
    private val updateSelfProfile: UpdateSelfProfileUc,
    @ApiDispatcher
    private val apiDispatcher: CoroutineDispatcher
) {

    operator fun invoke(params: Params): Flow<ContentBo<FbAuthResponseBo>> {
        return flow {
            emit(ContentBo.Loading)

            val loadResult = withContext(apiDispatcher) {
                val pushToken = prefs.pushToken
                val loginResult = authApi.fb(
                    fbAuthData = FbAuthDataDto(
                        profileId = params.fbProfileId,
                        fbToken = params.fbToken,
                        pushToken = pushToken,
                        authState = params.authState
                    )
                ).executeAsResult()

                // Credentials are stored and the profile refreshed only when login succeeds; a
                // failed result is returned unchanged.
                if (loginResult.isSuccess) {
                    // The push-token sync time is the current time only when a push token was
                    // sent; with a null token the value stored is 0L.
                    val requestTime = pushToken?.let { System.currentTimeMillis() } ?: 0L
                    storeAuthData(loginResult.value.data, requestTime)

                    // token is stored now, so the profile can be loaded
                    updateSelfProfile()
                }

                return@withContext loginResult
            }

            if (loadResult.isSuccess) {
                val fbAuthResponse = loadResult.value

                // analytics data
                analytics.setProfileID(fbAuthResponse.data.credentials.myId)
                analytics.trackSignIn(
                    AuthSource.FACEBOOK,
                    fbAuthResponse.data.registrationSource
                )
                emit(ContentBo.Data(fbAuthResponse.toBo()))
            }
            // Any exception carried by the result is emitted as an error; a BadRequest first logs
            // the Facebook profile id as not registered.
            loadResult.exceptionOrNull()?.let {
                if (it is ApiError.BadRequest) {
                    analytics.trackEvent(NotRegistredEvent(FbIdParam(params.fbProfileId)))
                }
                emit(ContentBo.Error(it))
            }
        }
    }

    /**
     * Writes all credential fields in one bulk edit. If any setter throws, the bulk is cancelled
     * and the exception is rethrown, so the flow fails; endBulk(true) is reached only after every
     * field is set. Missing registration-source parts are stored as empty strings.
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

    /**
     * Input to invoke; authState is optional and passed to the API as given.
     */
    class Params(
        val fbProfileId: String,
        val fbToken: String,
        val authState: String? = null
    )
}
