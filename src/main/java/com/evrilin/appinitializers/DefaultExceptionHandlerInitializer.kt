package com.evrilin.appinitializers

import android.app.Application
import com.evrilin.data.prefs.UserPrefs
import javax.inject.Inject

/**
 * Notes the time of an uncaught exception in [UserPrefs.crashTs] (the rate prompt waits a while
 * after a crash), then hands the exception on to the handler that was set before.
 */
class DefaultExceptionHandlerInitializer @Inject constructor(
    private val prefs: UserPrefs,
) : AppInitializer {

    override fun preCreate(application: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching { prefs.crashTs = System.currentTimeMillis() }
            previous?.uncaughtException(thread, throwable)
        }
    }
}
