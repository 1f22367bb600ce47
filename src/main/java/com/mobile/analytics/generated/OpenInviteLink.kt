/*
 * Defines the invite-link analytics events as a sealed tree. Each leaf class pairs itself with a
 * numeric code through id. Its baseParams are either a role-based map from toMap or the shared
 * empty map when nothing is recorded.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap
import common.Constants

sealed class OpenInviteLink : Event() {

    /**
     * This event takes no constructor parameters, so baseParams reuses Constants.emptyParams
     * instead of calling toMap.
     */
    class ClosedEvent : OpenInviteLink() {
        override val id: EventId = id(this, 10330)
        override val baseParams = Constants.emptyParams
    }

    sealed class Join : OpenInviteLink() {
        class ClickedEvent(roleParam: RoleParam) : Join() {
            override val id: EventId = id(this, 10329)
            override val baseParams = toMap(roleParam)
        }
    }

    sealed class LinkExpired : OpenInviteLink() {
        class OpenedEvent : LinkExpired() {
            override val id: EventId = id(this, 10327)
            override val baseParams = Constants.emptyParams
        }
    }

    class OpenedEvent(roleParam: RoleParam) : OpenInviteLink() {
        override val id: EventId = id(this, 10326)
        override val baseParams = toMap(roleParam)
    }

}
