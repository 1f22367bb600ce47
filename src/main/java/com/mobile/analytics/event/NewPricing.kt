/*
 * Defines a single event, a click on BtnInChat, with id 10209 and only the account parameter.
 */
package com.mobile.analytics.event

sealed class NewPricing : Event() {

    sealed class BtnInChat : NewPricing() {

        class ClickedEvent(accountIdParam: AccountIdParam) : BtnInChat() {
            override val id = id(10209)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }
}
