/*
 * Groups two settings-page events that each take only an account id, pass it through toMap and set
 * their own id.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class PageSettings : Event() {
	/**
	 * baseParams is computed once per instance, when the object is built.
	 */
	class CloseOpenedDialogsEvent(accountIdParam: AccountIdParam) : PageSettings() { override val id: EventId = id(10104); override val baseParams = toMap(accountIdParam) }
	class PushWarningOpenEvent(accountIdParam: AccountIdParam) : PageSettings() { override val id: EventId = id(10553); override val baseParams = toMap(accountIdParam) }
}
