/*
 * Defines the questionnaire analytics events as a sealed tree of Event subclasses. Nested sealed
 * classes group the events, and each leaf class fixes its EventId and builds baseParams from an
 * AccountIdParam via toMap. The constructor argument is not kept as a property, so baseParams is
 * the only place it survives.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class Questionnaire : Event() {
    sealed class ChannelConnectionSuccess : Questionnaire() {
        sealed class GoToQuestions : ChannelConnectionSuccess() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ) : GoToQuestions() {
                override val id: EventId = id(10824)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }
        /**
         * Shares its simple name with Questionnaire.OpenedEvent but carries id 10823 rather than
         * 10809, so references to either one must be qualified.
         */
        class OpenedEvent(
            accountIdParam: AccountIdParam,
        ) : ChannelConnectionSuccess() {
            override val id: EventId = id(10823)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }
    sealed class Close : Questionnaire() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : Close() {
            override val id: EventId = id(10811)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }
    class FinishedEvent(
        accountIdParam: AccountIdParam,
    ) : Questionnaire() {
        override val id: EventId = id(10810)
        override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
    class OpenedEvent(
        accountIdParam: AccountIdParam,
    ) : Questionnaire() {
        override val id: EventId = id(10809)
        override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
}
