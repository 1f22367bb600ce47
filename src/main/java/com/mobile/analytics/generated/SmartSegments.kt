/*
 * Defines two analytics events, segment selected and segment deselected, under SmartSegments; each
 * carries only the account id param and its own fixed id.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class SmartSegments : Event() {

  class SegmentDeselectedEvent(
    accountIdParam: AccountIdParam
  ) : SmartSegments() {

    override val id: EventId = id(this, 10173)
    override val baseParams = toMap(accountIdParam)
  }

  class SegmentSelectedEvent(
    accountIdParam: AccountIdParam
  ) : SmartSegments() {

    override val id: EventId = id(this, 10172)
    override val baseParams = toMap(accountIdParam)
  }

}
