/*
 * Models analytics events for a button settings flow as a sealed hierarchy under Event, so a when
 * over ButtonSettings can list every case. Each leaf class fixes its event id through id() and
 * builds params by passing its constructor arguments, in declared order, to toMap(). Intermediate
 * sealed classes such as Apply or EmptyUrl hold no data and only group a leaf under the element it
 * concerns.
 */
package com.mobile.analytics.event

sealed class ButtonSettings : Event() {
    /**
     * This is the only event here that also takes a SourceParam, so its params are built from
     * three arguments rather than two.
     */
    class OpenedEvent(accountId: AccountIdParam, channel: ChannelParam, source: SourceParam) : ButtonSettings() {
        override val id: EventId = id(10482)
        override val params = arrayOf(accountId, channel, source).toMap()
    }

    sealed class SelectType : ButtonSettings() {
        class ClickedEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam) : SelectType() {
            override val id: EventId = id(10483)
            override val params = arrayOf(accountIdParam, channelParam).toMap()
        }
    }

    sealed class EmptyUrl : ButtonSettings() {
        /**
         * EmptyUrl, EmptyTitle and InvalidUrl hold ErrorEvent leaves instead of ClickedEvent, and
         * each takes account and channel.
         */
        class ErrorEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam) : EmptyUrl() {
            override val id: EventId = id(10484)
            override val params = arrayOf(accountIdParam, channelParam).toMap()
        }
    }

    sealed class Apply : ButtonSettings() {
        class ClickedEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam) : Apply() {
            override val id: EventId = id(10485)
            override val params = arrayOf(accountIdParam, channelParam).toMap()
        }
    }

    /**
     * ClosedEvent takes no channel, so its params are built from the account id alone.
     */
    class ClosedEvent(accountIdParam: AccountIdParam) : ButtonSettings() {
        override val id: EventId = id(10486)
        override val params = arrayOf(accountIdParam).toMap()
    }

    sealed class EmptyTitle : ButtonSettings() {
        class ErrorEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam) : EmptyTitle() {
            /**
             * Ids skip from 10486 to 10490, and each id is fixed per class, so every instance of a
             * class reports the same number.
             */
            override val id: EventId = id(10490)
            override val params = arrayOf(accountIdParam, channelParam).toMap()
        }
    }

    sealed class InvalidUrl : ButtonSettings() {
        class ErrorEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam) : InvalidUrl() {
            override val id: EventId = id(10491)
            override val params = arrayOf(accountIdParam, channelParam).toMap()
        }
    }

    sealed class DeleteButton : ButtonSettings() {
        class ClickedEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam) : DeleteButton() {
            override val id: EventId = id(10492)
            override val params = arrayOf(accountIdParam, channelParam).toMap()
        }
    }

    sealed class ConfirmDeleteButton : ButtonSettings() {
        /**
         * This id is kept apart from DeleteButton.ClickedEvent (10492), so a delete tap and its
         * confirmation report different ids.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam) : ConfirmDeleteButton() {
            override val id: EventId = id(10493)
            override val params = arrayOf(accountIdParam, channelParam).toMap()
        }
    }
}
