/*
 * A standalone analytics event with a fixed numeric id and the account id as its only param.
 */
package com.mobile.analytics.event

class EventMobileLiveChatMessageSentEvent(
    accountIdParam: AccountIdParam
) : Event() {

    override val id: EventId = id(10191)
    override val params = arrayOf(
        accountIdParam
    ).toMap()

}
