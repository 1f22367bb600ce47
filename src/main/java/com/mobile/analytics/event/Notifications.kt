/*
 * Defines three notification events that take no parameters. Each one passes itself and its own
 * numeric code to id and reports an empty params map.
 */
package com.mobile.analytics.event

sealed class Notifications : Event() {
    class PageviewEvent : Notifications() {
        override val id = id(this, 10033)
        override val params = emptyMap<String, Any>()
    }

    class EnabledEvent : Notifications() {
        override val id = id(this, 10034)
        override val params = emptyMap<String, Any>()
    }

    class DisabledEvent : Notifications() {
        override val id = id(this, 10035)
        override val params = emptyMap<String, Any>()
    }
}
