/*
 * Analytics events for Instagram default reply, grouped in nested sealed classes whose path names
 * the element involved. Only the leaf classes set a fixed id and params, and every leaf in this
 * file takes only the account id param.
 */
package com.mobile.analytics.event

sealed class IgDefaultReply: Event() {

    sealed class UnsupportedTriggers: IgDefaultReply() {
        class OpenedEvent(
            accountIdParam: AccountIdParam,
        ): UnsupportedTriggers() {
            override val id: EventId = this.id(10345)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    /**
     * Two sibling click events, Connect and Later, sit under this group with adjacent ids.
     */
    sealed class IgIsntConnected: IgDefaultReply() {

        sealed class Connect: IgIsntConnected() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): Connect() {
                override val id: EventId = this.id(10351)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
        sealed class Later: IgIsntConnected() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): Later() {
                override val id: EventId = this.id(10352)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    /**
     * Closing and applying are tracked as separate events: ClosedEvent sits directly under Edit,
     * while the apply click is nested one level deeper under Apply.
     */
    sealed class Edit: IgDefaultReply() {
        class ClosedEvent(
            accountIdParam: AccountIdParam,
        ): Edit() {
            override val id: EventId = this.id(10348)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
        sealed class Apply: Edit() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): Apply() {
                override val id: EventId = this.id(10349)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }
}
