/*
 * Acts as the body of a flow transform whose work is set by mode: mode 0 ignores the incoming
 * value and re-emits the repository's snippets for params.pageId, while any other mode reads the
 * value as a snippet id and re-emits the interactor's flow for that page and id.
 */
package app.coroutines2

import app.snippets.SnippetKey
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * mode 0: emits the page's snippets.
 * mode 1: emits the result of deleting the snippet with the given id.
 */
class SnippetsLoader(
    private val viewModel: SelectSnippetViewModel,
    private val mode: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (mode) {
            0 -> {
                val pageId = viewModel.params.pageId
                collector.emitAll(viewModel.repository.getSnippets(pageId))
            }
            else -> {
                // Any Number is accepted; for example, Int 42 becomes 42L, while a null or
                // non-numeric value throws here.
                val snippetId = (value as Number).toLong()
                val key = SnippetKey(viewModel.params.pageId, snippetId)
                collector.emitAll(viewModel.interactor(key))
            }
        }
    }
}
