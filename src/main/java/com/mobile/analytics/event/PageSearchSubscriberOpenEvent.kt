/*
 * A search event for opening a subscriber, reporting the account and subscriber parameters
 * together.
 */
package com.mobile.analytics.event

class PageSearchSubscriberOpenEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam
) : Event() {
    override val id = id(this, 10026)
    override val params = toMap(accountIdParam, subIdParam)
}
