/*
 * Defines five events under AutomationIsReady: four ClickedEvents, each nested in its own sealed
 * class, and one OpenedEvent. The four click events carry only accountIdParam and differ solely by
 * their code, 10776 to 10779.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class AutomationIsReady : Event() {
  /**
   * All four click classes share the simple name ClickedEvent, so callers must name them through
   * their group, as in RateDislike.ClickedEvent.
   */
  sealed class RateDislike : AutomationIsReady() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
    ) : RateDislike() {
      override val id: EventId = id(this, 10779)
      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
      )
    }
  }

  sealed class RateLike : AutomationIsReady() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
    ) : RateLike() {
      override val id: EventId = id(this, 10778)
      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
      )
    }
  }

  sealed class Automations : AutomationIsReady() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
    ) : Automations() {
      override val id: EventId = id(this, 10776)
      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
      )
    }
  }

  sealed class Close : AutomationIsReady() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
    ) : Close() {
      override val id: EventId = id(this, 10777)
      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
      )
    }
  }

  /**
   * The only event here with a second parameter; its name automationTypeParam differs from its
   * type QuickAutomationTypeParam, and the type alone decides which values it accepts.
   */
  class OpenedEvent(
    accountIdParam: AccountIdParam,
    automationTypeParam: QuickAutomationTypeParam,
  ) : AutomationIsReady() {
    override val id: EventId = id(this, 10869)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      automationTypeParam,
    )
  }
}
