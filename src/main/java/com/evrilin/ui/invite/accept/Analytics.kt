/*
 * Extension functions on Analytics that each build one invite-link event and pass it to
 * trackEvent. The functions that take a role first convert the raw role string with toRoleParam
 * before it goes into the event.
 */
package com.evrilin.ui.invite.accept

import com.evrilin.analytics.toRoleParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.OpenInviteLink

fun Analytics.trackOpenInviteLinkOpened(role: String) {
    OpenInviteLink.OpenedEvent(role.toRoleParam()).let(::trackEvent)
}

fun Analytics.trackOpenInviteLinkLinkExpiredOpened() {
    OpenInviteLink.LinkExpired.OpenedEvent().let(::trackEvent)
}

fun Analytics.trackOpenInviteLinkUnauthOpened() {
    OpenInviteLink.Unauth.OpenedEvent().let(::trackEvent)
}

fun Analytics.trackOpenInviteLinkJoinClicked(role: String) {
    OpenInviteLink.Join.ClickedEvent(role.toRoleParam()).let(::trackEvent)
}

fun Analytics.trackOpenInviteLinkClosed() {
    OpenInviteLink.ClosedEvent().let(::trackEvent)
}
