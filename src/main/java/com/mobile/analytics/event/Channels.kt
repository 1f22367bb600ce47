/*
 * Holds one email click event, id 10302, whose params come from account, sub id and screen name
 * arguments, in that order.
 */
package com.mobile.analytics.event

sealed class Channels : Event() {

    sealed class Email : Channels() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam, screenNameParam: ScreenNameParam) : Email() {
            override val id: EventId = id(10302)
            override val params = arrayOf(accountIdParam, subIdParam, screenNameParam).toMap()
        }
    }
}
