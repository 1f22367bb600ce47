/*
 * Search flow events: starting or cancelling a search takes only the account id, while selecting a
 * flow also takes a namespace, a runs count and a symbols count.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class SearchFlow : Event() {
    class StartSearchEvent(accountIdParam: AccountIdParam) : SearchFlow() {
        override val id: EventId = id(this, 10024)
        override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }

    class CancelEvent(accountIdParam: AccountIdParam) : SearchFlow() {
        override val id: EventId = id(this, 10025)
        override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }

    /**
     * Passes its four typed parameters to toMap in this order; code 10116 is far from the 10024
     * and 10025 of the other two events, so codes within a group are not sequential.
     */
    class SelectFlowEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam,
        runsCountParam: RunsCountParam,
        symbolsCountParam: SymbolsCountParam,
    ) : SearchFlow() {
        override val id: EventId = id(this, 10116)
        override val baseParams: Map<String, Any> = toMap(
            accountIdParam,
            namespaceParam,
            runsCountParam,
            symbolsCountParam
        )
    }
}
