/*
 * Analytics events for editing a send-message node: opening it, saving, clicking or adding
 * buttons, and deleting a message with a confirmation click. Each leaf class takes its params in
 * the constructor and keeps them only inside the params map built at construction.
 */
package com.mobile.analytics.event

sealed class SendMessageNode : Event() {
    class OpenedEvent(accountIdParam: AccountIdParam) : SendMessageNode() {
        override val id = id(this, 10423)
        override val params = toMap(accountIdParam)
    }

    sealed class Save : SendMessageNode() {
        class ClickedEvent(accountIdParam: AccountIdParam) : Save() {
            override val id = id(this, 10424)
            override val params = toMap(accountIdParam)
        }
    }

    sealed class Button : SendMessageNode() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            typeParam: TypeParam,
            channelParam: ChannelParam,
            indexParam: IndexParam,
            countParam: CountParam
        ) : Button() {
            override val id = id(this, 10480)
            /**
             * Five params are passed in this order; AddButton below uses a subset and leaves out
             * the type and count params.
             */
            override val params =
                toMap(accountIdParam, typeParam, channelParam, indexParam, countParam)
        }
    }

    sealed class AddButton : SendMessageNode() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            indexParam: IndexParam
        ) : AddButton() {
            override val id = id(this, 10481)
            override val params =
                toMap(accountIdParam, channelParam, indexParam)
        }
    }

    sealed class DeleteMessage : SendMessageNode() {
        class ClickedEvent(accountIdParam: AccountIdParam) : DeleteMessage() {
            override val id = id(this, 10488)
            override val params = toMap(accountIdParam)
        }
    }

    /**
     * DeleteMessage and ConfirmDelete are separate events with their own codes, so the two clicks
     * can be counted apart.
     */
    sealed class ConfirmDelete : SendMessageNode() {
        class ClickedEvent(accountIdParam: AccountIdParam) : ConfirmDelete() {
            override val id = id(this, 10489)
            override val params = toMap(accountIdParam)
        }
    }
}
