/*
 * Groups invite-link events into a sealed hierarchy. The nested sealed classes LinkExpired, Unauth
 * and Join let several classes share the name OpenedEvent while each keeps a distinct code.
 */
package com.mobile.analytics.event

sealed class OpenInviteLink : Event() {
    class OpenedEvent(roleParam: RoleParam) : OpenInviteLink() {
        override val id = id(this, 10326)
        /**
         * Only this event and Join.ClickedEvent carry a role parameter. Every other invite-link
         * event reports an empty map.
         */
        override val params = toMap(roleParam)
    }

    sealed class LinkExpired : OpenInviteLink() {
        class OpenedEvent : LinkExpired() {
            override val id = id(this, 10327)
            override val params = emptyMap<String, Any>()
        }
    }

    sealed class Unauth : OpenInviteLink() {
        class OpenedEvent : Unauth() {
            override val id = id(this, 10328)
            override val params = emptyMap<String, Any>()
        }
    }

    sealed class Join : OpenInviteLink() {
        class ClickedEvent(roleParam: RoleParam) : Join() {
            override val id = id(this, 10329)
            override val params = toMap(roleParam)
        }
    }

    class ClosedEvent : OpenInviteLink() {
        override val id = id(this, 10330)
        override val params = emptyMap<String, Any>()
    }
}
