/*
 * Opens one onboarding story for the current page in two steps. It first posts an
 * OpenStoriesAction whose list holds just that story's id, starting at position 0. It then asks
 * the navigation resolver to navigate with the same page id and anchor.
 */
package app.livechat.conversation

import app.channels.events.OpenStoriesAction
import app.livechat.navigation.OpenStoriesParams
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo

internal class ZalvoVanLauncher(
  private val viewModel: ConversationViewModel
) : suspend (OnboardingStoryBo) -> Unit {

  override suspend fun invoke(story: OnboardingStoryBo) {
    val pageId = viewModel.pageId
    val onboardingAnchor = story.anchor
    viewModel.uiActions.post(
      OpenStoriesAction(
        StoriesParams(
          pageId = pageId,
          ids = listOf(story.id),
          positionIndex = 0,
          onboardingAnchor = onboardingAnchor
        )
      )
    )

    // The navigation parameters carry only the page id and anchor, not the story id.
    val navParams = OpenStoriesParams(
      pageId = pageId,
      onboardingAnchor = onboardingAnchor
    )
    viewModel.navigationResolver.navigate(navParams)
  }
}
