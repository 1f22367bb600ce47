/*
 * Events for InstagramSelectStory: an open and a Next click, both carrying the account id and an
 * edit flag into baseParams via toMap. Next is a sealed level, so the click is reached as
 * Next.ClickedEvent. Each event passes its own code to id.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

internal sealed class InstagramSelectStory : Event() {
  internal sealed class Next : InstagramSelectStory() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam,
      isEditParam: IsEditParam
    ) : Next() {
      override val id: EventId = id(this@ClickedEvent, 10683)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, isEditParam)
    }
  }

  internal class OpenedEvent(
    accountIdParam: AccountIdParam,
    isEditParam: IsEditParam
  ) : InstagramSelectStory() {
    override val id: EventId = id(this@OpenedEvent, 10682)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, isEditParam)
  }
}
