package com.evrilin.appinitializers

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evrilin.BuildConfig
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.util.CrashlyticsTree
import timber.log.Timber
import javax.inject.Inject

/**
 * Sets up logging before anything else runs: debug builds log to logcat, and every build sends
 * INFO and above to Crashlytics, tagged with the signed-in user's id.
 */
class TimberInitializer @Inject constructor(
    private val prefs: UserPrefs,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : AppInitializer {

    override fun preCreate(application: Application) {
        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }
        Timber.plant(CrashlyticsTree(prefs, firebaseCrashlytics))
    }
}
