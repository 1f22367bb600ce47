/*
 * Two SubInfo events, RemoveSequenceEvent and RemoveTagEvent, each report the account and sub ids
 * under their own fixed event id. Their params match, so only the class and the id tell them
 * apart.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class SubInfo private constructor() : Event() {
  class RemoveSequenceEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : SubInfo() {
    override val id: EventId = id(this, 10010)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
  }

  class RemoveTagEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : SubInfo() {
    override val id: EventId = id(this, 10009)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
  }
}
