/*
 * Analytics event hierarchy whose concrete Update.ClickedEvent carries a fixed id and three typed
 * base parameters.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

// Event
sealed class SyvoTroPreview : Event() {
    // Event UPDATE
    sealed class Update : SyvoTroPreview() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            namespaceParam: NamespaceParam,
            isValidParam: IsValidParam,
        ) : Update() {
            override val id = id(
                10770
            )

            /**
             * The constructor arguments are not kept as properties, so this combined map is the
             * only place the event holds them.
             */
            override val baseParams = toMap(accountIdParam, namespaceParam, isValidParam)
        }
    }
}
