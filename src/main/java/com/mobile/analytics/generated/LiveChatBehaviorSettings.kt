/*
 * Events for LiveChatBehaviorSettings: opening it and selecting a new behavior, the latter adding
 * a TypeParam beside the account id. Both are declared public, unlike the internal event groups.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public sealed class LiveChatBehaviorSettings : Event() {
  public class OpenEvent(
    accountIdParam: AccountIdParam
  ) : LiveChatBehaviorSettings() {
    override val id: EventId = id(this@OpenEvent, 10230)

    override val baseParams: Map<String, Any> = toMap(accountIdParam)
  }

  public class SelectNewBehaviorEvent(
    accountIdParam: AccountIdParam,
    typeParam: TypeParam
  ) : LiveChatBehaviorSettings() {
    override val id: EventId = id(this@SelectNewBehaviorEvent, 10231)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, typeParam)
  }
}
