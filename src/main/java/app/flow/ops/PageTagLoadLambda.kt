/*
 * Suspend block for a flow builder that creates a page tag and reports each stage to the
 * collector. It emits an in-progress state named by the page reference's text, then runs the
 * creation on the network context taken from the holder's payload.
 */
package app.flow.ops

import app.support.TaggedHolder
import com.evrilin.data.api.dto.PageTagDto
import di.AppDependencies
import di.CreatePageTag
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PageTagLoadLambda(
    private val outer: PageRef,
    private val source: TaggedHolder,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(value: FlowCollector<Any?>) {
        value.emit(InProgressState(outer.text))
        val launched = withContext(
            (source.getPayload() as AppDependencies).getNetwork(),
            CreatePageTag((source.getPayload() as AppDependencies), outer.pageId, outer.text),
        )

        // Success and failure are checked separately, and each branch emits one state when taken.
        if (launched.isSuccess) {
            value.emit(PageTagSuccess(launched.value as PageTagDto))
        }

        launched.exceptionOrNull()?.let { throwable ->
            value.emit(NamedErrorState(outer.text, throwable))
        }
    }
}
