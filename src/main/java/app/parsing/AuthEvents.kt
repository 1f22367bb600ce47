package app.parsing

import com.evrilin.analytics.health.HealthEvent
import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.HealthMetricsTrackers

/** The level of a health event (the callers' AuthEventStatus.WARNING/ERROR). */
typealias AuthEventStatus = HealthMetricsTracker.Level

/** Reports a health event to the app's health trackers (HealthMetricsTrackers) under the callers' name. */
object AuthEventTracker {
    fun report(event: HealthEvent, message: String = "", status: AuthEventStatus = AuthEventStatus.WARNING) =
        HealthMetricsTrackers.trackEvent(event, message, status)
}
