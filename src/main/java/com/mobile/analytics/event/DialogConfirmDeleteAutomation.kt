/*
 * Click events for accepting or declining a confirmation to delete an automation; each
 * ClickedEvent carries only the account id, and the two differ in the number handed to id, so
 * receivers tell them apart by id rather than by parameters.
 */
package com.mobile.analytics.event

sealed class DialogConfirmDeleteAutomation private constructor(): Event() {
    sealed class Accept: DialogConfirmDeleteAutomation() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): Accept() {
            override val id: EventId = id(this, 10448)

            override val params: Map<ParamName, ParamValue> = toMap(
                accountIdParam
            )
        }
    }

    sealed class Decline: DialogConfirmDeleteAutomation() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): Decline() {
            override val id: EventId = id(this, 10449)

            override val params: Map<ParamName, ParamValue> = toMap(
                accountIdParam
            )
        }
    }
}
