/*
 * Groups three analytics events as a sealed hierarchy under Event. Each subclass fixes a numeric
 * EventId and builds baseParams from the parameter objects it receives, using toMap. OpenedEvent
 * alone also takes a SourceParam, and the nested Create group holds only ClickedEvent.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class EditMessageKeywords : Event() {
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceParam: SourceParam,
        isEditParam: IsEditParam
    ) : EditMessageKeywords() {

        override val id: EventId = id(10370)

        /**
         * Built once when the event is constructed, so the map cannot change later for this
         * instance.
         */
        override val baseParams: Map<String, Any> =
            arrayOf(accountIdParam, sourceParam, isEditParam).toMap()
    }

    class ClosedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam
    ) : EditMessageKeywords() {

        override val id: EventId = id(10371)

        override val baseParams: Map<String, Any> =
            arrayOf(accountIdParam, isEditParam).toMap()
    }

    sealed class Create : EditMessageKeywords() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : Create() {

            override val id: EventId = id(10372)

            override val baseParams: Map<String, Any> =
                arrayOf(accountIdParam, isEditParam).toMap()
        }
    }
}
