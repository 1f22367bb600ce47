/*
 * Events for confirming a channel edit: terms-of-service, continue and cancel clicks, ids 10219 to
 * 10221. Each one's params are built from the account id alone.
 */
package com.mobile.analytics.event

sealed class ConfirmEditChannel : Event() {
    sealed class TermOfService : ConfirmEditChannel() {
        /**
         * Each button gets its own sealed subclass whose only leaf is ClickedEvent, so callers can
         * match on the button.
         */
        class ClickedEvent(accountIdParam: AccountIdParam) : TermOfService() {
            override val id: EventId = id(10219)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    sealed class Continue : ConfirmEditChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam) : Continue() {
            override val id: EventId = id(10220)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    sealed class Cancel : ConfirmEditChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam) : Cancel() {
            override val id: EventId = id(10221)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

}
