/*
 * Turns an external link with host flow_stats and the query parameters acc_id and flow into a
 * navigation action that opens the automation results mediator screen. The link handling layer
 * calls matches first. It calls handle only for links that pass. handle builds the mediator params
 * from both query values and scopes the result to the account of the page it is given.
 */
package com.evrilin.ui.automations.results.base

import android.net.Uri
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ex.hasEvrilinScheme
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorParams

data object AutomationResultsDeeplinkHandler : ExternalDeeplinkHandler {
    override val samples: List<String> = listOf("evrilin://flow_stats?acc_id={id}&flow={namespace}")

    override fun matches(uri: Uri): Boolean {
        return uri.hasEvrilinScheme()
                && uri.host == "flow_stats"
                && "acc_id" in uri.queryParameterNames
                && "flow" in uri.queryParameterNames
    }

    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        val pageIdParam = pageId

        // acc_id is read as a Long and printed back, so "0042" becomes "42". Text that is not a
        // Long gives null.
        val accountIdParam = uri.getQueryParameter("acc_id")
            ?.toLongOrNull()
            ?.toString()
            ?.let { Page.Id(it) }

        val namespace = uri.getQueryParameter("flow")

        // The scope uses the caller's page id, not the acc_id from the link.
        val scope = ExternalDeeplinkResult.Scope.Account(pageIdParam)
        val deeplink = GlobalDeeplinks.automationResultsMediator
        // The namespace is validated before the account id
        val requiredNamespace = requireNotNull(namespace)
        // matches only checks that acc_id is present. A non-numeric value therefore still reaches
        // this line and throws IllegalArgumentException.
        val requiredAccountId = requireNotNull(accountIdParam)
        val action = GlobalNavigationAction.Deeplink(
            deeplink,
            AutomationResultsMediatorParams(
                requiredAccountId,
                requiredNamespace,
            )
        )
        return ExternalDeeplinkResult(
            action,
            scope
        )
    }
}
