/*
 * Standalone analytics event with a fixed EventId. Its baseParams are built once at construction
 * and contain only the given AccountIdParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

class EventMobileLiveChatMessageSentEvent(accountIdParam: AccountIdParam) : Event() {

    override val id: EventId = id(10191)

    override val baseParams: Map<String, Any> =
        arrayOf(accountIdParam).toMap()
}
