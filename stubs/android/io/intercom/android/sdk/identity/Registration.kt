// Stand-in for Intercom's Registration (core SDK io.intercom.android:intercom-sdk-base, whose POM
// does not resolve here). Holds the user id the app identifies the user with.
package io.intercom.android.sdk.identity

class Registration private constructor() {
    var userId: String? = null
        private set

    fun withUserId(userId: String): Registration {
        this.userId = userId
        return this
    }

    companion object {
        @JvmStatic
        fun create(): Registration = Registration()
    }
}
