/*
 * Two analytics events for choosing a template, both carrying only the account param; the parent
 * classes are sealed, so only the leaf classes can be created.
 */
package com.mobile.analytics.event

sealed class SelectWaTemplate : Event() {
    sealed class Template : SelectWaTemplate() {
        class SelectedEvent(accountIdParam: AccountIdParam) : Template() {
            override val id = id(this, 10321)
            override val params = toMap(accountIdParam)
        }
    }

    class ClosedEvent(accountIdParam: AccountIdParam) : SelectWaTemplate() {
        override val id = id(this, 10322)
        override val params = toMap(accountIdParam)
    }
}
