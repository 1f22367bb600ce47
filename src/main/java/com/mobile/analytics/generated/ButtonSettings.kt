/*
 * Declares the analytics events for button settings as a sealed hierarchy of Event subclasses.
 * Sealed intermediate classes such as Apply, DeleteButton or EmptyUrl group the actions, and the
 * concrete ClickedEvent, ErrorEvent, OpenedEvent and ClosedEvent classes carry a hard-coded
 * EventId and a base parameter map built from their constructor arguments. The ids are not in
 * declaration order: Apply is 10485, while EmptyUrl is 10484 and OpenedEvent is 10482.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

@Suppress("EXPERIMENTAL_API_USAGE", "SpellCheckingInspection", "RedundantUnaryPlus", "unused", "UNUSED_VARIABLE", "UnnecessaryVariable")
sealed class ButtonSettings : Event() {
    sealed class Apply : ButtonSettings() {
        class ClickedEvent(accountId: AccountIdParam, channel: ChannelParam) : Apply() {
            /**
             * Each concrete class fixes its own number through id(...), so two classes given the
             * same number could not be told apart by id.
             */
            override val id: EventId = id(10485)
            /**
             * The parameters go in as an array that toMap turns into the map. ClosedEvent passes
             * only accountId, OpenedEvent adds source, and the others pass accountId and channel.
             */
            override val baseParams: Map<String, Any> = arrayOf(accountId, channel).toMap()
        }
    }

    class ClosedEvent(accountId: AccountIdParam) : ButtonSettings() {
        override val id: EventId = id(10486)
        override val baseParams: Map<String, Any> = arrayOf(accountId).toMap()
    }

    sealed class ConfirmDeleteButton : ButtonSettings() {
        class ClickedEvent(accountId: AccountIdParam, channel: ChannelParam) : ConfirmDeleteButton() {
            override val id: EventId = id(10493)
            override val baseParams: Map<String, Any> = arrayOf(accountId, channel).toMap()
        }
    }

    sealed class DeleteButton : ButtonSettings() {
        class ClickedEvent(accountId: AccountIdParam, channel: ChannelParam) : DeleteButton() {
            override val id: EventId = id(10492)
            override val baseParams: Map<String, Any> = arrayOf(accountId, channel).toMap()
        }
    }

    sealed class EmptyTitle : ButtonSettings() {
        class ErrorEvent(accountId: AccountIdParam, channel: ChannelParam) : EmptyTitle() {
            override val id: EventId = id(10490)
            override val baseParams: Map<String, Any> = arrayOf(accountId, channel).toMap()
        }
    }

    sealed class EmptyUrl : ButtonSettings() {
        class ErrorEvent(accountId: AccountIdParam, channel: ChannelParam) : EmptyUrl() {
            override val id: EventId = id(10484)
            override val baseParams: Map<String, Any> = arrayOf(accountId, channel).toMap()
        }
    }

    sealed class InvalidUrl : ButtonSettings() {
        class ErrorEvent(accountId: AccountIdParam, channel: ChannelParam) : InvalidUrl() {
            override val id: EventId = id(10491)
            override val baseParams: Map<String, Any> = arrayOf(accountId, channel).toMap()
        }
    }

    class OpenedEvent(accountId: AccountIdParam, channel: ChannelParam, source: SourceParam) : ButtonSettings() {
        override val id: EventId = id(10482)
        override val baseParams: Map<String, Any> = arrayOf(accountId, channel, source).toMap()
    }
}
