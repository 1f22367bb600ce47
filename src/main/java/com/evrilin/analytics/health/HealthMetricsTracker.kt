/*
 * Contract for a sink that records a health event with a message and a level.
 */
package com.evrilin.analytics.health

interface HealthMetricsTracker {

    companion object {}

    enum class Level { INFO, WARNING, ERROR }

    fun trackEvent(event: HealthEvent, message: String = "", level: Level = Level.WARNING)
}
