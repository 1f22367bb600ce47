/*
 * A flow that deletes one snippet each time it is collected: it emits Reset, hands the api's
 * dispatcher and a DeleteSnippetCoroutine to CoroutineLauncher2.withContext, then turns the result
 * into Success or Error.
 */
package app.snippets

import app.coroutine.cancel.CoroutineLauncher2
import app.flow8.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.snippet.DeleteSnippetCoroutine

private class DeleteSnippetFlow(
    private val repository: DeleteSnippetUseCase,
    private val snippetKey: DeleteSnippetParams
) : Flow<AbortScheduledMessageEvent> {

    override suspend fun collect(
        collector: FlowCollector<AbortScheduledMessageEvent>
    ) = with(collector) {
        // Reset is emitted before the deletion starts, so collectors get it even when the call
        // later fails.
        emit(AbortScheduledMessageEvent.Reset)

        val result = CoroutineLauncher2.withContext(
            repository.api.dispatcher,
            DeleteSnippetCoroutine(
                api = repository.api,
                pageId = snippetKey.pageId,
                snippetId = snippetKey.snippetId,
                continuation = null
            )
        )

        if (result.isSuccess) {
            val value = result.value as Unit
            // Deletion yields no data, so Success carries only Unit.
            emit(AbortScheduledMessageEvent.Success(Unit))
        }

        // A failure is reported as Error carrying the exception.
        val e = result.exceptionOrNull()
        if (e != null) {
            emit(AbortScheduledMessageEvent.Error(e))
        }
    }
}
