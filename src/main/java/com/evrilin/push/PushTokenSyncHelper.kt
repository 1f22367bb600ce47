/*
 * Runs the push-token sync use case on the injected app-wide coroutine scope. It runs once at
 * start via postCreate and again whenever syncIfNecessary is called, as PushTokenRegistrator does.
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
class PushTokenSyncHelper @Inject constructor(
    private val syncPushTokenUC: SyncPushTokenUC,
    private val appScope: CoroutineScope,
) : AppInitializer {

    override fun postCreate(application: Application) {
        syncIfNecessary()
    }

    fun syncIfNecessary() {
        // launch returns at once, so callers never wait for the sync.
        appScope.launch { syncPushTokenUC() }
    }
}
