/*
 * Stores a new push token with its sync value reset to zero, then asks the sync helper to launch a
 * sync.
 */
package com.evrilin.push

import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.app.AppScope
import javax.inject.Inject

@AppScope
class PushTokenRegistrator @Inject constructor(
    private val prefs: UserPrefs,
    private val syncHelper: PushTokenSyncHelper,
) {

    fun register(token: String) {
        // Write both values in one bulk transaction, discarding it on failure
        prefs.beginBulk()
        try {
            prefs.pushToken = token
            prefs.pushTokenSync = 0L
        } catch (e: Exception) {
            prefs.cancelBulk()
            // Rethrowing after cancelBulk means a failed write never reaches endBulk or
            // syncIfNecessary.
            throw e
        }
        prefs.endBulk(true)

        syncHelper.syncIfNecessary()
    }
}
