/*
 * Analytics events for the WhatsApp connection help: opening, closing, and clicks on its WhatsApp
 * and settings links. Each leaf class sets a fixed id number and passes its constructor arguments
 * to toMap for params.
 */
package com.mobile.analytics.event

sealed class HowToConnectWhatsApp: Event() {
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceParam: SourceParam,
    ): HowToConnectWhatsApp() {
        override val id: EventId = this.id(10494)
        override val params: Map<String, Any> = toMap(accountIdParam, sourceParam)
    }

    /**
     * Only OpenedEvent records a source; ClosedEvent and both link clicks carry the account alone.
     */
    class ClosedEvent(
        accountIdParam: AccountIdParam,
    ): HowToConnectWhatsApp() {
        override val id: EventId = this.id(10497)
        override val params: Map<String, Any> = toMap(accountIdParam)
    }

    sealed class WhatsAppLink: HowToConnectWhatsApp() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): WhatsAppLink() {
            override val id: EventId = this.id(10496)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    /**
     * Unlike the SMS settings link click, this click takes no source param, so its params hold
     * only the account.
     */
    sealed class SettingsLink: HowToConnectWhatsApp() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): SettingsLink() {
            override val id: EventId = this.id(10495)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }
}
