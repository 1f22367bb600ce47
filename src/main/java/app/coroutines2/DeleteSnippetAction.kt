package app.coroutines2

import com.evrilin.analytics.analyticsPageId
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel
import com.mobile.analytics.generated.SnippetsList

/** Runs after a snippet was deleted: hides the progress and tracks the deletion. */
class DeleteSnippetAction(
    private val viewModel: SelectSnippetViewModel
) : suspend (Unit) -> Unit {
    override suspend fun invoke(result: Unit) {
        // The loading flag is cleared before tracking, so the progress hides before the analytics
        // call runs.
        viewModel.isLoading.value = false
        val pageId = viewModel.params.pageId
        viewModel.analytics.track(SnippetsList.SnippetDeletedEvent(analyticsPageId(pageId)))
    }
}
