/*
 * Defines four analytics events under SmartSegmentsList: open, close, segment selected and segment
 * deselected. All four take only the account id, so they differ only by their fixed ids. The two
 * segment events are separate classes from the SmartSegments events of the same names and have
 * different ids.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class SmartSegmentsList : Event() {

  class CloseEvent(
    accountIdParam: AccountIdParam
  ) : SmartSegmentsList() {

    override val id: EventId = id(this, 10178)
    override val baseParams = toMap(accountIdParam)
  }

  class OpenEvent(
    accountIdParam: AccountIdParam
  ) : SmartSegmentsList() {

    override val id: EventId = id(this, 10177)
    override val baseParams = toMap(accountIdParam)
  }

  class SegmentDeselectedEvent(
    accountIdParam: AccountIdParam
  ) : SmartSegmentsList() {

    override val id: EventId = id(this, 10180)
    override val baseParams = toMap(accountIdParam)
  }

  class SegmentSelectedEvent(
    accountIdParam: AccountIdParam
  ) : SmartSegmentsList() {

    override val id: EventId = id(this, 10179)
    override val baseParams = toMap(accountIdParam)
  }

}
