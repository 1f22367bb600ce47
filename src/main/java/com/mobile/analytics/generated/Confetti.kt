/*
 * Sealed family of two analytics events, a screen view and a Go click, each fixing its own numeric
 * event id and carrying the account id.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public sealed class Confetti : Event() {
    public class ScreenViewedEvent(accountId: AccountIdParam) : Confetti() {
        public override val id: EventId = id(10921)

        /**
         * baseParams holds only what toMap builds from the single account id param, and the click
         * event builds its map the same way.
         */
        public override val baseParams: Map<String, Any> = arrayOf(accountId).toMap()
    }

    public sealed class Go : Confetti() {
        public class ClickedEvent(accountId: AccountIdParam) : Go() {
            public override val id: EventId = id(10922)

            public override val baseParams: Map<String, Any> = arrayOf(accountId).toMap()
        }
    }
}
