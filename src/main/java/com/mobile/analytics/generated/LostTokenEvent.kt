/*
 * A standalone public event, not nested in a sealed group, reporting only the account id under
 * code 10119.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public class LostTokenEvent(
  accountIdParam: AccountIdParam
) : Event() {
  override val id: EventId = id(this@LostTokenEvent, 10119)

  override val baseParams: Map<String, Any> = toMap(accountIdParam)
}
