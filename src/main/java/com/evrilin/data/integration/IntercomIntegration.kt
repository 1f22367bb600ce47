/*
 * Connects the Intercom SDK to the user-scoped integration lifecycle: init initializes the SDK,
 * setUserId logs in an identified user by id, and clear logs that user out. Login is asynchronous,
 * and its outcome arrives only through the callback. The callback logs either success or a warning
 * with the user id and Intercom's error code and message. Email is ignored.
 */
package com.evrilin.data.integration

import android.app.Application

import com.evrilin.domain.UserScopedIntegration
import com.evrilin.timber.Timber

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.identity.Registration

import javax.inject.Inject

class IntercomIntegration @Inject constructor(
    private val application: Application
) : UserScopedIntegration {

    private val timber get() = Timber.tag("IntercomIntegration")

    override fun init() {
        timber.i("Initializing")
        Intercom.initialize(application, "INTERCOM_API_KEY", "INTERCOM_APP_ID")
        Intercom.setLogLevel(8)
    }

    override fun setUserId(userId: String) {
        timber.i("Login user with id: $userId")
        val intercom = Intercom.client()
        val registration = Registration.create().withUserId(userId)
        intercom.loginIdentifiedUser(
            registration,
            object : IntercomStatusCallback {
                override fun onSuccess() =
                    timber.i("Successfully logged user to Intercom")

                // A failed login is neither retried nor rethrown, so this warning is the only
                // trace and setUserId's caller sees no error.
                override fun onFailure(intercomError: IntercomError) = timber.w(
                    "Failed to login user to Intercom",
                    "userId" to userId,
                    "errorCode" to intercomError.errorCode,
                    "errorMessage" to intercomError.errorMessage
                )
            }
        )
    }

    override fun setUserEmail(userEmail: String) = Unit

    override fun clear() {
        timber.i("Logout")
        Intercom.client().logout()
    }
}
