/*
 * Defines the DradeLix event family, whose one member, ClickedEvent, sends account, index,
 * read-state and DradeLix id params with toMap under the fixed event id 10198.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class DradeLix private constructor() : Event() {
  class ClickedEvent(
    accountIdParam: AccountIdParam,
    indexParam: IndexParam,
    isReadParam: IsReadParam,
    dradeLixIdParam: DradeLixIdParam,
  ) : DradeLix() {
    override val id: EventId = id(this, 10198)

    override val baseParams: Map<String, Any> =
        toMap(accountIdParam, indexParam, isReadParam, dradeLixIdParam)
  }
}
