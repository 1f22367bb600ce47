/*
 * Stores a new push token and resets its sync time to 0L inside one preferences bulk, then runs
 * the push token sync.
 */
package com.evrilin.push

import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.app.AppScope
import com.evrilin.domain.usecase.SyncPushTokenUC
import javax.inject.Inject

@AppScope
class SavePushTokenUC @Inject constructor(
    private val prefs: UserPrefs,
    private val syncPushTokenUC: SyncPushTokenUC
) {

    suspend operator fun invoke(token: String) {
        // Token and sync time are written in one bulk transaction
        prefs.beginBulk()
        // If either write throws, the bulk is cancelled and the exception is rethrown, so the sync
        // is not run.
        try {
            prefs.pushToken = token
            prefs.pushTokenSync = 0L
        } catch (e: Exception) {
            prefs.cancelBulk()
            throw e
        }
        // Committing before syncPushTokenUC runs means the sync starts only after both values are
        // stored.
        prefs.endBulk(true)
        syncPushTokenUC()
    }
}
