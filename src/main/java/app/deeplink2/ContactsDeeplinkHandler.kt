/*
 * Deeplink handler that accepts only the bare contacts address and opens the main screen on the
 * audience tab.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.DeeplinkContext
import app.deeplink.DeeplinkHandler
import app.deeplink.DeeplinkResult
import app.main.navigation.ConversationStarterCreator
import app.util5.isAppScheme
import com.evrilin.domain.entity.Page
import com.evrilin.ui.main.MainScreenTab

/**
 * Handles the contacts deeplink - opens Audience tab.
 */
internal data object ContactsDeeplinkHandler : DeeplinkHandler {

    val paths: List<String> = listOf("exampleapp://contacts")

    override fun canHandle(uri: Uri): Boolean {
        if (!uri.isAppScheme) return false
        if (uri.host != "contacts") return false
        return uri.pathSegments.isEmpty()
    }

    /**
     * The uri is not read, since the contacts link carries no parameters.
     */
    override fun buildScreen(id: Page.Id, uri: Uri): DeeplinkResult {
        val context = DeeplinkContext(id)
        return DeeplinkResult(
            screen = ConversationStarterCreator(MainScreenTab.AUDIENCE),
            context = context,
        )
    }
}
