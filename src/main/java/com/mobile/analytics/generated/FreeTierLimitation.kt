/*
 * Two FreeTierLimitation analytics events, a click and a view, each take the account and a
 * BlockReasonParam and build baseParams from both through toMap.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/** Parent for all [Event]s in category FreeTierLimitation. */
sealed class FreeTierLimitation(): Event() {

   class ClickedEvent constructor(
         accountId: AccountIdParam,

                 blockReason: BlockReasonParam) : FreeTierLimitation() {
      /**
       * ClickedEvent and ViewedEvent hold the same parameters, so only the number given to id
       * separates them.
       */
      override val id: EventId = id(this, 10828)

      override val baseParams: Map<String, Any> = toMap( accountId,
            blockReason,
             )
   }

   class ViewedEvent constructor(
         accountId: AccountIdParam,

                 blockReason: BlockReasonParam) : FreeTierLimitation() {
      override val id: EventId = id(this, 10827)

      override val baseParams: Map<String, Any> = toMap( accountId,
            blockReason,
             )
   }
}
