/*
 * Singleton that fans each event out, in registration order, to the trackers given to init, which
 * replaces any previous list.
 */
package com.evrilin.analytics.health

object HealthMetricsTrackers : HealthMetricsTracker {

    private val trackers = mutableListOf<HealthMetricsTracker>()

    override fun trackEvent(event: HealthEvent, message: String, level: HealthMetricsTracker.Level) {
        trackers.forEach {
            it.trackEvent(event, message, level)
        }
    }

    fun init(trackers: List<HealthMetricsTracker>) {
        this.trackers.clear()
        this.trackers.addAll(trackers)
    }
}
