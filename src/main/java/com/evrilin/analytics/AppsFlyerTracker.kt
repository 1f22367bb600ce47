/*
 * Forwards app analytics to the AppsFlyer SDK. Sign-ins and the ConnectChannel.FensaLia click
 * become AppsFlyer events. The profile ID becomes the SDK's customer user ID whenever it differs
 * from the stored AppUserId property.
 */
package com.evrilin.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.mobile.analytics.AnalyticsTracker
import com.mobile.analytics.event.ConnectChannel
import com.mobile.analytics.event.Event
import com.mobile.analytics.event.SignInEvent
import javax.inject.Inject

class AppsFlyerTracker @Inject constructor(
    private val context: Context,
    private val instance: AppsFlyerLib,
    private val properties: AppsFlyerProperties
) : AnalyticsTracker {

    override fun setProfileID(profileID: String) {
        val currentUserId = properties.getString("AppUserId")

        // The SDK update runs only when the stored id is missing or different. For example, a
        // stored id "a" with profileID "a" skips the call.
        if (currentUserId == null || currentUserId != profileID) {
            instance.setCustomerUserId(profileID)
        }
    }

    override fun trackEvent(event: Event) {
        // Events of any other type match no branch and are dropped silently.
        when (event) {
            is SignInEvent -> instance.logEvent(context, "af_login", null)
            is ConnectChannel.FensaLia.ClickedEvent -> {
                val params = mapOf(
                    "af_content" to "connect_channel",
                    "af_content_type" to "instagram"
                )

                instance.logEvent(context, "af_add_to_cart", params)
            }
        }
    }
}
