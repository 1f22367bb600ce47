/*
 * Recognizes flow_stats deep links and turns them into an action that opens the automation results
 * mediator fragment with the acc_id page id and flow namespace, carrying the caller's page id as
 * context.
 */
package deeplink.automationresults

import android.net.Uri
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorParams
import common.Preconditions
import deeplink.DeeplinkContext
import deeplink.DeeplinkHandler
import deeplink.DeeplinkResult
import app.channels.systemfield.DeeplinkStrings
import linkutil.isAppScheme
import app.channels.events.DeeplinkAction

data object AutomationResultsDeeplinkHandler : DeeplinkHandler {
    val patterns: List<String> = listOf("evrilin://flow_stats?acc_id={id}&flow={namespace}")

    /**
     * Only the presence of flow is checked, not its value, while acc_id must also parse as a Long.
     */
    override fun matches(uri: Uri): Boolean {
        return uri.isAppScheme && uri.host == "flow_stats"
            && uri.queryParameterNames.contains("acc_id")
            && uri.getQueryParameter("acc_id")?.toLongOrNull() != null
            && uri.queryParameterNames.contains("flow")
    }

    override fun handle(pageId: Page.Id, uri: Uri): DeeplinkResult {
        // acc_id must parse as a Long and is then turned back into a string, so "007" becomes
        // Page.Id("7"). An empty or non-numeric value is declined by matches() before reaching
        // here.
        val id = uri.getQueryParameter("acc_id")
            ?.toLongOrNull()
            ?.toString()
            ?.let { Page.Id(it) }
            ?: Preconditions.fail("Required value was null.")
        // Fails through Preconditions.fail when handle gets a URI without flow.
        val namespace: String = uri.getQueryParameter("flow")
            ?: Preconditions.fail("Required value was null.")

        val action = DeeplinkAction(
            fragmentName = DeeplinkStrings.automationResultsMediatorFragment,
            args = AutomationResultsMediatorParams(id, namespace)
        )

        // The context uses the incoming pageId, which can differ from the acc_id page in the
        // params.
        return DeeplinkResult(action, DeeplinkContext(pageId))
    }
}
