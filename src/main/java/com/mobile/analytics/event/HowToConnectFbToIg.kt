/*
 * Defines events under Event for opening, clicking through and closing the HowToConnectFbToIg
 * flow, plus one event that carries existParam.
 */
package com.mobile.analytics.event

sealed class HowToConnectFbToIg : Event() {

    /**
     * The first four events in this file take no constructor arguments and send an empty params
     * map.
     */
    class OpenedEvent : HowToConnectFbToIg() {
        override val id: EventId = id(10510)
        /**
         * The explicit Map<String, Any> type gives emptyMap its type arguments, since the override
         * has no other initializer to infer them from.
         */
        override val params: Map<String, Any> = emptyMap()
    }

    sealed class StartChat : HowToConnectFbToIg() {

        class ClickedEvent : StartChat() {
            override val id: EventId = id(10511)
            override val params: Map<String, Any> = emptyMap()
        }
    }

    sealed class Ready : HowToConnectFbToIg() {

        class ClickedEvent : Ready() {
            override val id: EventId = id(10512)
            override val params: Map<String, Any> = emptyMap()
        }
    }

    class ClosedEvent : HowToConnectFbToIg() {
        override val id: EventId = id(10513)
        override val params: Map<String, Any> = emptyMap()
    }

    /**
     * This is the only event in this file with a param, and unlike the other files it carries no
     * accountIdParam.
     */
    class MessengerAppExistEvent(
        existParam: ExistParam
    ) : HowToConnectFbToIg() {
        override val id: EventId = id(10531)
        override val params = arrayOf(
            existParam
        ).toMap()
    }
}
