/*
 * Defines two analytics events for the WhatsNew sequence, numbered 10003 and 10004 through id().
 * Both send the account id, the time spent and the total count, and DismissedOnPageEvent appends
 * the current position as a fourth param. Because each array is typed LongParam, all four
 * parameter classes must extend LongParam. Params follow constructor order.
 */
package com.mobile.analytics.event

sealed class WhatsNew : Event() {
    class WatchedAllEvent(
        accountIdParam: AccountIdParam,
        timespendParam: TimespendParam,
        totalCountParam: TotalCountParam,
    ): WhatsNew() {
        override val id = id(10003)
        override val params =
                toMap(
                        arrayOf<LongParam>(
                                accountIdParam,
                                timespendParam,
                                totalCountParam,
                        )
                )
    }
    
    class DismissedOnPageEvent(
        accountIdParam: AccountIdParam,
        timespendParam: TimespendParam,
        totalCountParam: TotalCountParam,
        currentPositionParam: CurrentPositionParam,
    ): WhatsNew() {
        override val id = id(10004)
        override val params =
                toMap(
                        arrayOf<LongParam>(
                                accountIdParam,
                                timespendParam,
                                totalCountParam,
                                currentPositionParam,
                        )
                )
    }
    
}
