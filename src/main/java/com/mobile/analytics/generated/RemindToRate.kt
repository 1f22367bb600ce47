/*
 * Defines the leave review click event for the rate reminder. It takes only an AccountIdParam,
 * which toMap turns into baseParams, and its EventId is fixed.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class RemindToRate : Event() {
    sealed class LeaveReview : RemindToRate() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : LeaveReview() {
            override val id: EventId = id(10145)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }
}
