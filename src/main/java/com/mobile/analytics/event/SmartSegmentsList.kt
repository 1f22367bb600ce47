/*
 * Defines a sealed set of eight analytics events, each carrying only an account id parameter. Each
 * class passes itself and a fixed code to id, and builds params with toMap from an array holding
 * just that parameter. The codes take up 10177 through 10184 in declaration order, carrying on
 * from SmartSegments. Because the parent is sealed, a when over these events can be exhaustive
 * without an else branch.
 */
package com.mobile.analytics.event

sealed class SmartSegmentsList : Event() {
    class OpenEvent(accountIdParam: AccountIdParam) : SmartSegmentsList() {
        override val id: EventId = id(this, 10177)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class CloseEvent(accountIdParam: AccountIdParam) : SmartSegmentsList() {
        override val id: EventId = id(this, 10178)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    /**
     * This has the same simple name as SmartSegments.SegmentSelectedEvent but its own code, 10179,
     * so code that refers to it must qualify it with the outer class to get the right event.
     */
    class SegmentSelectedEvent(accountIdParam: AccountIdParam) : SmartSegmentsList() {
        override val id: EventId = id(this, 10179)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SegmentDeselectedEvent(accountIdParam: AccountIdParam) : SmartSegmentsList() {
        override val id: EventId = id(this, 10180)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SearchStartedEvent(accountIdParam: AccountIdParam) : SmartSegmentsList() {
        override val id: EventId = id(this, 10181)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SearchCancelledEvent(accountIdParam: AccountIdParam) : SmartSegmentsList() {
        override val id: EventId = id(this, 10182)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    /**
     * This is set apart from SegmentSelectedEvent (10179) only by its code, 10183, and the same
     * holds for the deselect pair.
     */
    class SegmentSelectedFromSearchEvent(accountIdParam: AccountIdParam) : SmartSegmentsList() {
        override val id: EventId = id(this, 10183)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SegmentDeselectedFromSearchEvent(accountIdParam: AccountIdParam) : SmartSegmentsList() {
        override val id: EventId = id(this, 10184)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }
}
