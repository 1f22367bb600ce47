/*
 * Analytics events for the Telegram connection help: opening it, closing it and clicking its link.
 * Each leaf class fixes an id number and builds its params with toMap from its constructor
 * arguments.
 */
package com.mobile.analytics.event

sealed class HowToConnectTelegram : Event() {
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceParam: SourceParam,
    ): HowToConnectTelegram() {
        override val id: EventId = this.id(10507)
        override val params: Map<String, Any> = toMap(accountIdParam, sourceParam)
    }

    /**
     * Only OpenedEvent takes a source; ClosedEvent and the link click carry just the account.
     */
    class ClosedEvent(
        accountIdParam: AccountIdParam,
    ): HowToConnectTelegram() {
        override val id: EventId = this.id(10509)
        override val params: Map<String, Any> = toMap(accountIdParam)
    }

    sealed class TelegramLink : HowToConnectTelegram() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): TelegramLink() {
            override val id: EventId = this.id(10508)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }
}
