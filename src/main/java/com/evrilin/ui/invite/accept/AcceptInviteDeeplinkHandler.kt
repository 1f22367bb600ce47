/*
 * Recognizes invitation links in two forms and turns either one into an AcceptInvite navigation
 * action that carries the invitation hash and is scoped to the given page's account. The first
 * form is a custom-scheme deeplink with host "invitation" and one path segment. The second is an
 * app link with two path segments, the first being "invitation". handle expects matches to have
 * returned true. It uses the deeplink branch when that form matches and otherwise reads the uri as
 * an app link.
 */
package com.evrilin.ui.invite.accept

import android.net.Uri
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ex.hasEvrilinScheme
import com.evrilin.ex.isEvrilinAppLink

data object AcceptInviteDeeplinkHandler : ExternalDeeplinkHandler {
    override val samples: List<String> = listOf(
        "evrilin://invitation/{invitation_hash}",
        "https://evrilin.com/invitation/{invitation_hash}"
    )

    override fun matches(uri: Uri): Boolean {
        return matchesDeeplink(uri) || matchesAppLink(uri)
    }

    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        return if (matchesDeeplink(uri)) {
            handleDeeplink(pageId, uri)
        } else {
            handleAppLink(pageId, uri)
        }
    }

    private fun matchesDeeplink(uri: Uri): Boolean {
        return uri.hasEvrilinScheme() && uri.host == "invitation" && uri.pathSegments.size == 1
    }

    private fun matchesAppLink(uri: Uri): Boolean {
        return uri.isEvrilinAppLink() && uri.pathSegments.size == 2 && uri.pathSegments[0] == "invitation"
    }

    private fun handleDeeplink(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        val invitationHash = uri.pathSegments[0]
        return ExternalDeeplinkResult(
            scope = ExternalDeeplinkResult.Scope.Account(pageId),
            action = GlobalNavigationAction.AcceptInvite(invitationHash),
        )
    }

    private fun handleAppLink(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        // Index 1 is the hash that follows the "invitation" segment.
        val invitationHash = uri.pathSegments[1]

        return ExternalDeeplinkResult(
            scope = ExternalDeeplinkResult.Scope.Account(pageId),
            action = GlobalNavigationAction.AcceptInvite(invitationHash),
        )
    }
}
