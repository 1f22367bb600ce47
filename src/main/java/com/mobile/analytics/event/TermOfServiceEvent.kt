/*
 * Event numbered 10005 whose params map is always empty.
 */
package com.mobile.analytics.event

class TermOfServiceEvent: Event() {
    override val id: EventId = id(this, 10005)
    override val params: Map<String, Any> = emptyMap()
}
