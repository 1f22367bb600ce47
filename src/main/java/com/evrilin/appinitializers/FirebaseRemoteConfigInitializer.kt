package com.evrilin.appinitializers

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject

/** Fetches the remote config and activates it, so values read later come from the server. */
class FirebaseRemoteConfigInitializer @Inject constructor() : AppInitializer {

    override fun postCreate(application: Application) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }
}
