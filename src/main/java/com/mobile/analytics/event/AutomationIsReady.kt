/*
 * Models four click events under AutomationIsReady: opening automations, closing, and a like or
 * dislike rating. Each action sits in its own sealed subclass holding a single ClickedEvent, so
 * callers pick an event by path, such as AutomationIsReady.Close.ClickedEvent. Every event takes
 * just the account ID and builds its params from it.
 */
package com.mobile.analytics.event

public sealed class AutomationIsReady : Event() {
    public sealed class Automations : AutomationIsReady() {
        public class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : Automations() {
            override val id: EventId = id(10776)

            override val params: Map<String, Any> = arrayOf(
                accountIdParam
            ).toMap()
        }
    }

    public sealed class Close : AutomationIsReady() {
        public class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : Close() {
            override val id: EventId = id(10777)

            override val params: Map<String, Any> = arrayOf(
                accountIdParam
            ).toMap()
        }
    }

    public sealed class RateLike : AutomationIsReady() {
        public class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : RateLike() {
            /**
             * Like and dislike are separate event classes with separate ids, rather than one event
             * with a rating parameter.
             */
            override val id: EventId = id(10778)

            override val params: Map<String, Any> = arrayOf(
                accountIdParam
            ).toMap()
        }
    }

    public sealed class RateDislike : AutomationIsReady() {
        public class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : RateDislike() {
            override val id: EventId = id(10779)

            override val params: Map<String, Any> = arrayOf(
                accountIdParam
            ).toMap()
        }
    }
}
