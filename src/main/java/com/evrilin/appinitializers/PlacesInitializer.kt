package com.evrilin.appinitializers

import android.app.Application
import com.google.android.libraries.places.api.Places
import com.evrilin.BuildConfig
import javax.inject.Inject

/** Starts the Places client (address search) with the app's Google API key. */
class PlacesInitializer @Inject constructor() : AppInitializer {

    override fun postCreate(application: Application) {
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(application, BuildConfig.GOOGLE_API_KEY)
        }
    }
}
