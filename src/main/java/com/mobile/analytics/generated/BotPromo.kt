/*
 * Declares two BotPromo events. Each sets a fixed numeric id through id() and builds its
 * baseParams with toMap from the one AccountIdParam it is given.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

@Suppress("unused")
sealed class BotPromo : Event() {
  class OpenedEvent constructor(
    accountIdParam: AccountIdParam,
  ) : BotPromo() {
    override val id: EventId = id(10632)

    override val baseParams: Map<String, Any> = toMap(accountIdParam)
  }

  /**
   * ActionButton is not an event itself; it only groups its ClickedEvent under BotPromo.
   */
  sealed class ActionButton : BotPromo() {
    class ClickedEvent constructor(
      accountIdParam: AccountIdParam,
    ) : ActionButton() {
      override val id: EventId = id(10633)

      override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
  }
}
