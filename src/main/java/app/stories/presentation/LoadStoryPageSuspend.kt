/*
 * Builds a LoadStoryPageBlock from the view model's repository and the navigation args, with
 * pageId turned into its string id, then passes it to cw.k_2 and returns that result.
 */
package app.stories.presentation

import app.stories.repository.LoadStoryPageBlock

class LoadStoryPageSuspend(
    private val viewModel: StoryPagerViewModel,
) {
    suspend operator fun invoke(args: StoryFragmentArgs): Any {
        return cw.k_2(
            LoadStoryPageBlock(
                viewModel.storyRepository,
                args.pageId.asStringId(),
                args.storyId,
                null
            )
        )
    }
}
