package com.evrilin.appinitializers

import android.app.Application
import com.evrilin.analytics.DebugTracker
import com.evrilin.analytics.health.HealthMetricsTrackers
import javax.inject.Inject

/**
 * Hands the app's health metrics trackers to [HealthMetricsTrackers] before the other initializers
 * run, so the health events they report already reach a tracker.
 */
class HealthMetricsTrackersInitializer @Inject constructor(
    private val debugTracker: DebugTracker,
) : AppInitializer {

    override fun preCreate(application: Application) {
        HealthMetricsTrackers.init(listOf(debugTracker))
    }
}
