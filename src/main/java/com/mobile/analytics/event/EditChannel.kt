/*
 * Defines the analytics events for editing a channel as five final subclasses. Each one passes its
 * own number to id and builds params from the same account and channel parameters. Because
 * EditChannel is sealed, a when over it can name all five cases without an else branch.
 */
package com.mobile.analytics.event

sealed class EditChannel : Event() {

    /**
     * The constructor arguments are plain parameters, not properties, so only the initializers
     * below can reach them. Because params is a val with an initializer, it is computed once when
     * the event is created.
     */
    class ApplyEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam,
    ) : EditChannel() {
        override val id: EventId = id(10222)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            channelParam
        )
    }

    class CancelEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam,
    ) : EditChannel() {
        override val id: EventId = id(10223)
        override val params: Map<String, Any> =
            toMap(
                accountIdParam,
                channelParam
            )
    }

    class ClearEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam,
    ) : EditChannel() {
        override val id: EventId = id(10224)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            channelParam
        )
    }

    class DiscardEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam,
    ) : EditChannel() {
        override val id: EventId = id(10225)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            channelParam
        )
    }

    class ClearInputEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam,
    ) : EditChannel() {
        override val id: EventId = id(10226)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            channelParam
        )
    }
}
