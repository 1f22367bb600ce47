/*
 * Reacts to a loaded story list: it tracks an auto-play start event for the current page, marks
 * `started` on the owner's resources, then dispatches an action to open the stories with the whole
 * list.
 */
package app.ui.screens

import app.channels.events.OpenStoriesAction
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import com.mobile.analytics.generated.StoriesAutoPlay

class StoriesListLambda(
    val owner: HomeViewModel
) : suspend (List<*>) -> Unit {

    override suspend fun invoke(stories: List<*>) {
        val tracker = owner.analytics
        val id = owner.pageId
        val modifier = StoriesAutoPlay.StartedEvent(id.toAccountIdParam())
        tracker.track(modifier)
        // The event is tracked and the flag is set before the action is dispatched, on every
        // invocation.
        owner.resources.started = true
        val action = OpenStoriesAction(
            StoriesParams(
                owner.pageId,
                stories,
                0
            )
        )
        owner.actions.dispatch(action)
    }
}
