/*
 * Initializes the injected Amplitude client after application creation using the injected key,
 * then enables foreground tracking on the returned client.
 */
package com.evrilin.appinitializers

import android.app.Application
import com.amplitude.api.AmplitudeClient
import com.evrilin.di.AmplitudeKey
import javax.inject.Inject

class AmplitudeInitializer @Inject constructor(
    @AmplitudeKey val key: String,
    private val amplitudeClient: AmplitudeClient
) : AppInitializer {

    override fun postCreate(application: Application) {
        // Initialization runs before foreground tracking because it is chained on the client that
        // initialize returns.
        amplitudeClient.initialize(application.applicationContext, key)
            .enableForegroundTracking(application)
    }
}
