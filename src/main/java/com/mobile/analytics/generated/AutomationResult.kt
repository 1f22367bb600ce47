/*
 * Defines the analytics events for the automation result screen as a sealed hierarchy of Event
 * subclasses, where each nested level names a control and each leaf class is one event a caller
 * constructs and hands on. Every leaf fixes its own numeric id through id(eventId = …) and builds
 * baseParams by passing its constructor params to toMap in declaration order. All leaves take the
 * account id and namespace params, and most also take the automation builder type. The ten ids in
 * this file are all different.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Because the class is sealed, a when over AutomationResult can only meet the leaf events declared
 * below.
 */
sealed class AutomationResult : Event() {

    sealed class Back : AutomationResult() {

        /**
         * Like Edit.ClickedEvent, this carries only the account id and namespace, with no builder
         * type.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam) : Back() {
            override val id: EventId = id(eventId = 10796)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam)
        }
    }

    sealed class Edit : AutomationResult() {

        class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam) : Edit() {
            override val id: EventId = id(eventId = 10797)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam)
        }
    }

    sealed class KeyMetrics : AutomationResult() {

        /**
         * The three-param shape here (account, namespace, builder type) is shared by the
         * KeyMetricsBanner and RateUs leaves.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam, automationBuilderTypeParam: AutomationBuilderTypeParam) : KeyMetrics() {
            override val id: EventId = id(eventId = 10791)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam, automationBuilderTypeParam)
        }
    }

    sealed class KeyMetricsBanner : AutomationResult() {

        /**
         * ReadMore sits one level deeper than the other click events, under the banner rather than
         * directly under AutomationResult.
         */
        sealed class ReadMore : KeyMetricsBanner() {

            class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam, automationBuilderTypeParam: AutomationBuilderTypeParam) : ReadMore() {
                override val id: EventId = id(eventId = 10792)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam, automationBuilderTypeParam)
            }
        }
    }

    /**
     * The snake_case parameter names differ from the other leaves, but the types and their order
     * match KeyMetrics.ClickedEvent.
     */
    class OpenedEvent(account_id: AccountIdParam, namespace: NamespaceParam, builder_type: AutomationBuilderTypeParam) : AutomationResult() {
        override val id: EventId = id(eventId = 10789)
        override val baseParams: Map<String, Any> = toMap(account_id, namespace, builder_type)
    }

    sealed class RateUs : AutomationResult() {

        sealed class Dislike : RateUs() {

            class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam, automationBuilderTypeParam: AutomationBuilderTypeParam) : Dislike() {
                override val id: EventId = id(eventId = 10794)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam, automationBuilderTypeParam)
            }
        }

        sealed class Like : RateUs() {

            class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam, automationBuilderTypeParam: AutomationBuilderTypeParam) : Like() {
                override val id: EventId = id(eventId = 10793)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam, automationBuilderTypeParam)
            }
        }
    }

    sealed class Statistic : AutomationResult() {

        /**
         * The statistic type goes into toMap before the builder type, so the map is built from
         * four params in this order.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam, automationStatisticTypeParam: AutomationStatisticTypeParam, automationBuilderTypeParam: AutomationBuilderTypeParam) : Statistic() {
            override val id: EventId = id(eventId = 10790)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam, automationStatisticTypeParam, automationBuilderTypeParam)
        }
    }

    sealed class Toggle : AutomationResult() {

        /**
         * toBeLiveParam exists only on this click event; ErrorEvent below is built without it.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam, toBeLiveParam: ToBeLiveParam) : Toggle() {
            override val id: EventId = id(eventId = 10875)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam, toBeLiveParam)
        }

        /**
         * Same parent as Toggle.ClickedEvent but its own id, so a toggle click and a toggle error
         * can be told apart by id.
         */
        class ErrorEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam) : Toggle() {
            override val id: EventId = id(eventId = 10876)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam)
        }
    }
}
