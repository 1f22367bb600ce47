/*
 * Defines one click event for profile deletion, with a fixed number passed to id and a map holding
 * only the account-id parameter.
 */
package com.mobile.analytics.event

sealed class DeleteProfile: Event() {
    sealed class Delete: DeleteProfile() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): Delete() {
            override val id: EventId = id(this, 10611)

            override val params: Map<ParamName, ParamValue> = toMap(
                accountIdParam
            )
        }
    }
}
