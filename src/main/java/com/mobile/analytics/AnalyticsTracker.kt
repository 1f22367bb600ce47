package com.mobile.analytics

import com.mobile.analytics.event.Event

interface AnalyticsTracker {

    fun trackEvent(event: Event)

    /**
     * The name most callers use; sends [event] through [trackEvent].
     */
    fun track(event: Event) = trackEvent(event)

    /** [track] under the R8 name the decompiled Java callers use. */
    fun b(event: Event) = trackEvent(event)

    /**
     * Default does nothing, so trackers need not override it.
     */
    fun setProfileID(profileID: String) {}

}
