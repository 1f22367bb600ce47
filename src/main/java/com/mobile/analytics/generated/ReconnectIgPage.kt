/*
 * Defines the reconnect page events: opening the page and a click nested under TryMeta. Both take
 * the same account id and entry source, so one source value follows the user from open to click.
 * Each event builds its base map through toMap with its own fixed id.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class ReconnectIgPage : Event() {
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceReconnectIgOpenedParam: SourceReconnectIgOpenedParam,
    ) : ReconnectIgPage() {
        override val id: EventId = id(10985)
        override val baseParams =
            toMap(accountIdParam, sourceReconnectIgOpenedParam)
    }

    sealed class TryMeta : ReconnectIgPage() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            sourceReconnectIgOpenedParam: SourceReconnectIgOpenedParam,
        ) : TryMeta() {
            override val id: EventId = id(10986)
            override val baseParams =
                toMap(accountIdParam, sourceReconnectIgOpenedParam)
        }
    }
}
