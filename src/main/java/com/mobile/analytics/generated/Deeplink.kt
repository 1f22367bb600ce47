/*
 * Defines three NotifyAdmin events under Deeplink. All three take the same AccountIdParam and
 * SubIdParam pair and differ only in their consecutive ids, 10137 to 10139.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class Deeplink : Event() {

    /**
     * This sealed group has no id or params of its own, so a `when` over NotifyAdmin must cover
     * SuccessEvent, NoPageEvent and NotAuthEvent.
     */
    sealed class NotifyAdmin : Deeplink() {

        class SuccessEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam
        ) : NotifyAdmin() {
            override val id: EventId = id(10137)
            /**
             * Both params go to toMap in the same order, account then sub, in all three events.
             */
            override val baseParams: Map<String, Any> = arrayOf(
                accountIdParam,
                subIdParam
            ).toMap()
        }

        class NoPageEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam
        ) : NotifyAdmin() {
            override val id: EventId = id(10138)
            override val baseParams: Map<String, Any> = arrayOf(
                accountIdParam,
                subIdParam
            ).toMap()
        }

        class NotAuthEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam
        ) : NotifyAdmin() {
            override val id: EventId = id(10139)
            override val baseParams: Map<String, Any> = arrayOf(
                accountIdParam,
                subIdParam
            ).toMap()
        }
    }
}
