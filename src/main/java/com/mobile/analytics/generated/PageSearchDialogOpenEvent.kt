/*
 * Standalone event, outside any sealed tree, whose baseParams are built by toMap from both the
 * account id and sub id parameters.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

class PageSearchDialogOpenEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Event() {
    override val id: EventId = id(this, 10028)
    override val baseParams = toMap(accountIdParam, subIdParam)
}
