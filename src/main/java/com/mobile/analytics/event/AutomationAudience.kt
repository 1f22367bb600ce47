/*
 * A separate sealed Event hierarchy whose single event forwards four wrappers to toMap under code
 * 10795, which no event in Automation uses.
 */
package com.mobile.analytics.event

sealed class AutomationAudience : Event() {

    class OpenedEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam,
        automationStatisticTypeParam: AutomationStatisticTypeParam,
        automationBuilderTypeParam: AutomationBuilderTypeParam
    ) : AutomationAudience() {
        override val id: EventId = id(this, 10795)
        override val params: Map<String, Any> =
            toMap(accountIdParam, namespaceParam, automationStatisticTypeParam, automationBuilderTypeParam)
    }
}
