/*
 * Builds the flow for a save or delete request and emits all of its values into the given
 * collector. A save combines the view model's params with the submitted form into SnippetParams,
 * tracks an apply-click analytics event and then emits the save flow. A delete keys the snippet by
 * page id plus the id passed in and runs the delete flow on the repository's dispatcher. The data
 * argument must match the kind, because a mismatched type fails the cast with ClassCastException.
 */
package app.dispatch4

import app.fennoza.DelegatingFlow
import app.snippets.DeleteSnippetFlow
import app.snippets.SaveSnippetFlow
import app.snippets.SnippetKey
import app.snippets.SnippetParams
import com.google.android.gms.internal.measurement.x3_2
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toEditSnippetSourceParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.livechat.snippet.edit.presentation.SnippetEditViewModel
import com.mobile.analytics.generated.EditSnippet
import com.mobile.analytics.generated.ShareToggleParam
import com.mobile.analytics.generated.SnippetContentParam
import com.mobile.analytics.generated.SnippetTitleParam
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

class SnippetSubmitAction(private val kind: Int, private val viewModel: SnippetEditViewModel) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    // Kind 0 saves the submitted form; any other kind deletes the snippet with the given id.
    override suspend fun invoke(collector: FlowCollector<Any?>, data: Any?) {
        when (kind) {
            0 -> {
                save(collector, data as EditSnippetForm)
            }
            else -> {
                // Any Number is accepted here and converted with toLong, so a fractional value is
                // truncated.
                delete(collector, (data as Number).toLong())
            }
        }
    }

    private suspend fun save(collector: FlowCollector<Any?>, form: EditSnippetForm) {
        val params = viewModel.params
        // Only edit params carry an existing snippet id, and any other params send a null id.
        val id = if (params is EditSnippetParams.Edit) params.snippet.id else null
        // A checked share switch gives Shared and an unchecked one gives Private.
        val type = if (form.evroLin.isChecked) SnippetBo.Type.Shared else SnippetBo.Type.Private
        val pageId = params.pageId
        val shortcut = form.shortcut
        val fullMessage = form.fullMessage
        val snippetParams = SnippetParams(pageId, id, shortcut, fullMessage, type)
        val isEdit = viewModel.editInfo.isEdit
        val sourceScreen = params.sourceScreen
        val accountIdParam = toAccountIdParam(params.pageId)
        val isEditParam = toIsEditParam(isEdit)
        val sourceParam = toEditSnippetSourceParam(sourceScreen)
        // The snippet type is mapped onto the analytics share-toggle value.
        val shareToggleParam = when (type) {
            SnippetBo.Type.Private -> ShareToggleParam.Private
            SnippetBo.Type.Shared -> ShareToggleParam.Shared
            is SnippetBo.Type.Unknown -> {
                x3_2.y(null)
                throw NullPointerException()
            }
        }
        // The apply-click event is tracked before the save flow is collected, so it is recorded
        // whatever the save's outcome.
        viewModel.analytics.track(EditSnippet.ApplyClickedEvent(accountIdParam, isEditParam, sourceParam, shareToggleParam, SnippetTitleParam(shortcut), SnippetContentParam(fullMessage)))
        val flow = DelegatingFlow(SaveSnippetFlow(snippetParams, viewModel.snippetRepository, null))
        collector.emitAll(flow)
    }

    private suspend fun delete(collector: FlowCollector<Any?>, snippetId: Long) {
        val repository = viewModel.userRepository
        val snippetKey = SnippetKey(viewModel.params.pageId, snippetId)
        // flowOn moves only the delete flow's upstream work onto the repository's dispatcher, and
        // the save flow runs in the collector's context.
        val flow = DelegatingFlow(DeleteSnippetFlow(repository, snippetKey, null)).flowOn(repository.dispatcher)
        collector.emitAll(flow)
    }
}
