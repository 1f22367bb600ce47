/*
 * Defines the analytics events for the ask-to-rate prompt as a sealed tree under Event, grouped by
 * the control that fired them. Every event takes only an account id parameter, hands it to toMap
 * as its base parameters, and passes itself with its own number to id. Because the tree is sealed,
 * a when over AskToRate can be checked for exhaustiveness.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public sealed class AskToRate : Event() {
    public sealed class Banner : AskToRate() {
        public class ClickedEvent(
            accountId: AccountIdParam,
        ) : Banner() {
            /**
             * The numbers in this file run from 10140 to 10144 but not in declaration order.
             * NoThanks is declared before RateNow and RemindLater yet takes 10144, so check all
             * five numbers before picking one for a new event.
             */
            override val id: EventId = id(this, 10140)
            override val baseParams: Map<String, Any> = toMap(
                accountId
            )
        }

        public class DismissedEvent(
            accountId: AccountIdParam,
        ) : Banner() {
            override val id: EventId = id(this, 10141)
            override val baseParams: Map<String, Any> = toMap(
                accountId
            )
        }

    }

    public sealed class NoThanks : AskToRate() {
        public class ClickedEvent(
            accountId: AccountIdParam,
        ) : NoThanks() {
            override val id: EventId = id(this, 10144)
            override val baseParams: Map<String, Any> = toMap(
                accountId
            )
        }

    }

    public sealed class RateNow : AskToRate() {
        public class ClickedEvent(
            accountId: AccountIdParam,
        ) : RateNow() {
            override val id: EventId = id(this, 10142)
            override val baseParams: Map<String, Any> = toMap(
                accountId
            )
        }

    }

    public sealed class RemindLater : AskToRate() {
        public class ClickedEvent(
            accountId: AccountIdParam,
        ) : RemindLater() {
            override val id: EventId = id(this, 10143)
            override val baseParams: Map<String, Any> = toMap(
                accountId
            )
        }

    }

}
