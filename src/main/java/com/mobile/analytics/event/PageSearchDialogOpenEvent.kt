/*
 * A search dialog event that reports both the account and subscriber parameters through toMap.
 */
package com.mobile.analytics.event

class PageSearchDialogOpenEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam
) : Event() {
    override val id = id(this, 10028)
    override val params = toMap(accountIdParam, subIdParam)
}
