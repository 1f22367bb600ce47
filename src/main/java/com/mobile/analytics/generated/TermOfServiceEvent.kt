/*
 * A parameterless event with fixed id 10005 that reuses Constants.emptyParams instead of building
 * params with toMap.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import common.Constants

class TermOfServiceEvent : Event() {
  override val id: EventId = id(this, 10005)

  override val baseParams: Map<String, Any> = Constants.emptyParams
}
