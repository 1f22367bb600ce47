/*
 * Turns toolbar state, message list and loading flag into one screen state.
 */
package app.conversation.thread

import conversation.ToolbarIconType
import app.util.TrackedArrayList

class ThreadContentMapper {

    suspend operator fun invoke(
        conversation: ToolbarIconType,
        threadContent: TrackedArrayList<*>,
        loading: Boolean
    ): EmptyResult {
        // While loading, the messages are ignored and Loading is returned.
        return if (loading) Loading
        else Content(threadContent, conversation.page.name, conversation.page.avatarUrl)
    }
}
