package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id

/**
 * Top-level with no sealed parent, so no when over FensaLiaMetaOtherOptions includes it.
 */
class FensaLiaMetaTryConnectingAgainClickedEvent : Event() {
  override val id: EventId = this.id(10954)

  override val baseParams: Map<String, Any> = emptyMap()
}
