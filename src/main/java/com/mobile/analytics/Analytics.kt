/*
 * Fans each event and profile ID out to every tracker in its list, in list order; an empty list
 * makes both calls do nothing.
 */
package com.mobile.analytics

import com.mobile.analytics.event.Event

class Analytics private constructor(
    private val trackers: List<AnalyticsTracker>
) : AnalyticsTracker {

    override fun trackEvent(event: Event) {
        trackers.forEach { it.trackEvent(event) }
    }

    override fun setProfileID(profileID: String) {
        trackers.forEach { it.setProfileID(profileID) }
    }

    companion object {

        operator fun invoke(trackers: List<AnalyticsTracker>) = Analytics(trackers)

    }

}
