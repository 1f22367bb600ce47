package com.mobile.analytics

import com.mobile.analytics.event.Event

interface AnalyticsTracker {

    fun trackEvent(event: Event)

    /**
     * Default does nothing, so trackers need not override it.
     */
    fun setProfileID(profileID: String) {}

}
