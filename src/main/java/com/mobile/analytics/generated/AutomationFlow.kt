/*
 * Defines a single event, Rename.Action.ClickedEvent, whose map holds only accountIdParam; the
 * sealed classes Rename and Action just group it and add no parameters.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class AutomationFlow : Event() {
  sealed class Rename : AutomationFlow() {
    sealed class Action : Rename() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
      ) : Action() {
        override val id: EventId = id(this, 10655)
        override val baseParams: Map<String, Any> = toMap(
          accountIdParam,
        )
      }
    }
  }
}
