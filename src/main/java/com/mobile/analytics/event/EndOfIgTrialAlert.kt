/*
 * Defines the analytics events for the alert's confirm and cancel buttons. Each sits under its own
 * sealed group and carries only the account id param.
 */
package com.mobile.analytics.event

sealed class EndOfIgTrialAlert : Event() {

    sealed class Confirm : EndOfIgTrialAlert() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : Confirm() {
            override val id: EventId = id(10324)
            override val params = arrayOf(
                accountIdParam
            ).toMap()
        }
    }

    sealed class Cancel : EndOfIgTrialAlert() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : Cancel() {
            override val id: EventId = id(10325)
            override val params = arrayOf(
                accountIdParam
            ).toMap()
        }
    }

}
