/*
 * Defines three click events under a sealed ConfirmEditChannel root, grouped by Cancel, Continue
 * and TermOfService, so a when over ConfirmEditChannel can cover every case. Each event fixes its
 * own numeric id through the id extension and passes its single AccountIdParam to toMap as
 * baseParams.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class ConfirmEditChannel : Event() {
  sealed class Cancel : ConfirmEditChannel() {
    class ClickedEvent(
      accountId: AccountIdParam,
    ) : Cancel() {
      override val id: EventId = this.id(10221)

      override val baseParams: Map<String, Any> = toMap(
        accountId,
      )
    }
  }
  sealed class Continue : ConfirmEditChannel() {
    class ClickedEvent(
      accountId: AccountIdParam,
    ) : Continue() {
      override val id: EventId = this.id(10220)

      override val baseParams: Map<String, Any> = toMap(
        accountId,
      )
    }
  }
  sealed class TermOfService : ConfirmEditChannel() {
    class ClickedEvent(
      accountId: AccountIdParam,
    ) : TermOfService() {
      override val id: EventId = this.id(10219)

      override val baseParams: Map<String, Any> = toMap(
        accountId,
      )
    }
  }
}
