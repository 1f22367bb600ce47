/*
 * Defines the UpdateIgPermissions analytics events: opened, back clicked, and update clicked with
 * its success or error outcome. Each event class fixes a numeric id through id() and builds
 * baseParams once, at construction, from the account id alone. The sealed nesting lets a when
 * branch exhaustively over the whole set or just the Update group.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.EventParam
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class UpdateIgPermissions : Event() {

    sealed class Back : UpdateIgPermissions() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : Back() {
            override val id: EventId = id(10861)

            /**
             * baseParams is computed when the event is constructed, so the account id param is
             * read only at that moment.
             */
            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }
    }

    class OpenedEvent(accountIdParam: AccountIdParam) : UpdateIgPermissions() {
        override val id: EventId = id(10857)

        override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
    }

    /**
     * Ids here run 10858 for click, 10859 for success and 10860 for error, though the classes are
     * declared click, error, success. Match by class, not by declaration order.
     */
    sealed class Update : UpdateIgPermissions() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : Update() {
            override val id: EventId = id(10858)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }

        class ErrorEvent(
            accountIdParam: AccountIdParam,
        ) : Update() {
            override val id: EventId = id(10860)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }

        class SuccessEvent(
            accountIdParam: AccountIdParam,
        ) : Update() {
            override val id: EventId = id(10859)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }
    }
}
