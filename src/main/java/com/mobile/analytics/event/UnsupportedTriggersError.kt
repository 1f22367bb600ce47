package com.mobile.analytics.event

sealed class UnsupportedTriggersError : Event() {
    // The leading letter of this name is the Cyrillic "С" (U+0421)
    sealed class СreateNewFlow : UnsupportedTriggersError() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : СreateNewFlow() {
            override val id = id(10350)
            override val params = arrayOf(accountIdParam).toMap()
        }

    }
}
