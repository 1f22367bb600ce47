/*
 * Events for a business-account confirmation screen: an opened event and continue, dismiss and
 * how-to-change clicks, ids 10304 to 10307. None of them takes constructor arguments, so each
 * one's params is an empty map.
 */
package com.mobile.analytics.event

sealed class ConfirmBusinessAccount : Event() {
    /**
     * This is a plain class, not a data class, so two OpenedEvent instances are equal only if they
     * are the same object.
     */
    class OpenedEvent : ConfirmBusinessAccount() {
        override val id: EventId = id(10304)
        override val params = mapOf<String, Any>()
    }

    sealed class Continue : ConfirmBusinessAccount() {
        class ClickedEvent : Continue() {
            override val id: EventId = id(10305)
            override val params = mapOf<String, Any>()
        }
    }

    sealed class Dismiss : ConfirmBusinessAccount() {
        class ClickedEvent : Dismiss() {
            override val id: EventId = id(10306)
            override val params = mapOf<String, Any>()
        }
    }

    sealed class HowToChange : ConfirmBusinessAccount() {
        class ClickedEvent : HowToChange() {
            override val id: EventId = id(10307)
            override val params = mapOf<String, Any>()
        }
    }

}
