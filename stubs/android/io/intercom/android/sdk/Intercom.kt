// Stand-in for Intercom's client (core SDK io.intercom.android:intercom-sdk-base, whose POM does
// not resolve here). It keeps the identified user inside the app and sends nothing anywhere.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor(val application: Application, val apiKey: String, val appId: String) {
    /** The user logged in with [loginIdentifiedUser], null after [logout]. */
    var registration: Registration? = null
        private set

    fun loginIdentifiedUser(registration: Registration, intercomStatusCallback: IntercomStatusCallback) {
        if (registration.userId.isNullOrEmpty()) {
            intercomStatusCallback.onFailure(IntercomError(ERROR_INVALID_REGISTRATION, "Registration has no user id"))
            return
        }
        this.registration = registration
        intercomStatusCallback.onSuccess()
    }

    fun logout() {
        registration = null
    }

    companion object {
        private const val ERROR_INVALID_REGISTRATION = 1001
        private var instance: Intercom? = null

        /** Log level set by the app (kept only for the record; nothing is logged outside the app). */
        var currentLogLevel: Int = 0
            private set

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            instance = Intercom(application, apiKey, appId)
        }

        @JvmStatic
        fun setLogLevel(logLevel: Int) {
            currentLogLevel = logLevel
        }

        @JvmStatic
        fun client(): Intercom = checkNotNull(instance) { "Intercom.initialize must be called before Intercom.client()" }
    }
}
