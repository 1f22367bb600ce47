package com.evrilin.appinitializers

import android.app.Application
import android.os.StrictMode
import com.evrilin.BuildConfig
import javax.inject.Inject

/**
 * In debug builds, logs main-thread disk and network access and leaked closeables and activities.
 * Release builds keep the platform defaults.
 */
class StrictModeInitializer @Inject constructor() : AppInitializer {

    override fun preCreate(application: Application) {
        if (!BuildConfig.DEBUG) return
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
    }
}
