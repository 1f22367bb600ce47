/*
 * Records a push-received analytics event whose push type parameter carries the given type string.
 */
package com.evrilin.push

import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Push
import com.mobile.analytics.generated.PushTypeParam

fun Analytics.trackPushReceived(type: String) {
    trackEvent(
        Push.ReceivedEvent(
            PushTypeParam(type)
        )
    )
}
