/*
 * Standalone, non-sealed event with id 10096 whose baseParams come from its single page parameter
 * via toMap.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

class PageSearchScrollEvent(pageParam: PageParam) : Event() {
	override val id: EventId = id(10096); override val baseParams = toMap(pageParam)
}
