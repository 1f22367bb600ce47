/*
 * Defines the single success page view event, with a fixed id and a base map of account id and
 * result source; the failure page events use the same source type.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class ReconnectIgSuccessPage : Event() {
    class ViewedEvent(
        accountIdParam: AccountIdParam,
        sourceReconnectIgResultParam: SourceReconnectIgResultParam,
    ) : ReconnectIgSuccessPage() {
        override val id: EventId = id(10987)
        override val baseParams =
            toMap(accountIdParam, sourceReconnectIgResultParam)
    }
}
