package com.evrilin.ui.stories.base

import android.net.Uri
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ex.hasEvrilinScheme
import com.evrilin.ui.stories.pages.presentation.StoriesParams

/**
 * evrilin://story/{storyId}
 */
internal data object StoriesDeeplinkHandler : ExternalDeeplinkHandler {

    /**
     * Example link for this handler, with the story id shown as a placeholder.
     */
    override val samples: List<String> = listOf(
        "evrilin://story/{storyId}",
    )

    override fun matches(uri: Uri): Boolean =
        uri.hasEvrilinScheme() &&
                uri.host == "story" &&
                uri.pathSegments.size == 1

    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        val storyId = requireNotNull(uri.pathSegments[0].toIntOrNull())
        val params = StoriesParams(
            pageId = pageId,
            storiesIds = listOf(storyId),
            storyToShow = 0
        )
        // Scoped to the account of the given page.
        return ExternalDeeplinkResult(
            action = GlobalNavigationAction.OpenStories(params),
            scope = ExternalDeeplinkResult.Scope.Account(pageId)
        )
    }
}
