/*
 * Turns an external evrilin settings link into in-app navigation. matches accepts only the bare
 * settings host with no path. handle builds a deeplink to the global settings destination that
 * carries the page id, scoped to that account.
 */
package com.evrilin.ui.settings.base2

import android.net.Uri
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ex.hasEvrilinScheme
import com.evrilin.ui.settings.base2.presentation.SettingsParams

data object SettingsDeeplinkHandler : ExternalDeeplinkHandler {

    override val samples: List<String> = listOf("evrilin://settings")

    override fun matches(uri: Uri): Boolean {
        return uri.hasEvrilinScheme() && uri.host == "settings" && uri.pathSegments.isNullOrEmpty()
    }

    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        return ExternalDeeplinkResult(
            action = GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.settings,
                params = SettingsParams(pageId)
            ),
            scope = ExternalDeeplinkResult.Scope.Account(pageId)
        )
    }
}
