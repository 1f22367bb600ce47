/*
 * Routes the bare app-scheme settings link to the settings screen. The page id goes into both the
 * navigation params and the result context.
 */
package deeplink

import android.net.Uri
import com.evrilin.domain.entity.Page
import com.evrilin.ui.settings.base2.presentation.SettingsParams
import app.channels.systemfield.DeeplinkStrings
import app.channels.events.DeeplinkAction
import routing.DeeplinkContext
import routing.DeeplinkHandler
import routing.DeeplinkResult
import uris.isAppScheme

data object SettingsDeeplinkHandler : DeeplinkHandler {

    override fun matches(uri: Uri): Boolean {
        return uri.isAppScheme() && uri.host == "settings" && uri.pathSegments.isNullOrEmpty()
    }

    override fun createDestination(id: Page.Id?, uri: Uri): DeeplinkResult =
        DeeplinkResult(
            action = DeeplinkAction(
                DeeplinkStrings.settings,
                SettingsParams(id),
            ),
            context = DeeplinkContext(id),
        )

    val PATTERNS = listOf("exampleapp://settings")
}
