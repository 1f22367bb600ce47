/*
 * Declares one event, shown with an auth status; its EventId is fixed and baseParams holds only
 * the status parameter, built when the event is created.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class MetaUoAuthStatus: Event() {
    class ShownEvent (
        statusParam: MetaUoAuthStatusParam
    ) : MetaUoAuthStatus() {
        override val id: EventId = id(10946)
        override val baseParams: Map<String, Any> = toMap(
            statusParam
        )
    }
}
