/*
 * Declares two parameterless events under a sealed FensaLiaMetaOtherOptions root, a guide tap and
 * a viewed event. Each has its own id and an empty parameter map.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id

sealed class FensaLiaMetaOtherOptions : Event() {
  sealed class MetaGuide : FensaLiaMetaOtherOptions() {
    class TappedEvent : MetaGuide() {
      override val id: EventId = this.id(10948)

      override val baseParams: Map<String, Any> = emptyMap()
    }
  }
  class ViewedEvent : FensaLiaMetaOtherOptions() {
    override val id: EventId = this.id(10947)

    override val baseParams: Map<String, Any> = emptyMap()
  }
}
