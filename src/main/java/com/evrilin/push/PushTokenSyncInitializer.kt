/*
 * When the application is created, launches the push token sync in the app-wide scope, so
 * postCreate returns without waiting for the sync to finish.
 */
package com.evrilin.push

import android.app.Application
import com.evrilin.appinitializers.AppInitializer
import com.evrilin.di.app.AppScope
import com.evrilin.domain.usecase.SyncPushTokenUC
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AppScope
class PushTokenSyncInitializer @Inject constructor(
    private val appScope: CoroutineScope,
    private val syncPushTokenUC: SyncPushTokenUC
) : AppInitializer {

    override fun postCreate(application: Application) {
        appScope.launch { syncPushTokenUC() }
    }
}
