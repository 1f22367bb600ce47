/*
 * Connects rewrite requests and results to LivechatAiAssistantViewModel. onRewriteRequest builds
 * an EditTextCollector from the view model's rewriteClient and the request, wraps it in a
 * DelegatingFlow and moves upstream work onto the client's dispatcher with flowOn. onRewriteResult
 * replaces the screen's step with a ResultState that carries the result's instruction and text.
 */
package app.livechat.aiassistant

import ai.rewrite.EditTextCollector
import ai.rewrite.EditTextResult
import ai.rewrite.RewriteRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.fennoza.DelegatingFlow

class AssistantEventLambda(private val viewModel: LivechatAiAssistantViewModel) {

    suspend fun onRewriteRequest(request: RewriteRequest): Flow<EditTextResult> {
        val client = viewModel.rewriteClient
        val collector = EditTextCollector(client, request, null)
        return DelegatingFlow(collector).flowOn(client.dispatcher)
    }

    suspend fun onRewriteResult(result: EditTextResult) {
        with(viewModel.resultFlow) {
            val oldValue = value
            val newValue = oldValue.withStep(ResultState(result.instruction, result.text))
            value = newValue
        }
    }
}
