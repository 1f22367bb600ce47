/*
 * Defines the events logged around an automation's result: one opened event, plus click events for
 * statistics, key metrics, the key-metrics banner's read-more link, like and dislike ratings, back
 * and edit. Most events carry the account ID, namespace and builder type; the statistic click adds
 * which statistic was chosen, while back and edit omit the builder type. Each event fixes its id
 * at construction and packs its constructor parameters into params in declaration order. Sealed
 * nesting groups events by element and action, so exhaustive when checks can switch over any
 * level.
 */
package com.mobile.analytics.event

public sealed class AutomationResult : Event() {
    /**
     * Unlike the click events, OpenedEvent subclasses AutomationResult directly rather than
     * through a nested sealed group.
     */
    public class OpenedEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam,
        automationBuilderTypeParam: AutomationBuilderTypeParam,
    ) : AutomationResult() {
        override val id: EventId = id(10789)

        /**
         * Constructor parameters are not kept as properties; they survive only inside this map.
         */
        override val params: Map<String, Any> = arrayOf(
            accountIdParam,
            namespaceParam,
            automationBuilderTypeParam
        ).toMap()
    }

    public sealed class Statistic : AutomationResult() {
        public class ClickedEvent(
            accountIdParam: AccountIdParam,
            namespaceParam: NamespaceParam,
            automationStatisticTypeParam: AutomationStatisticTypeParam,
            automationBuilderTypeParam: AutomationBuilderTypeParam,
        ) : Statistic() {
            override val id: EventId = id(10790)

            /**
             * This is the only event here with the statistic type, one of Clicks, Runs or Emails,
             * and it is placed third, before the builder type.
             */
            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                namespaceParam,
                automationStatisticTypeParam,
                automationBuilderTypeParam
            ).toMap()
        }
    }

    public sealed class KeyMetrics : AutomationResult() {
        public class ClickedEvent(
            accountIdParam: AccountIdParam,
            namespaceParam: NamespaceParam,
            automationBuilderTypeParam: AutomationBuilderTypeParam,
        ) : KeyMetrics() {
            override val id: EventId = id(10791)

            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                namespaceParam,
                automationBuilderTypeParam
            ).toMap()
        }
    }

    public sealed class KeyMetricsBanner : AutomationResult() {
        /**
         * ReadMore is nested one level deeper under KeyMetricsBanner, so its event is a different
         * class with a different id from the plain KeyMetrics click (10792 vs 10791).
         */
        public sealed class ReadMore : KeyMetricsBanner() {
            public class ClickedEvent(
                accountIdParam: AccountIdParam,
                namespaceParam: NamespaceParam,
                automationBuilderTypeParam: AutomationBuilderTypeParam,
            ) : ReadMore() {
                override val id: EventId = id(10792)

                override val params: Map<String, Any> = arrayOf(
                    accountIdParam,
                    namespaceParam,
                    automationBuilderTypeParam
                ).toMap()
            }
        }
    }

    public sealed class RateUs : AutomationResult() {
        /**
         * Like and Dislike share RateUs as their parent, so code that treats any rating click
         * alike can match on RateUs.
         */
        public sealed class Like : RateUs() {
            public class ClickedEvent(
                accountIdParam: AccountIdParam,
                namespaceParam: NamespaceParam,
                automationBuilderTypeParam: AutomationBuilderTypeParam,
            ) : Like() {
                override val id: EventId = id(10793)

                override val params: Map<String, Any> = arrayOf(
                    accountIdParam,
                    namespaceParam,
                    automationBuilderTypeParam
                ).toMap()
            }
        }

        public sealed class Dislike : RateUs() {
            public class ClickedEvent(
                accountIdParam: AccountIdParam,
                namespaceParam: NamespaceParam,
                automationBuilderTypeParam: AutomationBuilderTypeParam,
            ) : Dislike() {
                override val id: EventId = id(10794)

                override val params: Map<String, Any> = arrayOf(
                    accountIdParam,
                    namespaceParam,
                    automationBuilderTypeParam
                ).toMap()
            }
        }
    }

    /**
     * Back and Edit take no builder type, so their params hold two entries instead of three.
     */
    public sealed class Back : AutomationResult() {
        public class ClickedEvent(
            accountIdParam: AccountIdParam,
            namespaceParam: NamespaceParam,
        ) : Back() {
            override val id: EventId = id(10796)

            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                namespaceParam
            ).toMap()
        }
    }

    public sealed class Edit : AutomationResult() {
        public class ClickedEvent(
            accountIdParam: AccountIdParam,
            namespaceParam: NamespaceParam,
        ) : Edit() {
            override val id: EventId = id(10797)

            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                namespaceParam
            ).toMap()
        }
    }
}
