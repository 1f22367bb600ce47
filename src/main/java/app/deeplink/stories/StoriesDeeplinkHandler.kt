package app.deeplink.stories

import android.net.Uri
import app.channels.events.OpenStoriesAction
import app.deeplink.DeeplinkContext
import app.deeplink.DeeplinkHandler
import app.deeplink.DeeplinkResult
import app.util.text.parseNumberOrNull
import app.util.uri.isAppScheme
import com.evrilin.domain.entity.Page
import com.evrilin.ui.stories.pages.presentation.StoriesParams

data object StoriesDeeplinkHandler : DeeplinkHandler {

    val PATTERNS: List<String> = listOf("evrilin://story/{storyId}")

    override fun matches(uri: Uri): Boolean {
        return isAppScheme(uri) && uri.host == "story" && uri.pathSegments.size == 1
    }

    override fun resolve(id: Page.Id, uri: Uri): DeeplinkResult {
        // The single path segment carries the story id
        val storyId = requireNotNull(uri.pathSegments[0].parseNumberOrNull()).toInt()
        // The story id becomes the only initial account, opened at index 0.
        val params = StoriesParams(
            fromPageId = id,
            initialAccountIds = listOf(storyId),
            officialInitialIndex = 0
        )
        return DeeplinkResult(
            action = OpenStoriesAction(params),
            context = DeeplinkContext.ForDefaultPage(id)
        )
    }
}
