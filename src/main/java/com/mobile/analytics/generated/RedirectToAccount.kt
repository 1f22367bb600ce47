/*
 * Defines one event with a fixed EventId and no params, so baseParams reuses the shared
 * Constants.emptyParams instead of calling toMap.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import common.Constants

sealed class RedirectToAccount : Event() {
    class OpenedEvent : RedirectToAccount() {
        override val id: EventId = id(10279)
        override val baseParams: Map<String, Any> = Constants.emptyParams
    }
}
