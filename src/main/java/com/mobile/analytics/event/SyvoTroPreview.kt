/*
 * Defines a preview update click event that passes its own number to id. Its params come from
 * toMap given the account, namespace and validity parameters in that order.
 */
package com.mobile.analytics.event

sealed class SyvoTroPreview : Event() {
    sealed class Update : SyvoTroPreview() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            namespaceParam: NamespaceParam,
            isValidParam: IsValidParam,
        ) : Update() {
            override val id: EventId = id(10770)
            override val params: Map<String, Any> =
                toMap(
                    accountIdParam,
                    namespaceParam,
                    isValidParam,
                )

        }
    }
}
