/*
 * Two click events for the draft-removal confirmation, grouped under the sealed classes Confirm
 * and Cancel so that each choice has its own ClickedEvent class and code, 10346 and 10347. Both
 * take only the account id, which toMap turns into baseParams.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class RemoveDraft : Event() {
    sealed class Confirm : RemoveDraft() {
        class ClickedEvent(accountIdParam: AccountIdParam) : Confirm() {
            override val id: EventId = id(this, 10346)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class Cancel : RemoveDraft() {
        class ClickedEvent(accountIdParam: AccountIdParam) : Cancel() {
            override val id: EventId = id(this, 10347)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }
}
