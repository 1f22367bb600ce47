/*
 * Suspend block for a flow builder that loads a page's tags. It runs the load on the repository's
 * dispatcher with the page id, optional path and limiter from the parameters, then emits an invite
 * event on success or an error on failure.
 */
package app.flow.ops

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.messaging.TagList
import app.tags.LoadPageTags
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TagListLambda(
    private val outer: PageCollector,
    private val params: TagParams,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(value: FlowCollector<Any?>) {
        // NoContent goes out first, so collectors see a state before the load finishes.
        value.emit(NoContent)
        val loadTags = withContext(
            outer.repository.dispatcher,
            LoadPageTags(
                outer.repository,
                params.pageId,
                params.path,
                params.limiter,
            ))

        if (loadTags.isSuccess) {
            value.emit(
                AcceptInviteEvent(
                    loadTags.value as TagList))
        }

        loadTags.exceptionOrNull()?.let { throwable ->
            value.emit(Error(throwable))
        }
    }
}
