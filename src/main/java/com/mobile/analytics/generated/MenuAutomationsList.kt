/*
 * Defines the click events for the automations list menu, each a ClickedEvent nested under a
 * sealed action class, so code can match on MenuAutomationsList as a whole or on one action. Each
 * event fixes its EventId from a numeric code and builds baseParams once, while the object is
 * created, from the parameters it is given. The constructor parameters are not kept as properties.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Sealed, so every subtype lives in this file and a when over it can be exhaustive.
 */
sealed class MenuAutomationsList: Event() {
    sealed class Delete: MenuAutomationsList() {
        class ClickedEvent (
            accountIdParam: AccountIdParam
        ) : Delete() {
            override val id: EventId = id(10447)
            override val baseParams: Map<String, Any> = toMap(
                accountIdParam
            )
        }
    }

    sealed class Duplicate: MenuAutomationsList() {
        class ClickedEvent (
            accountIdParam: AccountIdParam
        ) : Duplicate() {
            override val id: EventId = id(10653)
            override val baseParams: Map<String, Any> = toMap(
                accountIdParam
            )
        }
    }

    sealed class Edit: MenuAutomationsList() {
        /**
         * Edit is the only action here whose event also records the builder type, alongside the
         * account id.
         */
        class ClickedEvent (
            accountIdParam: AccountIdParam,
            automationBuilderTypeParam: AutomationBuilderTypeParam
        ) : Edit() {
            override val id: EventId = id(10816)
            override val baseParams: Map<String, Any> = toMap(
                accountIdParam,
                automationBuilderTypeParam
            )
        }
    }

    sealed class OpenWebview: MenuAutomationsList() {
        class ClickedEvent (
            accountIdParam: AccountIdParam
        ) : OpenWebview() {
            override val id: EventId = id(10446)
            override val baseParams: Map<String, Any> = toMap(
                accountIdParam
            )
        }
    }

    sealed class Rename: MenuAutomationsList() {
        class ClickedEvent (
            accountIdParam: AccountIdParam
        ) : Rename() {
            override val id: EventId = id(10654)
            override val baseParams: Map<String, Any> = toMap(
                accountIdParam
            )
        }
    }
}
