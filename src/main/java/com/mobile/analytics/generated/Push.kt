/*
 * Declares one Event subclass whose id comes from id() with a fixed code and whose baseParams hold
 * only the given PushTypeParam, passed through toMap.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

// Push — Received
sealed class Push : Event() {
    class ReceivedEvent(pushTypeParam: PushTypeParam): Push() {
        override val id: EventId = id(this, 10598)
        override val baseParams: Map<String, Any> = toMap(pushTypeParam)
    }
}
