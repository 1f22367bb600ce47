/*
 * A single error event that pairs the account parameter with one of the fixed ProErrorTypeParam
 * values.
 */
package com.mobile.analytics.event

sealed class ProError : Event() {
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        proErrorTypeParam: ProErrorTypeParam
    ) : ProError() {
        override val id = id(this, 10582)
        override val params = toMap(accountIdParam, proErrorTypeParam)
    }
}
