/*
 * Three GooglePlayServicesWarning events: opening it, clicking Close and clicking Action, with the
 * last two nested in their own sealed groups. Each event takes only a TypeParam and passes it to
 * toMap for baseParams, and it passes itself and a fixed number to id.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/** Parent for all [Event]s in category GooglePlayServicesWarning. */
sealed class GooglePlayServicesWarning(): Event() {

   class OpenedEvent constructor(
         type: TypeParam,
                 ): GooglePlayServicesWarning() {
      override val id: EventId = id(this, 10266)

      override val baseParams: Map<String, Any> = toMap( type,
                )
   }

   /**
    * Close and Action each hold a single ClickedEvent, so the group name is what tells
    * Close.ClickedEvent from Action.ClickedEvent.
    */
   sealed class Close(): GooglePlayServicesWarning() {

      class ClickedEvent constructor(
            type: TypeParam,
                 ): Close() {
         override val id: EventId = id(this, 10267)

         override val baseParams: Map<String, Any> = toMap( type,
                )
      }
   }

   sealed class Action(): GooglePlayServicesWarning() {

      class ClickedEvent constructor(
            type: TypeParam,
                 ): Action() {
         override val id: EventId = id(this, 10268)

         override val baseParams: Map<String, Any> = toMap( type,
                )
      }
   }
}
