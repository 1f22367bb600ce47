/*
 * Defines the template picker events, a close event and a template selection event, each built
 * from an AccountIdParam via toMap with its own EventId.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class SelectWaTemplate : Event() {
    class ClosedEvent(
        accountIdParam: AccountIdParam,
    ) : SelectWaTemplate() {
        override val id: EventId = id(10322)
        override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
    sealed class Template : SelectWaTemplate() {
        /**
         * Only the account id is recorded, so nothing in baseParams identifies which template was
         * chosen.
         */
        class SelectedEvent(
            accountIdParam: AccountIdParam,
        ) : Template() {
            override val id: EventId = id(10321)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }
}
