/*
 * Analytics events for an account-selection screen, as a sealed tree whose leaf classes each pass
 * their own numeric code to id.
 */
package com.mobile.analytics.event

sealed class SelectAccount : Event() {
    class ShowEvent : SelectAccount() {
        override val id = id(this, 10298)
        override val params = emptyMap<String, Any>()
    }

    sealed class Account : SelectAccount() {
        class ClickedEvent(accountIdParam: AccountIdParam) : Account() {
            override val id = id(this, 10299)
            /**
             * The account param is not kept as a property; it reaches the event only through this
             * map, which is built once at construction.
             */
            override val params = toMap(accountIdParam)
        }
    }

    sealed class SignOut : SelectAccount() {
        class ClickedEvent : SignOut() {
            override val id = id(this, 10300)
            override val params = emptyMap<String, Any>()
        }
    }
}
