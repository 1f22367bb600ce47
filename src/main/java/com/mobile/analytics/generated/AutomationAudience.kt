/*
 * Defines one analytics event, OpenedEvent, which folds account, namespace, statistic type and
 * builder type parameters through toMap into baseParams beside code 10795; the builder type can
 * only be one of the two AutomationBuilderTypeParam objects.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class AutomationAudience : Event() {
  class OpenedEvent(
    accountIdParam: AccountIdParam,
    namespaceParam: NamespaceParam,
    automationStatisticTypeParam: AutomationStatisticTypeParam,
    automationBuilderTypeParam: AutomationBuilderTypeParam,
  ) : AutomationAudience() {
    override val id: EventId = id(this, 10795)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      namespaceParam,
      automationStatisticTypeParam,
      automationBuilderTypeParam,
    )
  }
}
