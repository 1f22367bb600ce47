/*
 * Two parameterless questionnaire events with empty baseParams maps; ShowEvent uses code 10283 and
 * FinishedEvent 10284, the reverse of their declaration order.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id

sealed class ProfileQuestionnaire : Event() {
    class FinishedEvent() : ProfileQuestionnaire() {
        override val id: EventId = id(this, 10284)
        override val baseParams: Map<String, Any> = emptyMap()
    }

    class ShowEvent() : ProfileQuestionnaire() {
        override val id: EventId = id(this, 10283)
        override val baseParams: Map<String, Any> = emptyMap()
    }
}
