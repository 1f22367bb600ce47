/*
 * Keeps the stories screen's parameters and the current story index, moves between stories and
 * records side swipe-outs. params is lateinit and must be assigned before openStory or
 * onSwipeSideOut runs, since both read it. openStory is the only method that changes
 * currentStoryIndex.
 */
package app.stories

import app.channels.events.Action2
import app.channels.events.NavigationAction
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toStoryIdParam
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import com.mobile.analytics.generated.Story
import pages.PageCache
import tracking.AnalyticsTracker
import viewmodel.BaseViewModel

class StoriesViewModel(
    internal val analytics: AnalyticsTracker,
    private val navigator: PageCache
) : BaseViewModel() {

    internal lateinit var params: StoriesParams
    internal var currentStoryIndex: Int = 0

    internal fun openStory(action: Action2, index: Int) {
        // With 3 ids, index -1 or 3 leaves the screen. Index 0 to 2 emits the action, stores the
        // index and selects that story in the navigator.
        if (index < 0 || index >= params.storiesIds.size) {
            actions.emit(NavigationAction.DEFAULT)
        } else {
            emit(action)

            currentStoryIndex = index
            navigator.select(params.pageId, params.storiesIds[index])
        }
    }

    internal fun onSwipeSideOut() {
        analytics.track(
            Story.SwipeSideOutEvent(
                account_id = params.pageId.toAccountIdParam(),
                story_id = params.storiesIds[currentStoryIndex].toStoryIdParam()
            )
        )

        // A side swipe-out always leaves the screen after the event is tracked.
        actions.emit(NavigationAction.DEFAULT)
    }
}
