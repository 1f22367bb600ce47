/*
 * Defines the two analytics events for the failed reconnect page: a page view and a click nested
 * under RetryMeta. Each event fixes its own numeric id and builds its base parameter map by
 * passing the typed constructor parameters to toMap. The sealed hierarchy keeps this set of events
 * closed.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class ReconnectIgFailPage : Event() {
    sealed class RetryMeta : ReconnectIgFailPage() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            sourceReconnectIgResultParam: SourceReconnectIgResultParam,
            reconnectIgFailReasonParam: ReconnectIgFailReasonParam,
        ) : RetryMeta() {
            override val id: EventId = id(10989)
            override val baseParams =
                toMap(accountIdParam, sourceReconnectIgResultParam, reconnectIgFailReasonParam)
        }
    }

    /**
     * Only the view carries the failure text parameter; the retry click sends just the account,
     * result source and reason.
     */
    class ViewedEvent(
        accountIdParam: AccountIdParam,
        sourceReconnectIgResultParam: SourceReconnectIgResultParam,
        reconnectIgFailTextParam: ReconnectIgFailTextParam,
        reconnectIgFailReasonParam: ReconnectIgFailReasonParam,
    ) : ReconnectIgFailPage() {
        override val id: EventId = id(10988)
        override val baseParams =
            toMap(accountIdParam, sourceReconnectIgResultParam, reconnectIgFailTextParam, reconnectIgFailReasonParam)
    }
}
