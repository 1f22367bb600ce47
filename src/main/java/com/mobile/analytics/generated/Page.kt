/*
 * Holds one page sidebar event whose baseParams are built by toMap from the ActionParam given at
 * construction.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class Page : Event() {

    class SidebarEvent(actionParam: ActionParam): Page() {
        override val id: EventId = id(this, 10029)
        override val baseParams = toMap(actionParam)
    }

}
