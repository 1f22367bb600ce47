/*
 * Page-level events. Each one wraps its constructor parameters through toMap and passes itself and
 * its own numeric code to id.
 */
package com.mobile.analytics.event

sealed class Page : Event() {
    class SidebarEvent(actionParam: ActionParam) : Page() {
        override val id = id(this, 10029)
        override val params = toMap(actionParam)
    }

    class SendFeedbackEvent(accountIdParam: AccountIdParam) : Page() {
        override val id = id(this, 10030)
        override val params = toMap(accountIdParam)
    }

    /**
     * This is the only Page event that takes two parameters, and its code lies outside the
     * 10029–10030 run of its siblings.
     */
    class ContactSupportEvent(
        accountIdParam: AccountIdParam,
        hasNewParam: HasNewParam
    ) : Page() {
        override val id = id(this, 10123)
        override val params = toMap(accountIdParam, hasNewParam)
    }
}
