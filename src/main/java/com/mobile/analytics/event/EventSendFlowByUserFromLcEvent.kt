/*
 * Analytics event built with code 10192, whose only parameter is the given account id.
 */
package com.mobile.analytics.event

class EventSendFlowByUserFromLcEvent(
    accountIdParam: AccountIdParam,
) : Event() {
    override val id: EventId =
        id(this, 10192)

    override val params: Map<String, Any> =
        arrayOf(accountIdParam).toMap()
}
