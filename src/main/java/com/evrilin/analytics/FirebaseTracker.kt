/*
 * Passes analytics events and the profile id to Firebase Analytics.
 */
package com.evrilin.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.mobile.analytics.AnalyticsTracker
import com.mobile.analytics.event.Event
import javax.inject.Inject

class FirebaseTracker @Inject constructor(
    private val analytics: FirebaseAnalytics,
) : AnalyticsTracker {

    override fun trackEvent(event: Event) {
        // Every param value is sent as its toString() form, whatever its type.
        val builder = ParametersBuilder()
        event.params.forEach {
            builder.param(key = it.key, value = it.value.toString())
        }
        analytics.logEvent(event.name, builder.bundle)
    }

    /**
     * The profile id becomes the Firebase user id.
     */
    override fun setProfileID(profileID: String) {
        analytics.setUserId(profileID)
    }
}
