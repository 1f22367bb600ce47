/*
 * Reads the Firebase instance id and retries on failure.
 */
package com.evrilin.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class DeviceIdProvider @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
) {
    /**
     * Returns the first non-null id within attempts tries, with no pause between tries. When
     * attempts is 0 or less, it returns null at once.
     */
    fun getDeviceId(attempts: Int): String? {
        repeat(attempts) {
            return getDeviceIdInternal() ?: return@repeat
        }
        return null
    }

    private fun getDeviceIdInternal(): String? {
        // A thrown exception counts as a failed try and yields null.
        return runCatching { firebaseAnalytics.firebaseInstanceId }.getOrNull()
    }
}
