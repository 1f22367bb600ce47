/*
 * Defines two analytics events for live chat behavior settings, each passing its own code to id
 * and building params from its constructor arguments.
 */
package com.mobile.analytics.event

public sealed class LiveChatBehaviorSettings: Event() {

    public class OpenEvent(
        accountIdParam: AccountIdParam
    ): LiveChatBehaviorSettings() {

        override val id: EventId = id(this, 10230)

        override val params: Map<String, Any> = toMap(accountIdParam)
    }

    public class SelectNewBehaviorEvent(
        accountIdParam: AccountIdParam,
        typeParam: TypeParam
    ): LiveChatBehaviorSettings() {

        override val id: EventId = id(this, 10231)

        override val params: Map<String, Any> = toMap(accountIdParam, typeParam)
    }
}
