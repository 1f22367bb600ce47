/*
 * A closed set of reasons a screen can show an empty or error state in place of content. Each
 * reason is a singleton object except GooglePlayWarningAction, which also carries the
 * NavigationAction to run. Every case is also an EmptyVsReason2, so it can be passed wherever that
 * type is expected.
 */
package com.evrilin.common.presentation.emptyview

import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.design.component.emptyview.EmptyVsReason2

/**
 * Being sealed lets a when over a reason be exhaustive without an else branch.
 */
sealed class EmptyVsReason : EmptyVsReason2 {

    object Unsupported : EmptyVsReason()
    object NoConnection : EmptyVsReason()
    object Oops : EmptyVsReason()
    object ExistingProfileFound : EmptyVsReason()
    object NoPages : EmptyVsReason()
    object NoTags : EmptyVsReason()
    object NoOtns : EmptyVsReason()
    object NoStarters : EmptyVsReason()
    object EmptyAudience : EmptyVsReason()

    object NoConversations : EmptyVsReason()
    object NoConversationsFilter : EmptyVsReason()
    object NoMessages : EmptyVsReason()

    object NoFlows : EmptyVsReason()

    object SearchIdle : EmptyVsReason()
    object NothingFound : EmptyVsReason()
    object SearchIdleAudience : EmptyVsReason()

    object NoSnippets : EmptyVsReason()

    object NoMessageTemplates : EmptyVsReason()

    object UpgradeRequired : EmptyVsReason()

    object NoKeywords : EmptyVsReason()
    object NoSeqs : EmptyVsReason()

    object RefreshPermissions : EmptyVsReason()
    object NoOtnPermissions : EmptyVsReason()
    object FbPermissionsNotGranted : EmptyVsReason()
    object NoFields : EmptyVsReason()
    object NoFieldsInFolder : EmptyVsReason()

    object InviteExpiredOrUsed : EmptyVsReason()

    object NoScheduledMessages : EmptyVsReason()

    /**
     * This is the only case that carries data. Because it is a data class, match it with an is
     * check rather than by identity, and two instances with equal actions compare equal.
     */
    data class GooglePlayWarningAction(val action: NavigationAction) : EmptyVsReason()

    object UpdateApp : EmptyVsReason()

    /** A reason callers test for and map to a retry; set when no specific reason applies. */
    object Undefined : EmptyVsReason()
}
