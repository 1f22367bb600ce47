/*
 * A flow that creates or updates a snippet each time it is collected. It emits Reset, picks a
 * name, hands the api's dispatcher and a CreateOrUpdateSnippetCoroutine to
 * CoroutineLauncher2.withContext, then emits Success with the saved SnippetBo or Error with the
 * exception.
 */
package app.snippets

import app.coroutine.cancel.CoroutineLauncher2
import app.flow8.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.snippet.CreateOrUpdateSnippetCoroutine
import app.text.StringPrefixes
import app.text.StringUtils2
import com.evrilin.domain.entity.SnippetBo

private class SaveSnippetFlow(
    private val params: SnippetParams,
    private val repository: SaveSnippetUseCase
) : Flow<AbortScheduledMessageEvent> {

    private companion object {

        // Fallback name: the first line of the first [limit] characters
        private fun String.firstLine(
            limit: Int = 24
        ): String {
            val start = StringPrefixes.prefix(limit, this)
            // For a start of "Buy milk\nand eggs" the name becomes "Buy milk"; text without a
            // newline is used whole.
            return if ('\n' in start) {
                start.substringBefore('\n')
            } else {
                start
            }
        }
    }

    //region Implementation of Flow
    override suspend fun collect(
        collector: FlowCollector<AbortScheduledMessageEvent>
    ) = with(collector) {
        emit(AbortScheduledMessageEvent.Reset)

        // When StringUtils2.isBlank rejects the title, the name comes from the content; the
        // content itself is sent unchanged either way.
        val name = params.title.takeUnless(StringUtils2::isBlank)
            ?: params.content.firstLine()

        // snippetId is nullable in SnippetParams and is passed through as is.
        val result = CoroutineLauncher2.withContext(
            repository.api.dispatcher,
            CreateOrUpdateSnippetCoroutine(
                api = repository.api,
                pageId = params.pageId,
                snippetId = params.snippetId,
                name = name,
                content = params.content,
                type = params.type,
                continuation = null
            )
        )

        if (result.isSuccess) {
            // Unlike the delete and apply flows, Success here carries the returned SnippetBo.
            val value = result.value as SnippetBo
            emit(AbortScheduledMessageEvent.Success(value))
        }

        val e1 = result.exceptionOrNull()
        if (e1 != null) {
            emit(AbortScheduledMessageEvent.Error(e1))
        }
    }
    //endregion
}
