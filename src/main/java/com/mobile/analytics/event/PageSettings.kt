/*
 * Settings-page events that both take only the account parameter. They differ only in the numeric
 * code handed to id.
 */
package com.mobile.analytics.event

sealed class PageSettings : Event() {
    class CloseOpenedDialogsEvent(accountIdParam: AccountIdParam) : PageSettings() {
        override val id = id(this, 10104)
        override val params = toMap(accountIdParam)
    }

    class PushWarningOpenEvent(accountIdParam: AccountIdParam) : PageSettings() {
        override val id = id(this, 10553)
        override val params = toMap(accountIdParam)
    }
}
