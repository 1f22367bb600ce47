/*
 * Defines a sealed family of analytics events that each carry only an account id parameter. Every
 * class gets its id by passing itself and a fixed numeric code to id, and builds params by calling
 * toMap on an array holding that one parameter. SegmentsDisabled groups three of the events under
 * one sealed parent, so a when can match them together.
 */
package com.mobile.analytics.event

sealed class SmartSegments : Event() {
    class SegmentSelectedEvent(accountIdParam: AccountIdParam) : SmartSegments() {
        /**
         * The codes in this file run in order from 10172 to 10176, and SmartSegmentsList carries
         * on at 10177.
         */
        override val id: EventId = id(this, 10172)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SegmentDeselectedEvent(accountIdParam: AccountIdParam) : SmartSegments() {
        override val id: EventId = id(this, 10173)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    sealed class SegmentsDisabled : SmartSegments() {
        class TapEvent(accountIdParam: AccountIdParam) : SegmentsDisabled() {
            override val id: EventId = id(this, 10174)
            override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
        }

        class UpgradeToProEvent(accountIdParam: AccountIdParam) : SegmentsDisabled() {
            override val id: EventId = id(this, 10175)
            override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
        }

        class AboutSegmentsEvent(accountIdParam: AccountIdParam) : SegmentsDisabled() {
            override val id: EventId = id(this, 10176)
            override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
        }
    }
}
