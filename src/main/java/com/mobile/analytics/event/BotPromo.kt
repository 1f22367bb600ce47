/*
 * Defines bot promo analytics events, one for opening it and one for clicking its action button;
 * both take only the account id.
 */
package com.mobile.analytics.event

sealed class BotPromo: Event() {
    class OpenedEvent(accountIdParam: AccountIdParam): BotPromo() {
        override val id: EventId = id(10632)
        override val params: Map<String, Any> = toMap(accountIdParam)
    }
    sealed class ActionButton: BotPromo() {
        class ClickedEvent(accountIdParam: AccountIdParam): ActionButton() {
            override val id: EventId = id(10633)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }
}
