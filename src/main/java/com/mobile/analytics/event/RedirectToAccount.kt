/*
 * Single analytics event for opening the account redirect, sending no parameters.
 */
package com.mobile.analytics.event

sealed class RedirectToAccount : Event() {
  class OpenedEvent : RedirectToAccount() {

    override val id: EventId = id(10279)

    override val params: Map<String, Any> = emptyMap()
  }
}
