/*
 * Wipes the signed-in user's data. It dismisses notifications first, then switches to the database
 * dispatcher. There it starts Firebase cleanup and credential clearing as two concurrent child
 * jobs, while sign-out, prefs clearing and table clearing run in order.
 */
package com.evrilin.domain.usecase

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.evrilin.data.db.AppDatabase
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.DbDispatcher
import com.evrilin.push.PushMessageDismisser
import com.evrilin.timber.Timber
import com.evrilin.ui.signin.base.presentation.FbAuthManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Clear user data: notifications, push token, credentials, sign-in, prefs and database
 */
class ClearAllUseCase @Inject constructor(
    private val userPrefs: UserPrefs,
    private val db: AppDatabase,
    private val fbAuthManager: FbAuthManager,
    private val credentialManager: CredentialManager,
    private val pushMessageDismisser: PushMessageDismisser,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke() {
        pushMessageDismisser.dismissAll()

        // withContext returns only after both launched children complete, so callers resume once
        // all clearing is finished; child failures are caught and logged, not rethrown.
        withContext(dbDispatcher) {
            launch {
                // clear FCM token and installation
                try {
                    FirebaseInstallations.getInstance().delete()

                    // A null result throws IllegalStateException, which the catch below logs like
                    // any Firebase failure.
                    checkNotNull(FirebaseMessaging.getInstance().deleteToken())
                } catch (e: Exception) {
                    Timber.w(e, "Firebase #deleteInstanceId failed...")
                }
            }

            launch {
                try {
                    credentialManager.clearCredentialState(ClearCredentialStateRequest())
                } catch (e: Exception) {
                    Timber.tag("ClearAllUseCase").e(e, "Failed to clear credentials from Credential Manager")
                }
            }

            // These three steps run in order but may overlap the two launched jobs above.
            fbAuthManager.trySignOut()

            userPrefs.clear()
            db.clearTables()
        }
    }
}
