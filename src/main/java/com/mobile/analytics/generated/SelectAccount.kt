/*
 * Defines the account selection events. Choosing an account records its AccountIdParam through
 * toMap, while the show and sign out events take no arguments and share Constants.emptyParams.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap
import common.Constants

sealed class SelectAccount : Event() {
    sealed class Account : SelectAccount() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : Account() {
            override val id: EventId = id(10299)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }
    class ShowEvent : SelectAccount() {
        override val id: EventId = id(10298)
        override val baseParams: Map<String, Any> = Constants.emptyParams
    }
    sealed class SignOut : SelectAccount() {
        /**
         * Takes no constructor params, so nothing in this event's baseParams identifies an
         * account.
         */
        class ClickedEvent: SignOut() {
            override val id: EventId = id(10300)
            override val baseParams: Map<String, Any> = Constants.emptyParams
        }
    }
}
