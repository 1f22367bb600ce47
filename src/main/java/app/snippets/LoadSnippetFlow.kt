/*
 * A flow that applies one snippet each time it is collected: it emits Reset, hands the api's
 * dispatcher and an ApplySnippetCoroutine to CoroutineLauncher2.withContext, then turns the result
 * into Success or Error.
 */
package app.snippets

import app.coroutine.cancel.CoroutineLauncher2
import app.flow8.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.snippet.ApplySnippetCoroutine

private class LoadSnippetFlow(
    private val repository: ScheduledMessagesRepository,
    private val snippetKey: SnippetKey
) : Flow<AbortScheduledMessageEvent> {

    override suspend fun collect(
        collector: FlowCollector<AbortScheduledMessageEvent>
    ) = with(collector) {
        // Reset is emitted before the call starts, so collectors get it even when the call later
        // fails.
        emit(AbortScheduledMessageEvent.Reset)

        val result = CoroutineLauncher2.withContext(
            repository.api.dispatcher,
            ApplySnippetCoroutine(
                pageId = snippetKey.pageId,
                snippetId = snippetKey.snippetId,
                api = repository.api,
                continuation = null
            )
        )

        if (result.isSuccess) {
            val value = result.value as Unit
            // The apply call yields no data, so Success carries only Unit.
            emit(AbortScheduledMessageEvent.Success(Unit))
        }

        val e = result.exceptionOrNull()
        // A failure is reported as Error carrying the exception.
        if (e != null) {
            emit(AbortScheduledMessageEvent.Error(e))
        }
    }
}
