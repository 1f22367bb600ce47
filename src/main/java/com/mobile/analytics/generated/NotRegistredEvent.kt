/*
 * Declares a standalone event, not grouped under a sealed parent, whose baseParams hold only the
 * fb id parameter.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

class NotRegistredEvent (
    fbIdParam: FbIdParam
) : Event() {
    override val id: EventId = id(10036)
    override val baseParams: Map<String, Any> = toMap(
        fbIdParam
    )
}
