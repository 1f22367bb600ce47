/*
 * Holds one event, Channels.Email.ClickedEvent, inside a sealed Channels hierarchy of Event
 * subclasses.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

@Suppress("EXPERIMENTAL_API_USAGE", "SpellCheckingInspection", "RedundantUnaryPlus", "unused", "UNUSED_VARIABLE", "UnnecessaryVariable")
sealed class Channels : Event() {
    sealed class Email : Channels() {
        class ClickedEvent(accountId: AccountIdParam, subId: SubIdParam, screenName: ScreenNameParam) : Email() {
            override val id: EventId = id(10302)
            /**
             * The id is fixed at 10302, and toMap builds the parameters from accountId, subId and
             * screenName, passed in that order.
             */
            override val baseParams: Map<String, Any> = arrayOf(accountId, subId, screenName).toMap()
        }
    }
}
