/*
 * Declares the single Delete.ClickedEvent, which carries id 10611 and a baseParams map that toMap
 * builds from its one AccountIdParam at construction.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class DeleteProfile : Event() {

    sealed class Delete : DeleteProfile() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : Delete() {
            override val id: EventId = id(10611)
            override val baseParams: Map<String, Any> = arrayOf(
                accountIdParam
            ).toMap()
        }
    }
}
