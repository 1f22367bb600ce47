/*
 * Declares two analytics events, each nested alone in its own sealed group, Cancel or Confirm.
 * Both are named ClickedEvent, so callers must qualify them. Each carries only an AccountIdParam
 * in baseParams and a fixed EventId.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class EndOfIgTrialAlert : Event() {
    sealed class Cancel : EndOfIgTrialAlert() {
        class ClickedEvent(accountIdParam: AccountIdParam) : Cancel() {

            override val id: EventId = id(10325)

            override val baseParams: Map<String, Any> =
                arrayOf(accountIdParam).toMap()
        }
    }

    sealed class Confirm : EndOfIgTrialAlert() {
        class ClickedEvent(accountIdParam: AccountIdParam) : Confirm() {

            override val id: EventId = id(10324)

            override val baseParams: Map<String, Any> =
                arrayOf(accountIdParam).toMap()
        }
    }
}
