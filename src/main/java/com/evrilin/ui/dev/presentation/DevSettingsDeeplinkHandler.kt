package com.evrilin.ui.dev.presentation

import android.net.Uri
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.domain.entity.Page
import com.evrilin.ex.hasEvrilinScheme

internal data object DevSettingsDeeplinkHandler : ExternalDeeplinkHandler {

    override val samples: List<String> = listOf(
        "evrilin://settings/dev"
    )

    override fun matches(uri: Uri): Boolean {
        return uri.hasEvrilinScheme()
                && uri.host == "settings"
                && uri.pathSegments.firstOrNull() == "dev"
    }

    /**
     * The URI is not read beyond matching. The result always opens dev settings, scoped to the
     * account of the given page.
     */
    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        val deeplink = GlobalNavigationAction.Deeplink(GlobalDeeplinks.DevSettings)
        val scope = ExternalDeeplinkResult.Scope.Account(pageId)
        return ExternalDeeplinkResult(
            action = deeplink,
            scope = scope
        )
    }

}
