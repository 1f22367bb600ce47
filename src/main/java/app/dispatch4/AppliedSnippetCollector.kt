/*
 * Handles an applied snippet by turning off the view model's loading flag, tracking an applied
 * analytics event built from the page id, edit mode and source screen, and then posting the
 * default navigation action. It reads all of its state from the one view model it wraps.
 */
package app.dispatch4

import app.channels.events.NavigationAction
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toEditSnippetSourceParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.ui.livechat.snippet.edit.presentation.SnippetEditViewModel
import com.mobile.analytics.generated.EditSnippet

class AppliedSnippetCollector(viewModel: SnippetEditViewModel) : suspend (SnippetBo) -> Unit {
    private val viewModel0: SnippetEditViewModel = viewModel

    override suspend fun invoke(value: SnippetBo) {
        // The loading flag is cleared before tracking and navigation.
        viewModel0.loadingFlow.value = false
        val params = viewModel0.params
        val pageId = params.pageId
        val isEdit = viewModel0.editInfo.isEdit
        val sourceScreen = params.sourceScreen
        viewModel0.analytics.track(EditSnippet.AppliedEvent(toAccountIdParam(pageId), toIsEditParam(isEdit), toEditSnippetSourceParam(sourceScreen)))
        viewModel0.events.post(NavigationAction.DEFAULT)
    }
}
