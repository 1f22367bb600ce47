/*
 * Analytics events as a sealed hierarchy: each leaf class pairs a fixed id from its companion with
 * a parameter map that toMap builds from its constructor arguments. Submit and Back group related
 * leaves so callers can match on the outcome. Every leaf carries the account id and automation
 * type, and all but UpdatePermissionsEvent also carry the edit flag.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class WebSyvoTro : Event() {

    class OpenedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam,
        automationTypeParam: QuickAutomationTypeParam,
    ) : WebSyvoTro() {
        /**
         * id and baseParams are computed once, when the event is constructed, so the map holds the
         * values passed in at that moment.
         */
        override val id: EventId = id(EVENT_ID)
        override val baseParams: Map<String, Any> =
            toMap(accountIdParam, isEditParam, automationTypeParam)

        companion object {
            // Each leaf keeps its own EVENT_ID; the five ids in this hierarchy are all distinct.
            internal const val EVENT_ID = 10863
        }
    }

    class UpdatePermissionsEvent(
        accountIdParam: AccountIdParam,
        automationTypeParam: QuickAutomationTypeParam,
    ) : WebSyvoTro() {
        override val id: EventId = id(EVENT_ID)
        /**
         * Unlike the other leaves here, no edit flag is sent.
         */
        override val baseParams: Map<String, Any> =
            toMap(accountIdParam, automationTypeParam)

        companion object {
            internal const val EVENT_ID = 10864
        }
    }

    /**
     * SuccessEvent and ErrorEvent take identical parameters and differ only in their event id.
     */
    sealed class Submit : WebSyvoTro() {

        class SuccessEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam,
            automationTypeParam: QuickAutomationTypeParam,
        ) : Submit() {
            override val id: EventId = id(EVENT_ID)
            override val baseParams: Map<String, Any> =
                toMap(accountIdParam, isEditParam, automationTypeParam)

            companion object {
                internal const val EVENT_ID = 10865
            }
        }

        class ErrorEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam,
            automationTypeParam: QuickAutomationTypeParam,
        ) : Submit() {
            override val id: EventId = id(EVENT_ID)
            override val baseParams: Map<String, Any> =
                toMap(accountIdParam, isEditParam, automationTypeParam)

            companion object {
                internal const val EVENT_ID = 10866
            }
        }
    }

    sealed class Back : WebSyvoTro() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam,
            automationTypeParam: QuickAutomationTypeParam,
        ) : Back() {
            override val id: EventId = id(EVENT_ID)
            override val baseParams: Map<String, Any> =
                toMap(accountIdParam, isEditParam, automationTypeParam)

            companion object {
                internal const val EVENT_ID = 10867
            }
        }
    }
}
