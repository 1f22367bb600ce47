/*
 * Groups four events under ConfirmBusinessAccount: an opened event and clicked events for
 * Continue, Dismiss and HowToChange. Each sets a fixed id through id() and an empty baseParams
 * map, so callers construct them with no arguments.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id

@Suppress("unused")
sealed class ConfirmBusinessAccount : Event() {
  /**
   * Ids 10304 to 10307 run in order across the four events of this hierarchy.
   */
  class OpenedEvent : ConfirmBusinessAccount() {
    override val id: EventId = id(10304)

    override val baseParams: Map<String, Any> = emptyMap()
  }

  sealed class Continue : ConfirmBusinessAccount() {
    class ClickedEvent : Continue() {
      override val id: EventId = id(10305)

      override val baseParams: Map<String, Any> = emptyMap()
    }
  }

  sealed class Dismiss : ConfirmBusinessAccount() {
    class ClickedEvent : Dismiss() {
      override val id: EventId = id(10306)

      override val baseParams: Map<String, Any> = emptyMap()
    }
  }

  sealed class HowToChange : ConfirmBusinessAccount() {
    class ClickedEvent : HowToChange() {
      override val id: EventId = id(10307)

      override val baseParams: Map<String, Any> = emptyMap()
    }
  }
}
