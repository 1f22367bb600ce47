package com.evrilin.appinitializers

import android.app.Application
import com.evrilin.domain.usecase.UpdateSelfProfileUc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Refreshes the signed-in user's own profile once the application is created. */
class SelfProfileInitializer @Inject constructor(
    private val appScope: CoroutineScope,
    private val updateSelfProfile: UpdateSelfProfileUc,
) : AppInitializer {

    override fun postCreate(application: Application) {
        appScope.launch { updateSelfProfile() }
    }
}
