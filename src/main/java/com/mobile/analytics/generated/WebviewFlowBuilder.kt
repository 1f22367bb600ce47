/*
 * A single analytics event, Done.ClickedEvent, tagged with a fixed id and whose parameter map is
 * built from the account id alone.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class WebviewFlowBuilder : Event() {

    sealed class Done : WebviewFlowBuilder() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : Done() {
            /**
             * The id comes from the companion constant, so every instance shares it.
             */
            override val id: EventId = id(EVENT_ID)
            override val baseParams: Map<String, Any> =
                toMap(accountIdParam)

            companion object {
                internal const val EVENT_ID = 10726
            }
        }
    }
}
