/*
 * Standalone event with no parent hierarchy; toMap turns its only parameter, the account id, into
 * baseParams.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

class PageSearchSeeAllEvent(accountIdParam: AccountIdParam) : Event() {
    override val id: EventId = id(this, 10027)
    override val baseParams = toMap(accountIdParam)
}
