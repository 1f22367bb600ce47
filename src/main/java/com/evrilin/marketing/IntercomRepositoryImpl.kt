/*
 * Forwards login and logout to the injected Intercom SDK client. Login builds a registration from
 * the given user id and passes a callback, so the result arrives asynchronously. A failure is only
 * logged as a warning and never rethrown, so callers of login get no success or error signal.
 */
package com.evrilin.marketing

import com.evrilin.timber.Timber
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.identity.Registration
import javax.inject.Inject

class IntercomRepositoryImpl @Inject constructor(
    private val intercom: Intercom,
) : IntercomRepository {

    override fun login(userId: String) {
        intercom.loginIdentifiedUser(
            Registration.create().withUserId(userId),
            object : IntercomStatusCallback {
                override fun onSuccess() {}

                // The warning carries the user id and Intercom's error code and message as
                // key-value pairs.
                override fun onFailure(intercomError: IntercomError) {
                    Timber.w(
                        "Failed to login user to Intercom",
                        "userId" to userId,
                        "errorCode" to intercomError.errorCode,
                        "errorMessage" to intercomError.errorMessage,
                    )
                }
            },
        )
    }

    override fun logout() {
        intercom.logout()
    }
}
