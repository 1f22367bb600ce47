/*
 * Defines the analytics events for a rate prompt: a banner that can be clicked or dismissed, plus
 * rate-now, remind-later and no-thanks buttons. The five leaf events use ids 10140 through 10144
 * in that order, and each sends only the account id.
 */
package com.mobile.analytics.event

sealed class AskToRate : Event() {

    /**
     * The banner has two events, so its click (10140) and its dismissal (10141) arrive under
     * separate ids.
     */
    sealed class Banner : AskToRate() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : Banner() {
            override val id = id(10140)
            override val params = arrayOf(accountIdParam).toMap()
        }

        class DismissedEvent(
            accountIdParam: AccountIdParam
        ) : Banner() {
            override val id = id(10141)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    /**
     * The three choice groups each hold one click event, with ids 10142, 10143 and 10144.
     */
    sealed class RateNow : AskToRate() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : RateNow() {
            override val id = id(10142)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    sealed class RemindLater : AskToRate() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : RemindLater() {
            override val id = id(10143)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    sealed class NoThanks : AskToRate() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : NoThanks() {
            override val id = id(10144)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }
}
