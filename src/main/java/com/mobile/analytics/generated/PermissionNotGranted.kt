/*
 * Models a permission-denied prompt as a sealed tree: a show event plus close and retry click
 * events. Each is keyed by a numeric code and records the screen name through toMap.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class PermissionNotGranted : Event() {

    /**
     * Sealed wrapper that is never built itself; callers construct Close.ClickedEvent, and Retry
     * follows the same shape.
     */
    sealed class Close: PermissionNotGranted() {
        class ClickedEvent(screenNameParam: ScreenNameParam): Close() {
            override val id: EventId = id(this, 10297)
            override val baseParams = toMap(screenNameParam)
        }
    }

    sealed class Retry: PermissionNotGranted() {
        class ClickedEvent(screenNameParam: ScreenNameParam): Retry() {
            override val id: EventId = id(this, 10296)
            override val baseParams = toMap(screenNameParam)
        }
    }

    class ShowEvent(screenNameParam: ScreenNameParam) : PermissionNotGranted() {
        override val id: EventId = id(this, 10295)
        override val baseParams = toMap(screenNameParam)
    }
}
