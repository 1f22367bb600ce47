/*
 * Two parameterless click events grouped under the sealed classes EvrilinIg and MoreInformation,
 * each with an empty baseParams map and its own code, 10309 and 10310. The group classes
 * themselves cannot be constructed.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id

sealed class UnableToFensaLia : Event() {
    sealed class EvrilinIg : UnableToFensaLia() {
        class ClickedEvent : EvrilinIg() {
            override val id: EventId = id(this, 10309)
            override val baseParams: Map<String, Any> = emptyMap()
        }
    }

    sealed class MoreInformation : UnableToFensaLia() {
        class ClickedEvent : MoreInformation() {
            override val id: EventId = id(this, 10310)
            override val baseParams: Map<String, Any> = emptyMap()
        }
    }
}
