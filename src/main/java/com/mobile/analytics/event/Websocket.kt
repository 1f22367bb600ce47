/*
 * Defines analytics events for websocket reconnects and unsupported messages. Each is a subclass
 * of Websocket under Event, with a fixed id() number from 10084 to 10086 and params built from its
 * constructor arguments in order. SuccessReconnectEvent types its array as LongParam, so
 * AccountIdParam and AttemptCountParam must both be LongParam subtypes.
 * ReceiveUnsupportedMessageEvent adds a TypeParam and so widens its array to EventParam.
 */
package com.mobile.analytics.event

sealed class Websocket : Event() {
    class StartReconnectEvent(
        accountIdParam: AccountIdParam,
    ): Websocket() {
        override val id = id(10084)
        override val params =
                toMap(
                        arrayOf(
                                accountIdParam,
                        )
                )
    }
    class SuccessReconnectEvent(
        accountIdParam: AccountIdParam,
        attemptCountParam: AttemptCountParam,
    ): Websocket() {
        override val id = id(10085)
        override val params =
                toMap(
                        arrayOf<LongParam>(
                                accountIdParam,
                                attemptCountParam,
                        )
                )
    }
    class ReceiveUnsupportedMessageEvent(
        accountIdParam: AccountIdParam,
        typeParam: TypeParam,
    ): Websocket() {
        override val id = id(10086)
        override val params =
                toMap(
                        arrayOf<EventParam>(
                                accountIdParam,
                                typeParam,
                        )
                )
    }
    
}
