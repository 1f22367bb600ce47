/*
 * Click events for the template controls of the dialog input bar: opening templates, sending one
 * and cancelling the send. All three ClickedEvent classes take the same account and channel
 * parameters and pass them to toMap in that order, so they differ only in their nested type and
 * the number passed to id. The private constructor confines subtypes to these nested groups.
 */
package com.mobile.analytics.event

sealed class DialogInputBar private constructor(): Event() {
    sealed class Template: DialogInputBar() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
        ): Template() {
            override val id: EventId = id(this, 10318)

            override val params: Map<ParamName, ParamValue> = toMap(
                accountIdParam,
                channelParam,
            )
        }
    }

    sealed class SendTemplate: DialogInputBar() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
        ): SendTemplate() {
            override val id: EventId = id(this, 10319)

            override val params: Map<ParamName, ParamValue> = toMap(
                accountIdParam,
                channelParam,
            )
        }
    }

    sealed class CancelSendTemplate: DialogInputBar() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
        ): CancelSendTemplate() {
            override val id: EventId = id(this, 10320)

            override val params: Map<ParamName, ParamValue> = toMap(
                accountIdParam,
                channelParam,
            )
        }
    }
}
