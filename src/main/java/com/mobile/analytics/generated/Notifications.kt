/*
 * Defines analytics events with no parameters, for notification state and page views; each sets a
 * fixed id and an empty baseParams map.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id

sealed class Notifications : Event() {
	/**
	 * Type arguments are written out because emptyMap() alone gives the override nothing to infer
	 * them from.
	 */
	class DisabledEvent : Notifications() { override val id: EventId = id(10035); override val baseParams = emptyMap<String, Any?>() }
	class EnabledEvent : Notifications() { override val id: EventId = id(10034); override val baseParams = emptyMap<String, Any?>() }
	class PageviewEvent : Notifications() { override val id: EventId = id(10033); override val baseParams = emptyMap<String, Any?>() }
}
